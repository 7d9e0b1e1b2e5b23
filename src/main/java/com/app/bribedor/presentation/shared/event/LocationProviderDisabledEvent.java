/*
 * Event object holding one provider name string, set once in the constructor and read back.
 */
package com.app.bribedor.presentation.shared.event;

public class LocationProviderDisabledEvent {

    private String provider;

    public LocationProviderDisabledEvent(String provider) {
        this.provider = provider;
    }

    public String getProvider() {
        return provider;
    }

}
