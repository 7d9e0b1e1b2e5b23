/*
 * Serves notes from the remote API as RxJava streams. get and post map the single returned entity
 * inside Single.fromCallable. query flattens a page of entities into one mapped list. delete hands
 * back the API's Completable unchanged. query and post each accept one specification type and
 * throw for any other.
 */
package com.app.bribedor.framework.note.network;

import com.app.bribedor.framework.note.NoteEntity;
import com.app.bribedor.framework.shared.network.PaginationMapSpecification;
import com.app.bribedor.framework.shared.network.BribedorApi;
import com.bribedor.data.Mapper;
import com.bribedor.data.RemoteDataSource;
import com.bribedor.data.note.PostNoteMapSpecification;
import com.bribedor.data.shared.specification.MapSpecification;
import com.bribedor.data.shared.specification.Specification;
import com.bribedor.domain.note.Note;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Remote note source backed by BribedorApi. Every NoteEntity the API returns passes through the
 * mapper to become a Note.
 */
public class NoteRetrofitRemoteDataSource implements RemoteDataSource<Note>{
    private BribedorApi bribedorApi;
    private Mapper<NoteEntity, Note> mapper;

    public NoteRetrofitRemoteDataSource(BribedorApi bribedorApi,
                                        Mapper<NoteEntity, Note> mapper) {
        this.bribedorApi = bribedorApi;
        this.mapper = mapper;
    }

    @Override
    public Single<Note> get(long id) {
        // Mapping inside fromCallable makes a mapper exception arrive as an error on the Single
        // instead of escaping the chain.
        return bribedorApi.getNote(id).flatMap(note -> Single.fromCallable(() -> mapper.map(note)));
    }

    @Override
    public Observable<List<Note>> query(Specification specification) {
        if (specification instanceof PaginationMapSpecification) {
            // The cast relies on PaginationMapSpecification being a MapSpecification, whose toMap
            // supplies the request parameters.
            MapSpecification paginationMapSpecification = (MapSpecification) specification;
            // The page is split into single entities, each is mapped, and toList gathers them
            // back, so an empty page yields one empty list. In this class only this chain sets
            // subscribeOn(io); get, post and delete leave scheduling to the caller.
            return bribedorApi.getNotes(
                paginationMapSpecification.toMap()
            ).flatMap(Observable::fromIterable)
                .map(entity -> mapper.map(entity))
                .toList()
                .toObservable()
                .subscribeOn(Schedulers.io());
        }
        // The throw happens at call time, so the caller gets the exception before any stream
        // exists.
        throw new RuntimeException("Specification not implemented yet");
    }

    @Override
    public Single<Note> post(Specification specification) {
        if (specification instanceof PostNoteMapSpecification) {
            MapSpecification mapSpecification = (MapSpecification) specification;
            // The post fields come from the specification, and the entity the server returns is
            // mapped the same way as in get.
            return bribedorApi.postNote(mapSpecification.toMap()).flatMap(note -> Single.fromCallable(() -> mapper.map(
                note
              ))
            );
        }
        throw new RuntimeException("Specification not implemented yet");
    }

    @Override
    public Completable delete(long id) {
        return bribedorApi.deleteNote(id);
    }

    @Override
    public Single<Note> put(Specification specification) {
        return null;
    }
}
