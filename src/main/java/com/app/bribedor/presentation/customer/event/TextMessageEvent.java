package com.app.bribedor.presentation.customer.event;

/**
 * Event sent when Message button is clicked in customer details.
 *
 */
public class TextMessageEvent {
    /**
     * Stored as given; no check for null or empty.
     */
    private String phone;

    public TextMessageEvent(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }
}
