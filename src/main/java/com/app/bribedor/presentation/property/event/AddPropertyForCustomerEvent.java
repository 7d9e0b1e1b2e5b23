/*
 * Carries one customer id as a primitive long, so the value can never be null.
 */
package com.app.bribedor.presentation.property.event;

public class AddPropertyForCustomerEvent {

    private long customerId;

    public AddPropertyForCustomerEvent(long customerId) {
        this.customerId = customerId;
    }

    public long getCustomerId() {
        return customerId;
    }

}
