/*
 * Wraps an EditText's text changes as an RxJava Observable of strings. Each subscription adds its
 * own TextWatcher and removes it when disposed.
 */
package com.app.bribedor.presentation.shared;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import io.reactivex.Observable;

public class RxTextWatcher {

    /**
     * Emits the text after each change, not the current text on subscribe. Disposing removes the
     * watcher.
     */
    public static Observable<String> from(EditText editText) {
        return Observable.create(emitter -> {
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // toString takes a snapshot, so later edits do not change strings that were
                    // already emitted.
                    emitter.onNext(s.toString());
                }
            };
            editText.addTextChangedListener(watcher);
            // Runs on dispose, so several subscribers each add and later remove their own watcher.
            emitter.setCancellable(() -> editText.removeTextChangedListener(watcher));
        });
    }
}
