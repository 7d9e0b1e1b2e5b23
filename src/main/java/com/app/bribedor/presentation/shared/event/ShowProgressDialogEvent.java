/*
 * Event object carrying a single int id, fixed at construction and read through getStringId.
 */
package com.app.bribedor.presentation.shared.event;

public class ShowProgressDialogEvent {

    private int stringId;

    public ShowProgressDialogEvent(int stringId) {
        this.stringId = stringId;
    }

    public int getStringId() {
        return stringId;
    }

}
