/*
 * Routes note operations to a local and a remote data source. Queries, plain inserts and plain
 * deletes go straight to one source, while delete(Specification) and post combine both. A server
 * delete is followed by removing the same id locally. A post sends a PostNoteMapSpecification to
 * the server, then writes the returned note over the local record with the posted note's id.
 */
package com.bribedor.data.note;

import com.bribedor.data.LocalDataSource;
import com.bribedor.data.NetworkStateProvider;
import com.bribedor.data.RemoteDataSource;
import com.bribedor.data.shared.specification.DeleteFromServerSpecification;
import com.bribedor.data.shared.specification.ObjectByIdSpecification;
import com.bribedor.data.shared.specification.Specification;
import com.bribedor.domain.note.Note;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public class NoteRepositoryImpl implements NoteRepository {

    private LocalDataSource<Note> localDataSource;
    private RemoteDataSource<Note> remoteDataSource;
    private NetworkStateProvider networkStateProvider;

    public NoteRepositoryImpl(LocalDataSource<Note> localDataSource, RemoteDataSource<Note> remoteDataSource,
                              NetworkStateProvider networkStateProvider) {
        this.localDataSource = localDataSource;
        this.remoteDataSource = remoteDataSource;
        this.networkStateProvider = networkStateProvider;
    }

    @Override
    public Observable<List<Note>> queryLocal(Specification specification) {
        return localDataSource.query(specification);
    }

    @Override
    public Observable<List<Note>> queryRemote(Specification specification) {
        return remoteDataSource.query(specification);
    }

    @Override
    public Completable insertOrUpdate(Note note) {
        return localDataSource.insertOrUpdate(note);
    }

    @Override
    public Completable insertOrUpdate(Specification specification) {
        return localDataSource.insertOrUpdate(specification);
    }

    @Override
    public Completable delete(Note note) {
        // Removes the note from the local store only; the server is not contacted.
        return localDataSource.delete(note);
    }

    @Override
    public Completable delete(Specification specification) {
        // For DeleteFromServerSpecification, one object id drives both the server delete and the
        // local ObjectByIdSpecification delete.
        if (specification instanceof DeleteFromServerSpecification) {
            DeleteFromServerSpecification deleteSpecification = (DeleteFromServerSpecification) specification;

            // concatWith subscribes to the local delete only after the remote delete completes. A
            // failed server delete therefore ends the chain and leaves the local note in place.
            return remoteDataSource.delete(deleteSpecification.getObjectId())
                    .concatWith(localDataSource.delete(new ObjectByIdSpecification(deleteSpecification.getObjectId())));
        } else {
            throw new RuntimeException("Not implemented yet");
        }
    }

    @Override
    public Completable deleteLocal(Specification specification) {
        // Unlike delete(Specification), this goes to the local store only and never calls the
        // server.
        return localDataSource.delete(specification);

    }

    @Override
    public Completable post(Specification specification) {
        if (specification instanceof PostNoteMapSpecification) {
            final PostNoteMapSpecification postSpecification = (PostNoteMapSpecification) specification;
            // Runs only after the server returns the created note. The parent type of the posted
            // note is copied onto the server note before it is stored.
            return remoteDataSource.post(specification).flatMapCompletable(serverNote -> {
                final Note parentNote = postSpecification.getNote();
                serverNote.setParent(parentNote.getParent());
                // The key is the posted note's id, while the stored content is serverNote. The
                // record already held locally is the one targeted.
                return insertOrUpdate(new UpdateNoteByLocalIdSpecification(parentNote.getId(), serverNote));
            });
        } else {
            throw new RuntimeException("Not implemented yet");
        }
    }

    @Override
    public Single<Note> getRemote(long id) {
        return remoteDataSource.get(id);
    }

    @Override
    public Completable deleteRealTime(Note note) {
        return null;
    }

    @Override
    public Completable updateRealTime(Note note) {
        return null;
    }
}
