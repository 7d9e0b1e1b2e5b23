/*
 * Helpers for Robolectric tests that walk a view tree depth-first and skip any subtree whose root
 * is not VISIBLE. They list or locate text, click the nearest clickable ancestor of a text, and
 * write tiny JPEG bytes or files. texts and find use the same traversal order, so find returns the
 * first match in the order that texts lists the strings.
 */
package com.app.bribedor;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Finds what a screen shows by its text, taps rows as a finger does, makes small JPEGs. */
public final class ScreenText {

    private ScreenText() {
    }

    /** The visible text views under root, in screen order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    /** The visible view showing exactly this text, or null. */
    public static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares characters only, so a styled or spannable text with the same
        // characters still matches. A text view is tested before any of its children are searched.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the nearest clickable view holding this text (a list row). */
    public static void tap(View root, String text) {
        View view = find(root, text);
        // Climbs the parents until one has a click listener. If find returned null, this throws a
        // NullPointerException, and a parent that is not a View throws a ClassCastException.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    public static byte[] jpeg() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A new 40 by 30 bitmap compressed at JPEG quality 90 gives small but well-formed JPEG
        // bytes.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    public static File jpeg(File file) throws IOException {
        // try-with-resources closes the stream even when write fails. The same file is returned so
        // the call can be used inline.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(jpeg());
        }
        return file;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped, so the list holds only non-empty strings. A view's own text
        // comes before its children's texts.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
