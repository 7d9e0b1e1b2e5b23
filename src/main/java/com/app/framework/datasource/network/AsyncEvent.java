/*
 * Represents the state of an asynchronous operation as Loading, Success with a result, or Failure
 * with a Throwable. The private constructor limits subclasses to the ones nested here, so callers
 * can branch on them with instanceof.
 */
package com.app.framework.datasource.network;

public class AsyncEvent<T> {

  private AsyncEvent() {
  }

  public static class Loading<T> extends AsyncEvent<T> {
  }

  public static class Success<T> extends AsyncEvent<T> {

    private final T result;

    public Success(T result) {
      this.result = result;
    }

    public T getResult() {
      return result;
    }
  }

  public static class Failure<T> extends AsyncEvent<T> {

    private final Throwable error;

    public Failure(Throwable error) {
      this.error = error;
    }

    public Throwable getError() {
      return error;
    }
  }
}
