/*
 * Pairs a local record id with the customer the server returned, so a local store can overwrite
 * that record with the server's data.
 */
package com.bribedor.data.customer;

import com.bribedor.data.shared.specification.Specification;
import com.bribedor.domain.customer.Customer;

public class UpdateCustomerByLocalIdSpecification implements Specification {

    private long localId;
    private Customer serverCustomer;

    public UpdateCustomerByLocalIdSpecification(long localId, Customer serverCustomer) {
        this.localId = localId;
        this.serverCustomer = serverCustomer;
    }

    public long getLocalId() {
        return localId;
    }

    public Customer getServerCustomer() {
        return serverCustomer;
    }
}
