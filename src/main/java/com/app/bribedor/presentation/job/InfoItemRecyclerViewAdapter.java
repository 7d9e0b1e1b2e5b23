package com.app.bribedor.presentation.job;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bribedor.R;
import com.app.bribedor.databinding.RecyclerItemInfoItemBinding;
import com.bribedor.domain.model.InfoItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a job's more-info items as label and content rows. Rows are not clickable.
 */
public class InfoItemRecyclerViewAdapter extends RecyclerView.Adapter<InfoItemRecyclerViewAdapter.ViewHolder> {

    private List<InfoItem> items = new ArrayList<>();

    /**
     * Replaces the whole list; null shows no rows.
     */
    public void setItems(List<InfoItem> items) {
        this.items = items != null ? items : new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerItemInfoItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.recycler_item_info_item, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private RecyclerItemInfoItemBinding binding;

        ViewHolder(RecyclerItemInfoItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(InfoItem item) {
            binding.tvLabel.setText(item.getLabel());
            binding.tvContent.setText(item.getContent());
        }
    }
}
