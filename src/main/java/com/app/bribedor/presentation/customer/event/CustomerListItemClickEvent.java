/*
 * Carries a clicked list row's view and its customer to event bus subscribers; CustomersFragment
 * reads only the customer's id to open the details screen.
 */
package com.app.bribedor.presentation.customer.event;

import android.view.View;

import com.bribedor.domain.customer.Customer;

/**
 * Event sent when customer list item is clicked.
 *
 */
public class CustomerListItemClickEvent {
    private View view;
    private Customer customer;

    public CustomerListItemClickEvent(View view, Customer customer) {
        this.view = view;
        this.customer = customer;
    }

    public View getView() {
        return view;
    }

    public Customer getCustomer() {
        return customer;
    }
}
