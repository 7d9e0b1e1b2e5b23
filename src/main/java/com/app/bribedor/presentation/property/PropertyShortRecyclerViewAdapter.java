/*
 * Binds properties to compact item rows, with a single row-click path: each tap posts the row view
 * and its property to the injected EventBus, and whoever subscribes to that bus handles it.
 * setProperties swaps the whole list and redraws every row.
 */
package com.app.bribedor.presentation.property;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bribedor.R;
import com.app.bribedor.databinding.RecyclerItemPropertyShortBinding;
import com.app.bribedor.presentation.property.event.PropertyItemClickEvent;
import com.bribedor.domain.property.Property;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PropertyShortRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Starts empty, so the list shows no rows before the first setProperties call.
     */
    private List<Property> properties = new ArrayList<>();
    private EventBus eventBus;

    public PropertyShortRecyclerViewAdapter(EventBus eventBus)
    {
        this.eventBus = eventBus;
    }

    /**
     * Keeps the given list reference rather than a copy and redraws all rows; the list must not be
     * null, since getItemCount reads its size.
     */
    public void setProperties(List<Property> properties)
    {
        this.properties = properties;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        RecyclerItemPropertyShortBinding binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.getContext()),
            R.layout.recycler_item_property_short, parent, false);
        return new ViewHolder(binding, eventBus);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position)
    {
        ((ViewHolder) viewHolder).bind(properties.get(position));
    }

    @Override
    public int getItemCount()
    {
        return properties.size();
    }

    private static class ViewHolder extends RecyclerView.ViewHolder
    {
        private RecyclerItemPropertyShortBinding binding;
        private EventBus eventBus;

        public ViewHolder(RecyclerItemPropertyShortBinding binding, EventBus eventBus)
        {
            super(binding.getRoot());

            this.binding = binding;
            this.eventBus = eventBus;
        }

        /**
         * Called again each time a holder is recycled, and replaces the click listener so a tap
         * reports the property bound at that moment.
         */
        public void bind(Property property)
        {
            binding.setProperty(property);

            binding.getRoot().setOnClickListener(view ->
            {
                eventBus.post(new PropertyItemClickEvent(view, property));
            });
        }
    }
}
