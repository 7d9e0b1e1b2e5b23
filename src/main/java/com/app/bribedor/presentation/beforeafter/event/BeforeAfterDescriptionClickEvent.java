/*
 * BeforeAfterPhotoViewModel posts this when a description is tapped, with a string resource id for
 * the title and the current text.
 */
package com.app.bribedor.presentation.beforeafter.event;

public class BeforeAfterDescriptionClickEvent {
    private int titleId;
    private String initialText;

    public BeforeAfterDescriptionClickEvent(int titleId, String initialText) {
        this.titleId = titleId;
        this.initialText = initialText;
    }

    public int getTitleId() {
        return titleId;
    }

    public String getInitialText() {
        return initialText;
    }
}
