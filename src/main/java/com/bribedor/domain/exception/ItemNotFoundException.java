/*
 * Checked exception, so callers must catch or declare it; the detail message is optional.
 */
package com.bribedor.domain.exception;

public class ItemNotFoundException extends Exception {
    public ItemNotFoundException() {
        super();
    }

    public ItemNotFoundException(String message) {
        super(message);
    }
}
