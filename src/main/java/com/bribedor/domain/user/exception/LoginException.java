/*
 * Checked exception that carries only a message; callers must declare or catch it.
 */
package com.bribedor.domain.user.exception;

public class LoginException extends Exception {
    public LoginException(String message) {
        super(message);
    }
}
