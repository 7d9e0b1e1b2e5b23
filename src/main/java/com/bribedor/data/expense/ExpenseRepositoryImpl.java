/*
 * Implements the expense repository by forwarding each call to either the local or the remote data
 * source. post is the one method that uses both: it sends the expense to the remote source, then
 * writes the server's copy into the local store under the original local id. Every other method is
 * a single pass-through with no caching or error handling.
 */
package com.bribedor.data.expense;

import com.bribedor.data.LocalDataSource;
import com.bribedor.data.NetworkStateProvider;
import com.bribedor.data.RemoteDataSource;
import com.bribedor.data.shared.specification.Specification;
import com.bribedor.domain.expense.Expense;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public class ExpenseRepositoryImpl implements ExpenseRepository {

    private LocalDataSource<Expense> localDataSource;
    private RemoteDataSource<Expense> remoteDataSource;
    private NetworkStateProvider networkStateProvider;


    public ExpenseRepositoryImpl(LocalDataSource<Expense> localDataSource,
                          RemoteDataSource<Expense> remoteDataSource,
                          NetworkStateProvider networkStateProvider) {
        this.localDataSource = localDataSource;
        this.remoteDataSource = remoteDataSource;
        this.networkStateProvider = networkStateProvider;
    }

    @Override
    public Single<Expense> getLocal(long l) {
        return localDataSource.get(l);
    }

    @Override
    public Single<Expense> getRemote(long l) {
        return remoteDataSource.get(l);
    }

    @Override
    public Observable<List<Expense>> queryLocal(Specification specification) {
        return localDataSource.query(specification);
    }

    @Override
    public Observable<List<Expense>> queryRemote(Specification specification) {
        return remoteDataSource.query(specification);
    }

    @Override
    public Completable insertOrUpdate(Expense expense) {
        return localDataSource.insertOrUpdate(expense);
    }

    @Override
    public Completable insertOrUpdate(Specification specification) {
        return localDataSource.insertOrUpdate(specification);
    }

    @Override
    public Completable deleteLocal(Expense expense) {
        return localDataSource.delete(expense);
    }

    @Override
    public Completable deleteLocal(Specification specification) {
        return localDataSource.delete(specification);
    }

    @Override
    public Completable post(Specification specification) {
        // Only PostExpenseMapSpecification carries the local Expense needed to match the server
        // reply to a local row; any other specification reaches the throw below.
        if (specification instanceof PostExpenseMapSpecification) {
            PostExpenseMapSpecification specs = (PostExpenseMapSpecification) specification;
            return remoteDataSource.post(specification)
                    .flatMapCompletable(serverExpense -> {
                        Expense localExpense = specs.getExpense();
                        // This runs only after the remote post succeeds; if the post fails, the
                        // Completable ends with that error and the local store is not touched.
                        return insertOrUpdate(new UpdateExpenseByLocalIdSpecification(localExpense.getId(), serverExpense));
                    });
        }

        // The exception is thrown when post is called, not emitted through a Completable, so
        // callers meet it before they subscribe.
        throw new RuntimeException("Not implemented yet");
    }

    @Override
    public Completable deleteRemote(long id) {
        return remoteDataSource.delete(id);
    }
}
