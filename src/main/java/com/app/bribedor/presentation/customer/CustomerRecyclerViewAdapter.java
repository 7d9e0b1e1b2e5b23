/*
 * Adapts a list of customers to RecyclerView rows inflated with data binding, one Customer per
 * row. setCustomers swaps the whole list and redraws every row. onBindViewHolder looks up each
 * row's customer by position in that list. Each holder keeps the EventBus given to the adapter,
 * and a tapped row posts a CustomerListItemClickEvent carrying the tapped view and that customer.
 */
package com.app.bribedor.presentation.customer;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bribedor.R;
import com.app.bribedor.databinding.RecyclerItemCustomerBinding;
import com.app.bribedor.presentation.customer.event.CustomerListItemClickEvent;
import com.bribedor.domain.customer.Customer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Lists customers. Row taps are posted as CustomerListItemClickEvent on the event bus.
 */
public class CustomerRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty, so getItemCount returns 0 until setCustomers is called. The list passed in is
     * held by reference, not copied.
     */
    private List<Customer> customers = new ArrayList<>();
    private EventBus eventBus;

    public CustomerRecyclerViewAdapter(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    /**
     * Replaces the list and calls notifyDataSetChanged, so every visible row is rebound. No
     * per-item diff or animation is computed.
     */
    public void setCustomers(List<Customer> customers) {
        this.customers = customers;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        RecyclerItemCustomerBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.recycler_item_customer, parent, false);
        return new ViewHolder(binding, eventBus);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ((ViewHolder) viewHolder).bind(customers.get(position));
    }

    @Override
    public int getItemCount() {
        return customers.size();
    }

    private static class ViewHolder extends RecyclerView.ViewHolder {
        private RecyclerItemCustomerBinding binding;
        private EventBus eventBus;

        ViewHolder(RecyclerItemCustomerBinding binding, EventBus eventBus) {
            super(binding.getRoot());

            this.binding = binding;
            this.eventBus = eventBus;
        }

        void bind(Customer customer) {
            // The binding fills name, address, phone and the tag row (view_customer_tag).
            binding.setCustomer(customer);

            // The listener is set again on each bind, so a recycled holder posts the customer it
            // shows now, not the one it first showed.
            binding.getRoot().setOnClickListener(view ->
                    eventBus.post(new CustomerListItemClickEvent(view, customer)));
        }
    }
}
