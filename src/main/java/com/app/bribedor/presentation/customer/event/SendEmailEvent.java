package com.app.bribedor.presentation.customer.event;

/**
 * Event sent when Email button is clicked in customer details.
 *
 */
public class SendEmailEvent {
    private String email;

    public SendEmailEvent(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }
}
