package com.bribedor.domain.network;

/**
 * A failed server call: the HTTP status code (0 when no response arrived) and the cause.
 */
public class HttpError {

    private final int code;
    private final Throwable throwable;

    private HttpError(int code, Throwable throwable) {
        this.code = code;
        this.throwable = throwable;
    }

    public static HttpError by(int code, Throwable throwable) {
        return new HttpError(code, throwable);
    }

    public int getCode() {
        return code;
    }

    public Throwable getThrowable() {
        return throwable;
    }
}
