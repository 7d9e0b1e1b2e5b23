/*
 * Writes the drawing to a JPEG file off the main thread and reports the outcome through the event
 * bus instead of returning it. Each method runs BitmapUtils.saveBitmap on the io scheduler,
 * switches to the main thread and then posts either a saved event or an ErrorEvent, so subscribers
 * receive them on the main thread. Subscriptions are kept in the inherited disposables container.
 * bitmapFilePath links the two methods: a share writes to whichever file the last save or share
 * created.
 */
package com.app.bribedor.presentation.bitmapdrawer.viewmodel;

import android.content.Context;
import android.graphics.Bitmap;

import com.app.bribedor.framework.shared.persistence.FileStorage;
import com.app.bribedor.framework.shared.persistence.LocalFileStorage;
import com.app.bribedor.presentation.bitmapdrawer.event.BitmapDrawerImageSavedBeforeSharingEvent;
import com.app.bribedor.presentation.bitmapdrawer.event.BitmapDrawerImageSavedEvent;
import com.app.bribedor.presentation.shared.base.BaseViewModel;
import com.app.bribedor.presentation.shared.event.ErrorEvent;
import com.app.bribedor.utils.BitmapUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class BitmapDrawerViewModel extends BaseViewModel {
    private FileStorage fileStorage;
    private EventBus eventBus;
    // path of the last temporary file; reused when sharing
    private String bitmapFilePath;

    BitmapDrawerViewModel(FileStorage fileStorage, EventBus eventBus) {
        this.fileStorage = fileStorage;
        this.eventBus = eventBus;
    }

    public void saveDrawing(Context context, Bitmap drawingBitmap) {
        // create a temporary file and get its path
        bitmapFilePath= LocalFileStorage.createTemporaryJpgFile(context).getAbsolutePath();
        disposables.add(
                BitmapUtils.saveBitmap(drawingBitmap, bitmapFilePath)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(file -> eventBus.post(new BitmapDrawerImageSavedEvent(file.getAbsolutePath())),
                                throwable -> eventBus.post(new ErrorEvent(throwable))
                        )
        );
    }

    public void saveDrawingBeforeSharing(Context context, Bitmap drawingBitmap) {
        // A file is created here only if no save or share has run yet on this instance.
        if(bitmapFilePath == null) {
            // create a temporary file and get its path
            bitmapFilePath = LocalFileStorage.createTemporaryJpgFile(context).getAbsolutePath();
        }

        disposables.add(
                BitmapUtils.saveBitmap(drawingBitmap, bitmapFilePath).ignoreElements()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                () -> eventBus.post(new BitmapDrawerImageSavedBeforeSharingEvent(bitmapFilePath)),
                                throwable -> eventBus.post(new ErrorEvent(throwable))

                        )
        );
    }
}
