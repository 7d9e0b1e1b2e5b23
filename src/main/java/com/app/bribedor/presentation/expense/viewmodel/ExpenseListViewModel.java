/*
 * Loads every locally stored expense and publishes it as one list through expensesLiveData, sorted
 * by date with the newest first. Failures are posted to the event bus as an ErrorEvent, and the
 * subscription is tracked in the inherited disposables.
 */
package com.app.bribedor.presentation.expense.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.app.bribedor.framework.expense.persistence.GetAllExpensesSqlSpecification;
import com.app.bribedor.presentation.shared.base.BaseViewModel;
import com.app.bribedor.presentation.shared.event.ErrorEvent;
import com.bribedor.data.expense.ExpenseRepository;
import com.bribedor.domain.expense.Expense;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ExpenseListViewModel extends BaseViewModel {

    private MutableLiveData<List<Expense>> expensesLiveData = new MutableLiveData<>();

    private ExpenseRepository expenseRepository;
    private EventBus eventBus;

    ExpenseListViewModel(ExpenseRepository expenseRepository, EventBus eventBus) {
        this.expenseRepository = expenseRepository;
        this.eventBus = eventBus;
    }

    public LiveData<List<Expense>> getExpensesLiveData() {
        return expensesLiveData;
    }

    /**
     * Each call runs a new query and replaces the published list. The sort compares getDate, so
     * expenses dated the same keep no guaranteed relative order beyond what the sort preserves.
     */
    public void loadExpenses() {
        disposables.add(expenseRepository.queryLocal(new GetAllExpensesSqlSpecification())
                .flatMap(Observable::fromIterable)
                .sorted((expense1, expense2) -> expense2.getDate().compareTo(expense1.getDate()))
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(expensesLiveData::setValue,
                        e -> eventBus.post(new ErrorEvent(e))));
    }
}
