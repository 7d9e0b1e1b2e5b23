/*
 * Carries one number string, set at construction and read through getNumber.
 */
package com.app.bribedor.presentation.job.event;

public class CallClickEvent {

    private String number;

    public CallClickEvent(String number) {
        this.number = number;
    }

    public String getNumber() {
        return number;
    }

}
