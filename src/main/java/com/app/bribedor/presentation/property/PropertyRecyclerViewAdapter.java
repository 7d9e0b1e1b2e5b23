/*
 * Binds a list of properties to full item rows. Clicks are not handled here; they are posted to
 * the injected EventBus. An image tap posts the image view, the property and its position; a tap
 * anywhere else on the row posts the row view and the property. setProperties swaps the whole list
 * and redraws every row.
 */
package com.app.bribedor.presentation.property;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bribedor.R;
import com.app.bribedor.databinding.RecyclerItemPropertyBinding;
import com.app.bribedor.presentation.property.event.PropertyItemClickEvent;
import com.app.bribedor.presentation.property.event.PropertyItemImageClickEvent;
import com.bribedor.domain.property.Property;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PropertyRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Starts empty, so the list shows no rows before the first setProperties call.
     */
    private List<Property> properties = new ArrayList<>();
    private EventBus eventBus;

    PropertyRecyclerViewAdapter(EventBus eventBus)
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
        RecyclerItemPropertyBinding binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.getContext()),
            R.layout.recycler_item_property, parent, false);
        return new ViewHolder(binding, eventBus);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position)
    {
        ((ViewHolder) viewHolder).bind(properties.get(position), position);
    }

    @Override
    public int getItemCount()
    {
        return properties.size();
    }

    private static class ViewHolder extends RecyclerView.ViewHolder
    {
        private RecyclerItemPropertyBinding binding;
        private EventBus eventBus;

        public ViewHolder(RecyclerItemPropertyBinding binding, EventBus eventBus)
        {
            super(binding.getRoot());

            this.binding = binding;
            this.eventBus = eventBus;
        }

        /**
         * Called again each time a holder is recycled. Both listeners are replaced, so each click
         * reports the property and position of the current bind.
         */
        void bind(Property property, int position)
        {
            binding.setProperty(property);

            binding.image.setOnClickListener(view ->
            {
                // The image view is included so the receiver can use the tapped view itself.
                eventBus.post(new PropertyItemImageClickEvent(binding.image, property, position));
            });

            binding.getRoot().setOnClickListener(view ->
            {
                eventBus.post(new PropertyItemClickEvent(view, property));
            });
        }
    }
}
