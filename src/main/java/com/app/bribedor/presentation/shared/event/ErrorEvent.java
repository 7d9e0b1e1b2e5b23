package com.app.bribedor.presentation.shared.event;

/**
 * Event carrying an error to show or report; BaseActivity and BaseFragment receive it.
 */
public class ErrorEvent {

    private Throwable throwable;

    public ErrorEvent(Throwable throwable) {
        this.throwable = throwable;
    }

    public Throwable getThrowable() {
        return throwable;
    }

}
