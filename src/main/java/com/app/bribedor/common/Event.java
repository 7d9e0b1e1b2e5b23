package com.app.bribedor.common;

/**
 * A LiveData payload that is handled once: after a configuration change the observer receives the
 * same Event again, and getContentIfNotHandled() then returns null.
 */
public class Event<T> {

    private final T content;
    private boolean handled;

    public Event(T content) {
        this.content = content;
    }

    public T getContentIfNotHandled() {
        if (handled) {
            return null;
        }
        handled = true;
        return content;
    }
}
