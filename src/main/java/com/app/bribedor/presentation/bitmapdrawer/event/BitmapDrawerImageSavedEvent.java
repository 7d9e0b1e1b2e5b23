/*
 * Signals a finished save and carries the written path, which onBitmapSaved does not read.
 */
package com.app.bribedor.presentation.bitmapdrawer.event;

public class BitmapDrawerImageSavedEvent {
    private String filePath;

    public BitmapDrawerImageSavedEvent(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }
}
