package com.app.bribedor.presentation.note.event;

/**
 * Carries no data; posting it on the event bus is the whole signal.
 */
public class AddAttachmentEvent {
}
