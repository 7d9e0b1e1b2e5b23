/*
 * Empty signal, posted after the view model records which photo was tapped.
 */
package com.app.bribedor.presentation.beforeafter.event;

public class BeforeAfterImageClickEvent {
    public BeforeAfterImageClickEvent() {
    }
}
