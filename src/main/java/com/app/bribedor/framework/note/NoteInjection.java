/*
 * Builds a NoteRepository by joining a SQLite local source, a Retrofit remote source and the
 * network state provider from Injection. Only getNoteRepository is public. The two private
 * factories create new data sources and mappers with `new` on each call, while the database and
 * API objects come from Injection.
 */
package com.app.bribedor.framework.note;

import android.content.Context;

import com.app.bribedor.Injection;
import com.app.bribedor.framework.note.network.NoteEntityMapper;
import com.app.bribedor.framework.note.network.NoteRetrofitRemoteDataSource;
import com.app.bribedor.framework.note.persistence.NoteContentValueMapper;
import com.app.bribedor.framework.note.persistence.NoteCursorMapper;
import com.app.bribedor.framework.note.persistence.NoteSQLiteDataSource;
import com.bribedor.data.LocalDataSource;
import com.bribedor.data.RemoteDataSource;
import com.bribedor.data.note.NoteRepository;
import com.bribedor.data.note.NoteRepositoryImpl;
import com.bribedor.domain.note.Note;

/**
 * Holds only static factories; the private constructor stops instances from being created.
 */
public final class NoteInjection {
  /*********************** Architecture *****************/
  public static NoteRepository getNoteRepository(Context context){
    // Arguments go in the order local source, remote source, then network state provider.
    return new NoteRepositoryImpl(
      getNoteSQLiteLocalDataSource(),
      getNoteRetrofitRemoteDataSource(),
      Injection.getNetworkStateProvider(context)
    );
  }

  /*********************** Private ************************/
  private NoteInjection(){}

  private static LocalDataSource<Note> getNoteSQLiteLocalDataSource(){
    // The cursor mapper reads rows into Notes and the ContentValues mapper writes Notes back, so
    // their column names must stay in step.
    return new NoteSQLiteDataSource(
        Injection.getSqLiteDatabase(),
      new NoteCursorMapper(),
      new NoteContentValueMapper()
    );
  }

  private static RemoteDataSource<Note> getNoteRetrofitRemoteDataSource(){
    return new NoteRetrofitRemoteDataSource(
      Injection.getBribedorApi(),
      new NoteEntityMapper()
    );
  }
}
