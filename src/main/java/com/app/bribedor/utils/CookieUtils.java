/*
 * Deletes all WebView cookies through CookieManager, then flushes so the deletion reaches
 * persistent storage.
 */
package com.app.bribedor.utils;

import android.webkit.CookieManager;

public class CookieUtils {

    public static void clear() {
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
    }

    private CookieUtils() {
    }
}
