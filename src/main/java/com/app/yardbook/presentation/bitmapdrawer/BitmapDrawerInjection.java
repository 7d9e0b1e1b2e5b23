package com.app.yardbook.presentation.bitmapdrawer;

import android.content.Context;

import com.app.yardbook.Injection;
import com.app.yardbook.framework.shared.persistence.LocalFileStorage;
import com.app.yardbook.presentation.bitmapdrawer.viewmodel.BitmapDrawerViewModelFactory;

/**
 * Builds the view model factory with a LocalFileStorage for the given context and the event bus
 * from Injection.
 */
public class BitmapDrawerInjection {
    public static BitmapDrawerViewModelFactory provideViewModelFactory(Context context) {
        return new BitmapDrawerViewModelFactory(new LocalFileStorage(context), Injection.provideEventBus());
    }

    private BitmapDrawerInjection() {
    }
}
