/*
 * Shows a list of measurements in a RecyclerView, with each row inflated from a data-bound layout
 * and bound to its Measurement. Taps and long presses are not handled here. Instead, each row
 * posts a click or long-click event carrying its measurement on the EventBus that the adapter
 * passes to every holder it creates.
 */
package com.app.bribedor.presentation.measurement;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bribedor.R;
import com.app.bribedor.databinding.RecyclerItemMeasurementBinding;
import com.app.bribedor.presentation.measurement.event.MeasurementItemClickEvent;
import com.app.bribedor.presentation.measurement.event.MeasurementItemLongClickEvent;
import com.bribedor.domain.measurement.Measurement;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MeasurementRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private EventBus eventBus;
    private List<Measurement> measurements = new ArrayList<>();

    public MeasurementRecyclerViewAdapter(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    /**
     * Keeps the given list reference, not a copy, and redraws every row. The list must not be
     * null, because getItemCount calls size on it.
     */
    public void setMeasurements(List<Measurement> measurements) {
        this.measurements = measurements;
        notifyDataSetChanged();
    }

    /**
     * Inflates the row through DataBindingUtil without attaching it to parent, since RecyclerView
     * attaches the view itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerItemMeasurementBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.recycler_item_measurement, parent, false);

        return new ViewHolder(binding, eventBus);
    }

    /**
     * The cast holds because onCreateViewHolder only ever returns this ViewHolder type.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bind(measurements.get(position));
    }

    @Override
    public int getItemCount() {
        return measurements.size();
    }

    private static class ViewHolder extends RecyclerView.ViewHolder {
        private RecyclerItemMeasurementBinding binding;
        private EventBus eventBus;

        public ViewHolder(RecyclerItemMeasurementBinding binding, EventBus eventBus) {
            super(binding.getRoot());
            this.binding = binding;
            this.eventBus = eventBus;
        }

        /**
         * Listeners are set again on every bind, replacing those left from the row's previous
         * measurement. Returning true from the long-click listener consumes the press, so no
         * ordinary click follows it.
         */
        void bind(Measurement measurement) {
            binding.setMeasurement(measurement);
            binding.getRoot().setOnClickListener(view -> eventBus.post(new MeasurementItemClickEvent(measurement)));
            binding.getRoot().setOnLongClickListener((view -> {
                eventBus.post(new MeasurementItemLongClickEvent(measurement));
                return true;
            }));
        }
    }
}
