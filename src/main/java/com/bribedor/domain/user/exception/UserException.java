/*
 * Checked exception that carries only a message; callers must declare or catch it.
 */
package com.bribedor.domain.user.exception;

public class UserException extends Exception {
    public UserException(String message) {
        super(message);
    }
}
