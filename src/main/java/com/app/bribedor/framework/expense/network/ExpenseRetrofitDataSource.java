/*
 * Adapts the BribedorApi expense endpoints to the RemoteDataSource contract. get and post return
 * one mapped Expense. query splits the returned list into entities, maps each one and collects
 * them back into a list. query and post each accept one specification type and throw for any
 * other.
 */
package com.app.bribedor.framework.expense.network;

import com.app.bribedor.framework.expense.ExpenseEntity;
import com.app.bribedor.framework.shared.network.PaginationMapSpecification;
import com.app.bribedor.framework.shared.network.BribedorApi;
import com.bribedor.data.Mapper;
import com.bribedor.data.RemoteDataSource;
import com.bribedor.data.expense.PostExpenseMapSpecification;
import com.bribedor.data.shared.specification.MapSpecification;
import com.bribedor.data.shared.specification.Specification;
import com.bribedor.domain.expense.Expense;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Remote expense source backed by BribedorApi; each entity it returns is converted with the
 * mapper.
 */
public class ExpenseRetrofitDataSource implements RemoteDataSource<Expense> {

    private Mapper<ExpenseEntity, Expense> mapper;
    private BribedorApi bribedorApi;

    public ExpenseRetrofitDataSource(BribedorApi bribedorApi, Mapper<ExpenseEntity, Expense> mapper) {
        this.bribedorApi = bribedorApi;
        this.mapper = mapper;
    }

    @Override
    public Single<Expense> get(long id) {
        // The API Single emits one entity, which is mapped to a domain Expense when the inner
        // fromCallable is subscribed.
        return bribedorApi.getExpense(id)
                .flatMap(expenseEntity -> Single.fromCallable(() -> mapper.map(expenseEntity)));
    }

    @Override
    public Observable<List<Expense>> query(Specification specification) {
        // The type check throws at call time, before any Observable exists, so the caller gets an
        // exception instead of an onError signal.
        if (!(specification instanceof PaginationMapSpecification)) {
            throw new RuntimeException("Not implemented yet");
        }
        // The cast is to the MapSpecification interface, whose toMap supplies the map passed to
        // getExpenses.
        MapSpecification paginationSpecification = (MapSpecification) specification;

        // flatMap with fromIterable splits each emitted page into single entities, map converts
        // each one, and toList gathers them again; a page of three entities therefore becomes one
        // list of three Expenses, emitted once the API stream completes, while subscribeOn moves
        // the request onto the io scheduler.
        return bribedorApi
                .getExpenses(paginationSpecification.toMap())
                .flatMap(Observable::fromIterable)
                .map(expenseEntity -> mapper.map(expenseEntity))
                .toList()
                .toObservable()
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Single<Expense> put(Specification specification) {
        return null;
    }

    @Override
    public Single<Expense> post(Specification specification) {
        // post works only with PostExpenseMapSpecification; its toMap becomes the map sent to
        // postExpense, and the entity the server returns is mapped back to an Expense. Unlike
        // query, no subscribeOn is applied here.
        if (!(specification instanceof PostExpenseMapSpecification)) {
            throw new RuntimeException("Not implemented yet");
        }
        PostExpenseMapSpecification postExpenseMapSpecification = (PostExpenseMapSpecification) specification;
        return bribedorApi
                .postExpense(postExpenseMapSpecification.toMap())
                .flatMap(expenseEntity -> Single.fromCallable(() -> mapper.map(expenseEntity)));
    }

    @Override
    public Completable delete(long id) {
        return Completable.complete();
    }
}
