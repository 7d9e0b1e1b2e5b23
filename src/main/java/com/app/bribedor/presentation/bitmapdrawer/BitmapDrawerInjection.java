/*
 * Builds the view model factory from a LocalFileStorage on the given context and the event bus
 * from Injection; the private constructor prevents instances.
 */
package com.app.bribedor.presentation.bitmapdrawer;

import android.content.Context;

import com.app.bribedor.Injection;
import com.app.bribedor.framework.shared.persistence.LocalFileStorage;
import com.app.bribedor.presentation.bitmapdrawer.viewmodel.BitmapDrawerViewModelFactory;

public class BitmapDrawerInjection {
    public static BitmapDrawerViewModelFactory provideViewModelFactory(Context context) {
        return new BitmapDrawerViewModelFactory(new LocalFileStorage(context), Injection.provideEventBus());
    }

    private BitmapDrawerInjection() {
    }
}
