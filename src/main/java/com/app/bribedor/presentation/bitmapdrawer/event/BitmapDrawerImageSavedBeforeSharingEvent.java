/*
 * Carries the saved JPEG's path to the fragment, which builds the share intent from it.
 */
package com.app.bribedor.presentation.bitmapdrawer.event;

public class BitmapDrawerImageSavedBeforeSharingEvent {
    private String filePath;

    public BitmapDrawerImageSavedBeforeSharingEvent(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }
}
