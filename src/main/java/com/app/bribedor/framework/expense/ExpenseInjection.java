/*
 * Builds the expense feature's objects by hand. provideViewModelFactory gets its repository from
 * getExpenseRepository, which joins a SQLite-backed local source, a Retrofit-backed remote source
 * and the network state provider. Each call creates new mappers, data sources and a new
 * repository. Only the database, API, event bus and network state provider come from the shared
 * Injection class. All members are static and the class cannot be instantiated.
 */
package com.app.bribedor.framework.expense;

import android.content.Context;

import com.app.bribedor.Injection;
import com.app.bribedor.framework.expense.network.ExpenseEntityMapper;
import com.app.bribedor.framework.expense.network.ExpenseRetrofitDataSource;
import com.app.bribedor.framework.expense.persistence.ExpenseContentValuesMapper;
import com.app.bribedor.framework.expense.persistence.ExpenseCursorMapper;
import com.app.bribedor.framework.expense.persistence.ExpenseSQLiteDataSource;
import com.app.bribedor.framework.shared.persistence.LocalFileStorage;
import com.app.bribedor.presentation.expense.viewmodel.ExpenseViewModelFactory;
import com.bribedor.data.LocalDataSource;
import com.bribedor.data.RemoteDataSource;
import com.bribedor.data.expense.ExpenseRepository;
import com.bribedor.data.expense.ExpenseRepositoryImpl;
import com.bribedor.domain.expense.Expense;

public final class ExpenseInjection {

    /**
     * The factory receives the repository, a LocalFileStorage built on the same context, and the
     * shared event bus.
     */
    public static ExpenseViewModelFactory provideViewModelFactory(Context context) {
        ExpenseRepository repository = getExpenseRepository(context);
        LocalFileStorage fileStorage = new LocalFileStorage(context);
        return new ExpenseViewModelFactory(repository, fileStorage, Injection.provideEventBus());
    }

    /**
     * Public so other code can get an expense repository without a view-model factory; the context
     * is used here only to obtain the network state provider.
     */
    public static ExpenseRepository getExpenseRepository(Context context) {
        return new ExpenseRepositoryImpl(
                getExpenseSQLiteDataSource(),
                getExpenseRetrofitDataSource(),
                Injection.getNetworkStateProvider(context)
        );
    }

    /**
     * Rows are read with the cursor mapper and written with the ContentValues mapper, and both
     * work against the shared database from Injection.
     */
    private static LocalDataSource<Expense> getExpenseSQLiteDataSource() {
        ExpenseCursorMapper expenseCursorMapper = new ExpenseCursorMapper();
        ExpenseContentValuesMapper expenseContentValuesMapper = new ExpenseContentValuesMapper();
        return new ExpenseSQLiteDataSource(Injection.getSqLiteDatabase(), expenseCursorMapper, expenseContentValuesMapper);
    }

    private static RemoteDataSource<Expense> getExpenseRetrofitDataSource() {
        return new ExpenseRetrofitDataSource(Injection.getBribedorApi(), new ExpenseEntityMapper());
    }

    /**
     * Private constructor prevents instantiation of this class.
     */
    private ExpenseInjection() {
    }

}
