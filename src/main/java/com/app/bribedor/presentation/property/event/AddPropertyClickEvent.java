/*
 * Fieldless marker event; its type alone is the whole message.
 */
package com.app.bribedor.presentation.property.event;

public class AddPropertyClickEvent {
}
