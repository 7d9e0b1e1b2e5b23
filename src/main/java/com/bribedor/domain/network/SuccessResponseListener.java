/*
 * Generic single-method callback that receives a result of type T, so a lambda can implement it.
 */
package com.bribedor.domain.network;

@FunctionalInterface
public interface SuccessResponseListener<T> {
    void onResult(T result);
}
