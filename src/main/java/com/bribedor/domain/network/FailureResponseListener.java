/*
 * Single-method callback that receives an HttpError, so a lambda can implement it.
 */
package com.bribedor.domain.network;

@FunctionalInterface
public interface FailureResponseListener {
    void onFailure(HttpError error);
}
