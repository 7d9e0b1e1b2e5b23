/*
 * Carries one int, stringId, kept as given; nothing here checks its value.
 */
package com.app.bribedor.presentation.property.event;

public class ValidationMessageEvent {

    private int stringId;

    public ValidationMessageEvent(int stringId) {
        this.stringId = stringId;
    }

    public int getStringId() {
        return stringId;
    }

}
