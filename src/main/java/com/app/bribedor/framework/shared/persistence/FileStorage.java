/*
 * Declares three operations that turn a Uri into a stored or read File, each delivered through an
 * RxJava Observable.
 */
package com.app.bribedor.framework.shared.persistence;

import android.net.Uri;

import io.reactivex.Observable;

import java.io.File;

public interface FileStorage {
    Observable<File> saveImageUri(Uri uri);
    Observable<File> saveFileUri(Uri uri);

    Observable<File> getImageFileFromUri(Uri uri);
}
