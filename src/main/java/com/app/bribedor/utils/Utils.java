/*
 * Groups stateless static helpers built on Android system services and standard Java APIs. Each
 * method takes what it needs as arguments, usually a Context, and keeps no fields, so the methods
 * can be called in any order. Connectivity, keyboard and MIME lookups go through services obtained
 * from the Context. Country names come from the JVM's ISO country list, and file encoding streams
 * bytes through an in-memory Base64 encoder.
 */
package com.app.bribedor.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Base64OutputStream;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.EditText;

import com.app.bribedor.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

public class Utils {

    /** Logging functions */
    public static void Log(String tag, String message) {
        Log.i(tag, message);
    }

    public static boolean isConnected(Context ctx) {
        boolean bConnected = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            // getActiveNetworkInfo returns null when no network is active, which counts as
            // disconnected. A non-null network must also report that it is connected before true
            // is returned.
            if (netInfo == null || !netInfo.isConnected()) {
                bConnected = false;
            } else {
                bConnected = true;
            }
        } catch (NullPointerException exception) {
            bConnected = false;
        }
        return bConnected;
    }

    public static void showKeyboard(Context ctx, boolean bShow, EditText edtBox) {
        // Hiding uses the EditText's window token, so edtBox must already be attached to a window.
        // SHOW_IMPLICIT marks the request as not coming directly from the user.
        if (bShow) {
            ((InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(edtBox,
                    InputMethodManager.SHOW_IMPLICIT);
        } else {
            ((InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                    edtBox.getWindowToken(), 0);
        }
    }

    public static void goToBrowser(Context ctx, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        // If no installed app can handle the URL, startActivity throws ActivityNotFoundException,
        // which is not caught here and reaches the caller.
        ctx.startActivity(intent);
    }

    public static String[] getCountries(Context ctx, boolean bFirstEmpty) {
        String[] countries;
        String[] countryCodes = Locale.getISOCountries();
        int startIndex = 0;
        // With the placeholder, every name shifts up one slot. For example, 249 ISO codes produce
        // 250 entries, with "no selection" at index 0 and the first country at index 1.
        if (bFirstEmpty) {
            countries = new String[countryCodes.length + 1];
            countries[0] = ctx.getString(R.string.no_selection);
            startIndex = 1;
        } else {
            countries = new String[countryCodes.length];
        }
        for (String countryCode : countryCodes) {
            Locale locale = new Locale("", countryCode);
            // Names are always in US English, whatever the device locale; for example, code "DE"
            // gives "Germany".
            String country = locale.getDisplayCountry(Locale.US);
            countries[startIndex] = country;
            startIndex++;
        }
        return countries;
    }

    public static String getMimeType(Context context, String filePath) {
        String mimeType;
        Uri uri = Uri.fromFile(new File(filePath));
        if (uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
            ContentResolver cr = context.getContentResolver();
            mimeType = cr.getType(uri);
        } else {
            String fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            // The extension is lowercased because MimeTypeMap matches lowercase extensions, so
            // "photo.JPG" becomes "jpg" and then "image/jpeg". An unknown extension gives null.
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension.toLowerCase());
        }
        return mimeType;
    }

    public static String getMimeType(Context context, Uri uri) {
        String mimeType;
        // content URIs ask the owning provider for the type. Any other scheme falls back to the
        // file extension, as in the path overload above.
        if (uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
            ContentResolver cr = context.getContentResolver();
            mimeType = cr.getType(uri);
        } else {
            String fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension.toLowerCase());
        }
        return mimeType;
    }

    public static String encodeTobase64(File file) {
        String base64EncodedString = null;
        try {

            InputStream inputStream = new FileInputStream(file.getAbsolutePath());
            byte[] buffer = new byte[1024];
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // Chunks of 1024 bytes are written as they are read. The encoder holds leftover bytes
            // internally, so chunk boundaries need not be multiples of 3.
            Base64OutputStream base64OutputStream = new Base64OutputStream(
                    byteArrayOutputStream, android.util.Base64.DEFAULT);
            int bytesRead;
            try {
                while ((bytesRead = inputStream.read(buffer)) != -1) {
                    base64OutputStream.write(buffer, 0, bytesRead);
                }

            } catch (IOException e) {
                // A read error part-way is only printed, and the bytes read up to that point are
                // still encoded and returned.
                e.printStackTrace();
            } finally {
                inputStream.close();
            }
            // close flushes the final partial group with padding, so it must run before toString.
            // For example, a 5-byte file encodes to 8 characters ending in one "=". DEFAULT mode
            // also inserts line breaks into long output.
            base64OutputStream.close();
            base64EncodedString = byteArrayOutputStream.toString();

        } catch (IOException e) {
            // A file that cannot be opened lands here, and the method returns null.
            e.printStackTrace();
        }
        return base64EncodedString;
    }
}
