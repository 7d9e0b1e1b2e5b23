/*
 * Event object holding one provider name, assigned in the constructor and only read afterward.
 */
package com.app.bribedor.presentation.shared.event;

public class LocationProviderEnabledEvent {

    private String provider;

    public LocationProviderEnabledEvent(String provider) {
        this.provider = provider;
    }

    public String getProvider() {
        return provider;
    }

}
