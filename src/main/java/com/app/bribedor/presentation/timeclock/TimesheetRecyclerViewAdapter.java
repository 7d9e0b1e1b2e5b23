/*
 * Lists timesheets by handing each one to the row layout's data binding variable, which fills in
 * the row's fields. The EventBus is passed to every row holder, but the holders do not use it in
 * bind.
 */
package com.app.bribedor.presentation.timeclock;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bribedor.R;
import com.app.bribedor.databinding.RecyclerItemTimesheetBinding;
import com.bribedor.domain.timeclock.Timesheet;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TimesheetRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Timesheet> timesheets = new ArrayList<>();
    private EventBus eventBus;

    TimesheetRecyclerViewAdapter(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    /**
     * Swaps in the caller's list reference and redraws every row.
     */
    public void setTimesheets(List<Timesheet> timesheetList) {
        this.timesheets = timesheetList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        RecyclerItemTimesheetBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.recycler_item_timesheet, parent, false);
        return new ViewHolder(binding, eventBus);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates this ViewHolder type.
        ViewHolder timesheetItemViewHolder = (ViewHolder) holder;
        timesheetItemViewHolder.bind(timesheets.get(position));
    }

    @Override
    public int getItemCount() {
        return timesheets.size();
    }

    @Override
    public long getItemId(int position) {
        // Item ids equal adapter positions, so an item's id changes whenever the list is reordered
        // or replaced.
        return position;
    }

    private static class ViewHolder extends RecyclerView.ViewHolder {

        private RecyclerItemTimesheetBinding binding;
        private EventBus eventBus;

        public ViewHolder(RecyclerItemTimesheetBinding binding, EventBus eventBus) {
            super(binding.getRoot());
            this.binding = binding;
            this.eventBus = eventBus;
        }

        void bind(Timesheet timesheet) {
            binding.setTimesheet(timesheet);
        }
    }
}
