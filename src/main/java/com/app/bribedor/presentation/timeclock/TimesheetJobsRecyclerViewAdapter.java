/*
 * Shows the jobs offered on the timesheet options screen, one row per job with its name, an
 * optional address line and an optional customer name. A tap on a row posts a
 * TimesheetJobItemClickEvent carrying that job on the injected EventBus, and the hosting screen
 * turns it into a timesheet.
 */
package com.app.bribedor.presentation.timeclock;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bribedor.R;
import com.app.bribedor.databinding.RecyclerItemTimeSheetOptionBinding;
import com.app.bribedor.presentation.timeclock.event.TimesheetJobItemClickEvent;
import com.bribedor.domain.customer.Customer;
import com.bribedor.domain.job.Job;
import com.bribedor.domain.property.Property;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TimesheetJobsRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Job> jobs;
    private EventBus eventBus;


    TimesheetJobsRecyclerViewAdapter(EventBus eventBus) {
        this.eventBus = eventBus;
        jobs = new ArrayList<>();
    }

    /**
     * Keeps the given list reference rather than a copy and rebinds every row, so the caller
     * should not change the list afterwards.
     */
    public void setJobs(List<Job> jobs) {
        this.jobs = jobs;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        RecyclerItemTimeSheetOptionBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.recycler_item_time_sheet_option, parent, false);
        return new TimesheetJobsRecyclerViewAdapter.ViewHolder(binding, eventBus);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates this ViewHolder type.
        ViewHolder timesheetItemViewHolder = (ViewHolder) holder;
        timesheetItemViewHolder.bind(jobs.get(position));
    }

    @Override
    public int getItemCount() {
        return jobs.size();
    }

    private static class ViewHolder extends RecyclerView.ViewHolder {

        private RecyclerItemTimeSheetOptionBinding binding;
        private EventBus eventBus;

        ViewHolder(RecyclerItemTimeSheetOptionBinding binding, EventBus eventBus) {
            super(binding.getRoot());
            this.binding = binding;
            this.eventBus = eventBus;
        }

        /**
         * Every branch sets visibility explicitly because holders are recycled; without this, a
         * row could keep the address or customer line of the job it showed before.
         */
        void bind(Job job) {
            binding.tvName.setText(job.getName());

            Property property = job.getProperty();
            if (property != null) {
                if (!TextUtils.isEmpty(property.getAddressLine1())) {
                    String address = property.getAddressLine1() + ", " + property.getCity();
                    binding.tvAddress.setText(address);
                    binding.tvAddress.setVisibility(View.VISIBLE);
                } else {
                    binding.tvAddress.setVisibility(View.GONE);
                }
            } else {
                binding.tvAddress.setVisibility(View.GONE);
            }

            Customer customer = job.getCustomer();
            if (customer != null) {
                // Missing first or last names become empty strings, and the trim removes the
                // joining space; e.g. first "Ana" with no last name gives "Ana", and two empty
                // names give "", which hides the view.
                String customerName = ((TextUtils.isEmpty(customer.getContactFirstName()) ? "" : customer.getContactFirstName()) + " " + (TextUtils.isEmpty(customer.getContactLastName()) ? "" : customer.getContactLastName())).trim();
                if (!TextUtils.isEmpty(customerName)) {
                    binding.tvCustomerName.setText(customerName);
                    binding.tvCustomerName.setVisibility(View.VISIBLE);
                } else {
                    binding.tvCustomerName.setVisibility(View.GONE);
                }
            } else {
                binding.tvCustomerName.setVisibility(View.GONE);
            }

            // The listener is replaced on each bind so that the posted event carries the job
            // currently shown in this recycled row.
            binding.getRoot().setOnClickListener(v -> eventBus.post(new TimesheetJobItemClickEvent(job)));
        }
    }
}
