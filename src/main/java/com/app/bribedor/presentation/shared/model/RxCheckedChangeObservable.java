/*
 * Wraps a CheckBox's checked-change listener as an Observable that emits the new checked state on
 * each change.
 */
package com.app.bribedor.presentation.shared.model;

import android.widget.CheckBox;

import io.reactivex.Observable;

public class RxCheckedChangeObservable {

    public static Observable<Boolean> from(CheckBox checkBox) {
        return Observable.create(emitter -> checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> emitter.onNext(isChecked)));
    }
}
