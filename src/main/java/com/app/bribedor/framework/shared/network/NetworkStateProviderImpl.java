/*
 * Reports whether the device has a connected active network, asking the system ConnectivityManager
 * through the injected Context on every call, so nothing is cached. A null Context, a missing
 * connectivity service or no active network each give false instead of an error.
 */
package com.app.bribedor.framework.shared.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.bribedor.data.NetworkStateProvider;

import javax.inject.Inject;

public class NetworkStateProviderImpl implements NetworkStateProvider {

    private final Context context;

    @Inject
    public NetworkStateProviderImpl(Context context) {
        this.context = context;
    }

    @Override
    public boolean isConnected() {
        if (context == null) {
            return false;
        } else {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) {
                return false;
            } else {
                // This is null when the device has no default network at all.
                NetworkInfo info = cm.getActiveNetworkInfo();
                if (info == null) {
                    return false;
                } else if (!info.isConnected()) {
                    return false;
                } else {
                    info.isRoaming();
                    return true;
                }
            }
        }
    }
}
