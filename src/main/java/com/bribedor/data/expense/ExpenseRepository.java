/*
 * Contract for expense storage, split into local and remote operations. Lookups by id return a
 * Single, queries driven by a Specification return an Observable of lists, and writes and deletes
 * return a Completable. post sends an expense described by a Specification to the remote side, and
 * deleteRemote removes one there by id.
 */
package com.bribedor.data.expense;

import com.bribedor.data.shared.specification.Specification;
import com.bribedor.domain.expense.Expense;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface ExpenseRepository {

    Single<Expense> getLocal(long id);

    Single<Expense> getRemote(long id);

    Observable<List<Expense>> queryLocal(Specification specification);

    Observable<List<Expense>> queryRemote(Specification specification);

    Completable insertOrUpdate(Expense expense);

    Completable insertOrUpdate(Specification specification);

    Completable deleteLocal(Expense expense);

    Completable deleteLocal(Specification specification);

    Completable post(Specification specification);

    Completable deleteRemote(long id);


}
