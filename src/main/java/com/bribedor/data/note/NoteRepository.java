/*
 * Declares note storage operations split between a local store and a remote server. Queries return
 * Observable lists, writes and deletes return Completable, and a single remote note comes back as
 * a Single. Specification objects select which notes each query, update, delete or post applies
 * to.
 */
package com.bribedor.data.note;

import com.bribedor.data.shared.specification.Specification;
import com.bribedor.domain.note.Note;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface NoteRepository {
    Observable<List<Note>> queryLocal(Specification specification);

    Observable<List<Note>> queryRemote(Specification specification);

    Completable insertOrUpdate(Note note);

    Completable insertOrUpdate(Specification specification);

    Completable delete(Note note);

    Completable delete(Specification specification);

    Completable deleteLocal(Specification specification);

    Completable post(Specification specification);

    Single<Note> getRemote(long id);

    Completable deleteRealTime(Note note);

    Completable updateRealTime(Note note);
}
