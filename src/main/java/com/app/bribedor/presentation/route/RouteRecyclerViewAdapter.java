/*
 * Shows a list of routes in a RecyclerView, binding each route to a data-bound row. Rows post a
 * RouteItemClickEvent carrying their route on the EventBus given to the adapter, leaving the
 * reaction to whoever subscribes.
 */
package com.app.bribedor.presentation.route;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bribedor.R;
import com.app.bribedor.databinding.RecyclerItemRouteBinding;
import com.app.bribedor.presentation.route.event.RouteItemClickEvent;
import com.bribedor.domain.route.Route;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RouteRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty so the list shows nothing until setRoutes supplies data.
     */
    private List<Route> routes = new ArrayList<>();

    private EventBus eventBus;

    RouteRecyclerViewAdapter(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    /**
     *  Replaces the routes shown and refreshes the list
     *  @param routes list of routes
     */
    public void setRoutes(List<Route> routes) {
        // Keeps the given list itself, not a copy.
        this.routes = routes;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerItemRouteBinding binding = DataBindingUtil
                                                .inflate(LayoutInflater.from(parent.getContext()), R.layout.recycler_item_route, parent, false);
        return new ViewHolder(binding, eventBus);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The cast holds because onCreateViewHolder only returns this class's ViewHolder.
        viewHolder.bind(routes.get(position));
    }

    @Override
    public int getItemCount() {
        return routes.size();
    }

    private static class ViewHolder extends RecyclerView.ViewHolder {

        private RecyclerItemRouteBinding binding;
        private EventBus eventBus;

        public ViewHolder(RecyclerItemRouteBinding binding, EventBus eventBus) {
            super(binding.getRoot());
            this.binding = binding;
            this.eventBus = eventBus;
        }

        /**
         * The click listener is set again on every bind because holders are reused for other
         * positions; the lambda captures the route bound now.
         */
        void bind(Route route) {
            binding.setRoute(route);

            binding.getRoot().setOnClickListener(v -> eventBus.post(new RouteItemClickEvent(route)));
        }
    }
}
