package com.app.bribedor.presentation.customer.event;

/**
 * Event sent when Call button is clicked in customer details.
 *
 */
public class PhoneCallEvent {
    /**
     * Stored as given; no check for null or empty.
     */
    private String phone;

    public PhoneCallEvent(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }
}
