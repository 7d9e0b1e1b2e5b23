/*
 * Empty signal, posted only after saveBeforeAfter's repository write completes.
 */
package com.app.bribedor.presentation.beforeafter.event;

public class BeforeAfterPhotoSavedEvent {
    public BeforeAfterPhotoSavedEvent() {
    }
}
