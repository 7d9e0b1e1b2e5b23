/*
 * Checked exception whose message is always the fixed text passed to super.
 */
package com.bribedor.domain.exception;

public class NoInternetException extends Exception {
    public NoInternetException() {
        super("No internet exception");
    }
}
