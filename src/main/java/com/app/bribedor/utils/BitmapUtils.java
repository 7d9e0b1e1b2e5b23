/*
 * Turns images into upright JPEG files on disk, decoded at a reduced power-of-two sample size.
 * saveJpg and reduceJpgFileSize follow the same order: measure bounds with calculateSampleSize,
 * decode the sampled bitmap, read a rotation in degrees, rotate with rotateImage when it is above
 * zero, and write at JPEG quality 100. saveJpg falls back to the MediaStore orientation column
 * when EXIF gives -1. saveBitmap wraps a single compress-and-write in an RxJava Observable.
 */
package com.app.bribedor.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.util.Log;

import androidx.exifinterface.media.ExifInterface;

import com.app.bribedor.framework.shared.persistence.LocalFileStorage;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitmapUtils {
    private static final String TAG = "BitmapUtils";

    /**
     * Saves a jpg bitmap to the disk and returns the File instance. If the jpg bitmap is not saved correctly
     * the observable emits an error.
     *
     * @return a file instance of the saved jpg image.
     */
    public static Observable<File> saveBitmap(Bitmap bitmap, String path) {
        // Nothing runs until subscription; the work happens on the io scheduler and the File or
        // error arrives on the main thread. The stream is closed before the result is checked, so
        // a compress that returns false still releases the file.
        return Observable.fromCallable(() -> {
            FileOutputStream out = new FileOutputStream(path);
            boolean isCompressed = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();

            Log.d(TAG, "Is bitmap compressed: " + isCompressed);
            if (!isCompressed) {
                throw new IllegalStateException("Bitmap not saved correctly");
            }
            return new File(path);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Writes the sampled decode of uri to a new temporary JPEG, then overwrites that same file
     * with a rotated copy when the source reports a positive angle. A null uri or an undecodable
     * image throws IOException.
     */
    public static File saveJpg(Context context, Uri uri) throws IOException {
        if (uri == null) {
            throw new IOException("Uri parameter is null");
        }

        Bitmap bitmap;

        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        bmOptions.inSampleSize = calculateSampleSize(context, uri);

        try (FileInputStream fis = (FileInputStream) context.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(fis, null, bmOptions);
        }

        if (bitmap == null) {
            throw new IOException("Bitmap " + uri.getPath() + " could not be saved");
        }

        File scaledBitmapFile = LocalFileStorage.createTemporaryJpgFile(context);

        try (FileOutputStream fos = new FileOutputStream(scaledBitmapFile)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        }

        // Orientation comes from a fresh stream on the source uri because the decode stream is
        // already closed. A MediaStore result of -1 also leaves the image unrotated.
        int orientation;
        try (InputStream is = context.getContentResolver().openInputStream(uri)) {
            orientation = getExifOrientation(new ExifInterface(is));
        }
        if (orientation == -1) {
            orientation = getOrientationFromMediaStore(context, uri);
        }

        if (orientation > 0) {
            Bitmap rotatedBitmap = rotateImage(bitmap, orientation);

            try (FileOutputStream fos = new FileOutputStream(scaledBitmapFile)) {
                rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            }
        }
        return scaledBitmapFile;
    }

    /**
     * Shrinks and uprights an image in place at the same path. An undecodable file is returned
     * untouched, and nothing is written unless both delete and createNewFile return true.
     */
    public static File reduceJpgFileSize(File imageFile) throws IOException {
        Bitmap bitmap;

        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        bmOptions.inSampleSize = calculateSampleSize(imageFile);

        try (FileInputStream fis = new FileInputStream(imageFile)) {
            bitmap = BitmapFactory.decodeStream(fis, null, bmOptions);
        }

        if (bitmap == null) {
            return imageFile;
        }

        // EXIF has to be read here, before the delete below removes the file it comes from.
        int orientation = getExifOrientation(imageFile);
        if (orientation > 0) {
            bitmap = rotateImage(bitmap, orientation);
        }

        if (imageFile.delete()) {
            if (imageFile.createNewFile()) {
                try (FileOutputStream fos = new FileOutputStream(imageFile)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                }
            }
        }

        return imageFile;
    }

    /**
     * Returns the integer "orientation" column for photoUri, or -1 when the query gives no cursor
     * or anything other than exactly one row.
     */
    private static int getOrientationFromMediaStore(Context context, Uri photoUri) {
        ContentResolver contentResolver = context.getContentResolver();

        String[] columns = {"orientation"};

        Cursor cursor = contentResolver.query(photoUri, columns, null, null, null);
        if (cursor == null) return -1;

        if (cursor.getCount() != 1) {
            cursor.close();
            return -1;
        }

        cursor.moveToFirst();

        int result = cursor.getInt(0);
        cursor.close();

        return result;
    }

    /**
     * Get orientation from exif tags of jpeg or webp files
     *
     * @return the angle that must be used in matrix rotation or -1 in case of failure
     */
    private static int getExifOrientation(File imageFile) throws IOException {
        return getExifOrientation(new ExifInterface(imageFile.getAbsolutePath()));
    }

    /**
     * NORMAL gives 0 and ROTATE_90/180/270 give 90/180/270. A missing tag, read as 0, and every
     * flipped or transposed value fall to default and return -1.
     */
    private static int getExifOrientation(ExifInterface exif) {

        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
        Log.d("My", "EXIF orientation: " + orientation);

        switch (orientation) {
            case ExifInterface.ORIENTATION_NORMAL:
                Log.d(TAG, "getExifOrientation: normal value. No rotation");
                return 0;

            case ExifInterface.ORIENTATION_ROTATE_90:
                Log.d(TAG, "getExifOrientation: rotate to 90 degrees");
                return 90;

            case ExifInterface.ORIENTATION_ROTATE_180:
                Log.d(TAG, "getExifOrientation: rotate to 180 degrees");
                return 180;

            case ExifInterface.ORIENTATION_ROTATE_270:
                Log.d(TAG, "getExifOrientation: rotate to 270 degrees");
                return 270;

            default:
                return -1;
        }
    }

    /**
     * For 90 or 270 the new bitmap has width and height swapped; filtering is off.
     */
    private static Bitmap rotateImage(Bitmap bitmap, int degree) {
        Log.d("My", "Rotate image to (degrees): " + degree);

        Matrix matrix = new Matrix();
        matrix.postRotate(degree);

        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
    }

    private static int calculateSampleSize(Context context, Uri uri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inSampleSize = 6;

        try (FileInputStream fis = (FileInputStream) context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(fis, null, options);
        }

        int inSampleSize = 1;

        // For a 4000x3000 image the halves at 16 are 125 and 93, so it doubles to 32. At 32 the
        // width half is 62, below 75, so 32 is returned and the decode is about 125x93.
        // Unmeasurable bounds never enter the loop and give 1.
        while (((options.outWidth / inSampleSize) / 2) >= 75
                && ((options.outHeight / inSampleSize) / 2) >= 75) {
            inSampleSize *= 2;
        }

        return inSampleSize;
    }

    /**
     * Same measurement as the Uri overload, reading bounds from imageFile.
     */
    private static int calculateSampleSize(File imageFile) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inSampleSize = 6;

        try (FileInputStream fis = new FileInputStream(imageFile)) {
            BitmapFactory.decodeStream(fis, null, options);
        }

        int inSampleSize = 1;

        while (((options.outWidth / inSampleSize) / 2) >= 75
                && ((options.outHeight / inSampleSize) / 2) >= 75) {
            inSampleSize *= 2;
        }

        return inSampleSize;
    }

    private BitmapUtils() {
    }
}
