/*
 * Reports, as a boolean, whether a network connection is available.
 */
package com.bribedor.data;

public interface NetworkStateProvider {
    boolean isConnected();
}
