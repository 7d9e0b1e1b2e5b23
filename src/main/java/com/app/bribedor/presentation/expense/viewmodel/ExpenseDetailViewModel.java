/*
 * Shows one expense read from the local store, and recovers from a failed attachment image load by
 * fetching the expense again from the remote side. loadExpense publishes the local copy through
 * expenseLiveData. onImageLoadingError reads that same LiveData value, fetches the remote copy and
 * passes it to updateExpense, which stores it and then posts a LoadExpenseImageEvent. Errors from
 * either chain go to the event bus as an ErrorEvent. Subscriptions are kept in the inherited
 * disposables.
 */
package com.app.bribedor.presentation.expense.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.app.bribedor.presentation.expense.event.LoadExpenseImageEvent;
import com.app.bribedor.presentation.shared.base.BaseViewModel;
import com.app.bribedor.presentation.shared.event.ErrorEvent;
import com.bribedor.data.expense.ExpenseRepository;
import com.bribedor.domain.expense.Expense;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;

public class ExpenseDetailViewModel extends BaseViewModel {

    private final MutableLiveData<Expense> expenseLiveData = new MutableLiveData<>();

    private final ExpenseRepository expenseRepository;
    private final EventBus eventBus;

    ExpenseDetailViewModel(ExpenseRepository expenseRepository, EventBus eventBus) {
        this.expenseRepository = expenseRepository;
        this.eventBus = eventBus;
    }

    public MutableLiveData<Expense> getExpenseLiveData() {
        return expenseLiveData;
    }

    public void loadExpense(long expenseId) {
        disposables.add(expenseRepository.getLocal(expenseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(expenseLiveData::setValue,
                        e -> eventBus.post(new ErrorEvent(e))));
    }

    /**
     * Only an IOException triggers a refetch, and only after loadExpense has delivered a value.
     * Any other exception, or a still-empty LiveData, is ignored.
     */
    public void onImageLoadingError(Exception e) {
        if (e instanceof IOException) {
            Expense expense = expenseLiveData.getValue();
            if (expense != null) {
                disposables.add(expenseRepository.getRemote(expense.getId())
                        .subscribeOn(Schedulers.io())
                        .flatMapCompletable(this::updateExpense)
                        .subscribe(() -> {
                        }, e1 -> eventBus.post(new ErrorEvent(e1))));
            }
        }
    }

    /**
     * Stamps updatedAt with the current time before saving. The image event is posted on the main
     * thread, and only after insertOrUpdate completes, so a failed write posts an ErrorEvent
     * instead.
     */
    private Completable updateExpense(Expense expense) {
        expense.setUpdatedAt(DateTime.now());
        return expenseRepository.insertOrUpdate(expense)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> eventBus.post(new LoadExpenseImageEvent(expense.getAttachmentLink())));
    }
}
