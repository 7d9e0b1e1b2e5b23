/*
 * Edits one expense, either a new one built in memory or a stored one read locally, and writes it
 * back on save. init must run first, because every setter, onDateClicked and setExpenseAttachment
 * work on the expense field it fills. Only date and attachment changes are republished through
 * expenseLiveData. Paid-to and category edits also trigger suggestion queries, whose results are
 * posted as events. Photo URIs are turned into files by FileStorage off the main thread before
 * being attached. All results and errors come back on the main thread, and each subscription goes
 * into the inherited disposables.
 */
package com.app.bribedor.presentation.expense.viewmodel;

import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.app.bribedor.framework.expense.persistence.ExpensesGroupByColumnSqlSpecification;
import com.app.bribedor.framework.shared.persistence.FileStorage;
import com.app.bribedor.presentation.expense.event.AddExpensePhotoClickEvent;
import com.app.bribedor.presentation.expense.event.ExpenseCategoriesLoadedEvent;
import com.app.bribedor.presentation.expense.event.ExpenseDateClickEvent;
import com.app.bribedor.presentation.expense.event.ExpensePaidToValuesLoadedEvent;
import com.app.bribedor.presentation.expense.event.ExpenseSavedEvent;
import com.app.bribedor.presentation.shared.base.BaseViewModel;
import com.app.bribedor.presentation.shared.event.ErrorEvent;
import com.bribedor.data.expense.ExpenseRepository;
import com.bribedor.domain.Dirty;
import com.bribedor.domain.expense.Expense;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;

public class ExpenseEditViewModel extends BaseViewModel {

    /**
     * Upper bound on suggestions in the newest-first lists that are shown for an empty field.
     */
    private static final int MAX_VALUES_ON_FOCUS = 10;

    private MutableLiveData<Expense> expenseLiveData = new MutableLiveData<>();

    private ExpenseRepository expenseRepository;
    private FileStorage fileStorage;
    private EventBus eventBus;
    /**
     * The expense being edited. It is null until init sets it: at once for a new expense, or only
     * after the local read completes for an existing one.
     */
    private Expense expense;

    ExpenseEditViewModel(ExpenseRepository expenseRepository,
                         FileStorage fileStorage,
                         EventBus eventBus) {
        this.expenseRepository = expenseRepository;
        this.fileStorage = fileStorage;
        this.eventBus = eventBus;
    }

    public LiveData<Expense> getExpenseLiveData() {
        return expenseLiveData;
    }

    /**
     * An expenseId of 0 means a new expense for jobId. Any other id loads the stored expense, and
     * jobId is then unused.
     */
    public void init(long expenseId, long jobId) {
        if (expenseId == 0) {
            createExpense(jobId);
        } else {
            loadExpense(expenseId);
        }
    }

    public void onAddPhotoClicked() {
        eventBus.post(new AddExpensePhotoClickEvent());
    }

    public void onDateClicked() {
        eventBus.post(new ExpenseDateClickEvent(expense.getDate()));
    }

    /**
     * Unlike most setters, this one republishes the expense so that observers see the new date.
     */
    public void setExpenseDate(DateTime dateTime) {
        expense.setDate(dateTime);
        expenseLiveData.setValue(expense);
    }

    public void setAmount(double amount) {
        expense.setAmount(amount);
    }

    /**
     * Also refreshes paid-to suggestions, based on the length of the new text.
     */
    public void setPaidTo(String paidTo) {
        expense.setPaidTo(paidTo);
        refreshPaidTo(paidTo);
    }

    public void setCategory(String category) {
        expense.setCategory(category);
        refreshCategories(category);
    }

    public void setPaymentMethod(String method) {
        expense.setPaymentMethod(method);
    }

    public void setCheckNumber(String number) {
        expense.setCheckNumber(number);
    }

    public void setTaxAmount(double tax) {
        expense.setTaxAmount(tax);
    }

    public void setNote(String note) {
        expense.setNote(note);
    }

    /**
     * Resolves the camera URI to a file through getImageFileFromUri, then attaches it on the main
     * thread.
     */
    public void saveCameraPhotoUri(Uri uri, String contentType) {
        disposables.add(fileStorage.getImageFileFromUri(uri)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> setExpenseAttachment(file, contentType),
                        e -> eventBus.post(new ErrorEvent(e))));
    }

    /**
     * Differs from the camera path only in using saveImageUri to obtain the file.
     */
    public void saveGalleryImageUri(Uri uri, String contentType) {
        disposables.add(fileStorage.saveImageUri(uri)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> setExpenseAttachment(file, contentType),
                        e -> eventBus.post(new ErrorEvent(e))));
    }

    /**
     * Marks the expense UPDATED unless it is still ADDED, so a new expense keeps ADDED across
     * repeated saves before it is synced. ExpenseSavedEvent is posted only when the write
     * completes.
     */
    public void saveExpense() {
        expense.setUpdatedAt(DateTime.now());
        if (expense.getDirty() != Dirty.ADDED) {
            expense.setDirty(Dirty.UPDATED);
        }
        disposables.add(expenseRepository.insertOrUpdate(expense)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> eventBus.post(new ExpenseSavedEvent()),
                        e -> eventBus.post(new ErrorEvent(e))));
    }

    /**
     * input must be non-null. Empty input loads the ten newest paid-to values, and a single
     * character loads all of them. Longer input queries nothing, so typing "A" then "Ab" runs one
     * full load and then none.
     */
    public void refreshPaidTo(String input) {
        if (input.isEmpty()) {
            load10LatestPaidToValues();
        } else if (input.length() == 1) {
            loadAllPaidToValues();
        }
    }

    /**
     * Same length rules as refreshPaidTo, applied to the category suggestions.
     */
    public void refreshCategories(String input) {
        if (input.isEmpty()) {
            load10LatestCategories();
        } else if (input.length() == 1) {
            loadAllCategories();
        }
    }

    private void loadExpense(long expenseId) {
        disposables.add(expenseRepository.getLocal(expenseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(expense -> {
                            // The field is set before publishing, so observers reacting to the
                            // value find the edit target ready.
                            this.expense = expense;
                            expenseLiveData.setValue(expense);
                        },
                        e -> eventBus.post(new ErrorEvent(e))));
    }

    /**
     * The id comes from System.currentTimeMillis(). updatedAt reuses the exact createdAt value,
     * while date comes from its own now() call.
     */
    private void createExpense(long jobId) {
        expense = new Expense(System.currentTimeMillis());
        expense.setDirty(Dirty.ADDED);
        expense.setJobId(jobId);
        expense.setDate(DateTime.now());
        expense.setCreatedAt(DateTime.now());
        expense.setUpdatedAt(expense.getCreatedAt());

        expenseLiveData.setValue(expense);
    }

    /**
     * Sorts the grouped rows by createdAt, newest first, maps them to paidTo and keeps at most
     * MAX_VALUES_ON_FOCUS. For example, 15 groups yield the 10 newest. The list is delivered on
     * the main thread.
     */
    private void load10LatestPaidToValues() {
        ExpensesGroupByColumnSqlSpecification sql =
                new ExpensesGroupByColumnSqlSpecification("paidTo");
        disposables.add(expenseRepository.queryLocal(sql)
                .flatMap(Observable::fromIterable)
                .sorted((o1, o2) -> o2.getCreatedAt().compareTo(o1.getCreatedAt()))
                .map(Expense::getPaidTo)
                .take(MAX_VALUES_ON_FOCUS)
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(values -> eventBus.post(new ExpensePaidToValuesLoadedEvent(values)),
                        e -> eventBus.post(new ErrorEvent(e))));
    }

    /**
     * Same query without sorting or a limit, so the values keep the order that queryLocal emits
     * them in.
     */
    private void loadAllPaidToValues() {
        ExpensesGroupByColumnSqlSpecification sql =
                new ExpensesGroupByColumnSqlSpecification("paidTo");
        disposables.add(expenseRepository.queryLocal(sql)
                .flatMap(Observable::fromIterable)
                .map(Expense::getPaidTo)
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(values -> eventBus.post(new ExpensePaidToValuesLoadedEvent(values)),
                        e -> eventBus.post(new ErrorEvent(e))));
    }

    /**
     * observeOn sits before flatMap here, so the sorting, mapping and trimming run on the main
     * thread rather than on io, as they do in load10LatestPaidToValues.
     */
    private void load10LatestCategories() {
        ExpensesGroupByColumnSqlSpecification sql =
                new ExpensesGroupByColumnSqlSpecification("category");
        disposables.add(expenseRepository.queryLocal(sql)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(Observable::fromIterable)
                .sorted((o1, o2) -> o2.getCreatedAt().compareTo(o1.getCreatedAt()))
                .map(Expense::getCategory)
                .take(MAX_VALUES_ON_FOCUS)
                .toList()
                .subscribe(categories -> eventBus.post(new ExpenseCategoriesLoadedEvent(categories)),
                        e -> eventBus.post(new ErrorEvent(e))));
    }

    /**
     * All category values, unsorted and uncapped, with the list operators running after observeOn
     * on the main thread.
     */
    private void loadAllCategories() {
        ExpensesGroupByColumnSqlSpecification sql =
                new ExpensesGroupByColumnSqlSpecification("category");
        disposables.add(expenseRepository.queryLocal(sql)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(Observable::fromIterable)
                .map(Expense::getCategory)
                .toList()
                .subscribe(categories -> eventBus.post(new ExpenseCategoriesLoadedEvent(categories)),
                        e -> eventBus.post(new ErrorEvent(e))));
    }

    /**
     * Fills every attachment field from the stored file: its absolute path as the link, its name,
     * its size in bytes from File.length, and now as the attachment time. It then republishes the
     * expense.
     */
    private void setExpenseAttachment(File file, String contentType) {
        expense.setAttachmentLink(file.getAbsolutePath());
        expense.setAttachmentContentType(contentType);
        expense.setAttachmentFileName(file.getName());
        expense.setAttachmentFileSize(file.length());
        expense.setAttachmentUpdatedAt(DateTime.now());
        expenseLiveData.setValue(expense);
    }
}
