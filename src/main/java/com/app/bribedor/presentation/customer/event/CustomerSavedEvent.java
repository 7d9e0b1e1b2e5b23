package com.app.bribedor.presentation.customer.event;

/**
 * Event sent when customer changes are committed to the repository.
 *
 */
public class CustomerSavedEvent {
}
