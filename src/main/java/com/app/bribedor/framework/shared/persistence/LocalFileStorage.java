/*
 * Copies content named by a Uri into the app's external files folders, images for photos and docs
 * for documents, and returns the stored File through an RxJava Observable. Image saving hands the
 * write to BitmapUtils.saveJpg. Document saving resolves a name from the Uri scheme, checks that
 * the name stays inside the docs folder and has an allowed extension, then streams the bytes in
 * and either shrinks large jpgs or rejects files over 20 MiB. The static helpers build timestamped
 * jpg paths and FileProvider uris, and getImageFileFromUri reads such an image back by its file
 * name.
 */
package com.app.bribedor.framework.shared.persistence;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.app.bribedor.R;
import com.app.bribedor.consts.Consts;
import com.app.bribedor.utils.BitmapUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

@SuppressLint("CheckResult")
public class LocalFileStorage implements FileStorage {
    private static final String TAG = "LocalFileStorage";

    private static final String DIRECTORY_IMAGES = "images";
    private static final String DIRECTORY_DOCS = "docs";
    /**
     * 20 MiB; checked after saving, for images from saveImageUri and for documents from
     * saveFileUri other than jpgs over MAX_JPG_FILE_SIZE.
     */
    private static final long MAX_FILE_SIZE = 20 * 1024 * 1024;
    // Larger jpg files are recompressed instead of rejected
    private static final long MAX_JPG_FILE_SIZE = 5 * 1024 * 1024;

    private Context context;

    /**
     * Writes nothing to disk; it only builds a timestamped path in the images folder and wraps it
     * in a content uri whose authority is the package name plus .fileprovider. getUriForFile
     * throws IllegalArgumentException if the path is not covered by that provider's configured
     * paths.
     */
    public static Uri createJpgUri(@NonNull Context context) {
        File file = createTemporaryJpgFile(context);
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    public static Uri createJpgUri(@NonNull Context context, @NonNull File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    /**
     * The name has a resolution of one second, so two calls within the same second yield the same
     * path.
     */
    public static File createTemporaryJpgFile(@NonNull Context context) {
        String timeStamp = DateTimeFormat.forPattern("yyyyMMdd_HHmmss").print(DateTime.now());
        String imageFileName = "IMG_" + timeStamp + ".jpg";
        return new File(getRootDir(context, DirectoryType.IMAGES), imageFileName);
    }

    /**
     * The default branch is reached only if a constant is added to DirectoryType without a
     * matching case here.
     */
    private static File getRootDir(@NonNull Context context, @NonNull DirectoryType directoryType) {
        switch (directoryType) {
            case IMAGES:
                return context.getExternalFilesDir(DIRECTORY_IMAGES);
            case DOCS:
                return context.getExternalFilesDir(DIRECTORY_DOCS);
            default:
                throw new IllegalStateException("Unsupported directory type");
        }
    }

    public LocalFileStorage(@NonNull Context context) {
        this.context = context;
    }

    @Override
    @SuppressLint("CheckResult")
    public Observable<File> saveImageUri(@NonNull Uri imageUri) {
        final String requiredFileSizeMessage = context.getString(R.string.file_size_not_exceed);
        return Observable.fromCallable(() -> {
            File file = BitmapUtils.saveJpg(context, imageUri);
            if (isFileSizeExceeded(file)) {
                file.delete();
                throw new IllegalStateException(requiredFileSizeMessage);
            }
            return file;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<File> saveFileUri(@NonNull Uri documentUri) {
        final String fileFormatNotAllowedMessage =
                context.getString(R.string.message_attachment_file_format_not_allowed);
        final String requiredFileSizeMessage = context.getString(R.string.file_size_not_exceed);
        return Observable.fromCallable(() -> {
            String fileName = getFileNameFromUri(documentUri);
            // getFileNameFromUri returns null for any scheme other than content and file.
            if (fileName == null) {
                throw new IOException("Scheme " + documentUri.getScheme() + " is not supported");
            }
            File rootDir = getRootDir(context, DirectoryType.DOCS);
            // getName keeps only the last path segment, so a name like a/b.pdf is stored as b.pdf
            // in the docs folder; a name of .. survives getName, resolves to the parent of docs,
            // and is rejected by the check below.
            File file =   new File(rootDir, new File(fileName).getName());
            if (!isInsideDirectory(rootDir, file)) {
                throw new IOException("File name " + fileName + " is not supported");
            }
            // The format is checked before any byte is copied, so a disallowed extension never
            // creates a file.
            if (!isFileFormatAllowed(file)) {
                throw new IllegalStateException(fileFormatNotAllowedMessage);
            }
            // Both streams are closed before the size checks, so file.length() counts every copied
            // byte.
            try(final InputStream in = context.getContentResolver().openInputStream(documentUri);
                final FileOutputStream out = new FileOutputStream(file)) {
                copyFile(in, out);
            }
            // Jpgs over 5 MiB are recompressed and returned without the 20 MiB check; for example,
            // a 30 MiB photo.jpeg is reduced, while a 30 MiB report.pdf is deleted and rejected.
            if (isJpgFileFormat(file) && file.length() > MAX_JPG_FILE_SIZE) {
                return BitmapUtils.reduceJpgFileSize(file);
            }
            if (isFileSizeExceeded(file)) {
                file.delete();
                throw new IllegalStateException(requiredFileSizeMessage);
            }
            return file;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<File> getImageFileFromUri(Uri imageUri) {
        return Observable.fromCallable(() -> {
            // getting the filename of the file to be read from disk
            String fileName = imageUri.getPath().substring(imageUri.getPath().lastIndexOf('/') + 1);
            File file =   new File(getRootDir(context, DirectoryType.IMAGES), fileName);
            if (!file.exists()) {
                throw new FileNotFoundException();
            }
            // Unlike the save methods, this Observable sets no schedulers, so the lookup and
            // recompression run on whichever thread subscribes.
            return BitmapUtils.reduceJpgFileSize(file);
        });
    }

    /**
     * For content uris the name is the provider's display name. For file uris it is the path tail
     * from the last separator, which keeps the separator: /x/y.pdf gives /y.pdf, which saveFileUri
     * reduces to y.pdf through File.getName.
     */
    private String getFileNameFromUri(@NonNull Uri documentUri) {
        String fileName = null;
        switch (documentUri.getScheme()) {
            case "content":
                fileName = getUriDisplayName(documentUri);
                break;
            case "file":
                String filePath = documentUri.getPath();
                fileName = filePath.substring(filePath.lastIndexOf(File.separator));
                break;
        }
        return fileName;
    }

    /**
     * Returns an empty string when there is no cursor or no row. An empty name then fails
     * saveFileUri's folder check, because docs itself does not start with docs plus a separator.
     * The cursor is closed in the finally block even if reading the column throws.
     */
    private String getUriDisplayName(Uri uri) {
        String displayName = "";
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                displayName =
                        cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return displayName;
    }

    /**
     * Compares canonical paths, so symlinks and .. segments are resolved first. The trailing
     * separator stops a sibling such as docs2 from passing as inside docs, and it also means the
     * folder itself does not count as inside.
     */
    private static boolean isInsideDirectory(@Nullable File directory, @NonNull File file) throws IOException {
        String basePath = (directory != null ? directory : new File("")).getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return file.getCanonicalPath().startsWith(prefix);
    }

    /**
     * A null or missing file never counts as exceeded.
     */
    private boolean isFileSizeExceeded(@Nullable File file) {
        return file != null && file.exists() && file.length() > MAX_FILE_SIZE;
    }

    /**
     * Matching is case-insensitive through the lowercased extension, and a name with no extension
     * is never allowed.
     */
    private boolean isFileFormatAllowed(@Nullable File file) {
        boolean isAllowed = false;
        if (file != null) {
            String extension = getFileExtensionLowerCased(file);
            if (extension != null) {
                isAllowed = Consts.ALLOWED_FILE_FORMATS.contains(extension);
            }
        }

        return isAllowed;
    }

    private boolean isJpgFileFormat(@Nullable File file) {
        boolean isJpg = false;
        if (file != null) {
            String extension = getFileExtensionLowerCased(file);
            if (extension != null) {
                isJpg = "jpg".equals(extension) || "jpeg".equals(extension);
            }
        }

        return isJpg;
    }

    /**
     * Returns null when there is no dot or the dot is last; for example, archive. gives null, .pdf
     * gives pdf, and a.tar.gz gives gz.
     */
    private String getFileExtensionLowerCased(@Nullable File file) {
        String extL = null;
        if (file != null) {
            String filename = file.getName();
            int i = filename.lastIndexOf('.');

            if (i > -1 && i < filename.length()-1) {
                extL = filename.substring(i+1).toLowerCase();
            }
        }

        return extL;
    }

    /**
     * Copies in 1 KiB chunks until read returns -1; neither stream is closed here, because the
     * caller's try-with-resources closes them.
     */
    private void copyFile(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    private enum DirectoryType {
        IMAGES,
        DOCS
    }
}
