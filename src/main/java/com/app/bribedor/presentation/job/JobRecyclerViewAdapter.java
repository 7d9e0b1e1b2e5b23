/*
 * Turns jobs into RecyclerView rows in one of two modes, each switched on by the method that loads
 * the data. setJobs builds a list view with header rows before runs of completed or cancelled
 * jobs, and setRouteItems builds a route view of plain numbered rows with no headers.
 * getItemViewType and onBindViewHolder both read isRouteEnabled and each item's header flag to
 * pick the layout, so they must stay in step with what the loaders put in items. Row clicks and
 * long clicks are posted to the EventBus from the base class, and a set of selected jobs drives
 * the row highlight. After a swipe recorded in the base class, only the affected rows are
 * refreshed instead of the whole list.
 */
package com.app.bribedor.presentation.job;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bribedor.R;
import com.app.bribedor.databinding.RecyclerHeaderJobBinding;
import com.app.bribedor.databinding.RecyclerItemJobBinding;
import com.app.bribedor.databinding.RecyclerItemRouteItemBinding;
import com.app.bribedor.presentation.job.event.JobItemClickEvent;
import com.app.bribedor.presentation.job.event.JobItemLongClickEvent;
import com.app.bribedor.presentation.job.model.JobRecyclerItem;
import com.bribedor.domain.job.Job;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class JobRecyclerViewAdapter extends BaseJobRecyclerViewAdapter {

    private Context context;
    private List<JobRecyclerItem> items = new ArrayList<>();
    /**
     * Set by setJobs and setRouteItems; while true every row uses the route layout.
     */
    private boolean isRouteEnabled = false;
    /**
     * Jobs highlighted in list mode, matched with contains and so by Job equality.
     */
    private List<Job> selectedJobs = new ArrayList<>();


    JobRecyclerViewAdapter(Context context, EventBus eventBus) {
        super(eventBus);

        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Adds the job when it is selected and not yet present, otherwise removes it, then redraws
     * only the row at position so its background follows.
     */
    public void setJobSelected(Job job, boolean selected, int position) {
        if(selected && !selectedJobs.contains(job)) {
            selectedJobs.add(job);
        } else {
            selectedJobs.remove(job);
        }

        notifyItemChanged(position);
    }

    public void dropSelections() {
        selectedJobs.clear();
        notifyDataSetChanged();
    }


    @Override
    protected Job getJobByPosition(int position) {
        return items.get(position).getJob();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // View types are layout ids, so each case both identifies and inflates the row layout.
        switch (viewType) {
            case R.layout.recycler_item_job:
                return new ViewHolderJob(DataBindingUtil.inflate(inflater, R.layout.recycler_item_job, parent, false), getEventBus());

            case R.layout.recycler_header_job:
                return new ViewHolderHeader(DataBindingUtil.inflate(inflater, R.layout.recycler_header_job, parent, false));

            case R.layout.recycler_item_route_item:
                return new ViewHolderRouteItem(DataBindingUtil.inflate(inflater, R.layout.recycler_item_route_item, parent, false), getEventBus());

            default:
                throw new IllegalStateException("ViewType is not declared");
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        JobRecyclerItem item = items.get(position);
        // The casts rely on getItemViewType having chosen the matching holder for this position.
        if(item.isSectionHeader()) {
            ((ViewHolderHeader) holder).bind(item.getTitle());
        } else if(isRouteEnabled) {
            ((ViewHolderRouteItem) holder).bind(item.getJob(), position);
        } else {
            ((ViewHolderJob) holder).bind(item.getJob(), position, selectedJobs);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Route mode never adds headers, so every row there is a route item.
        if(isRouteEnabled) {
            return R.layout.recycler_item_route_item;
        }

        return items.get(position).isSectionHeader() ? R.layout.recycler_header_job : R.layout.recycler_item_job;
    }


    public void setJobs(List<Job> jobs) {
        isRouteEnabled = false;

        int oldSize = items.size();
        items.clear();

        // Headers go before the first job of each completed or cancelled run; active jobs get
        // none. For example, statuses ACTIVE, COMPLETED, COMPLETED, CANCELLED give six rows: job,
        // completed header, job, job, cancelled header, job.
        for(int i=0; i != jobs.size(); i++) {
            Job job = jobs.get(i);
            switch (job.getStatus()) {
                case COMPLETED:
                    if(i > 0) {
                        Job previousJob = jobs.get(i-1);
                        if(job.getStatus() != previousJob.getStatus()) {
                            items.add(JobRecyclerItem.createHeader(context.getString(R.string.recycler_header_completed)));
                        }
                    } else {
                        items.add(JobRecyclerItem.createHeader(context.getString(R.string.recycler_header_completed)));
                    }
                    break;

                case CANCELLED:
                    if(i > 0) {
                        Job previousJob = jobs.get(i-1);
                        if(job.getStatus() != previousJob.getStatus()) {
                            items.add(JobRecyclerItem.createHeader(context.getString(R.string.recycler_header_cancelled)));
                        }
                    } else {
                        items.add(JobRecyclerItem.createHeader(context.getString(R.string.recycler_header_cancelled)));
                    }
                    break;
            }


            items.add(JobRecyclerItem.createItem(job));
        }


        // A recorded swipe position triggers targeted notifications instead of a full refresh; the
        // position is reset to -1 afterwards so the next load refreshes everything.
        if(getLastSwipedPosition() > -1) {
            if(getSwipeDirection() == 1) {
                Log.d("My", "NotifyItemChanged()");
                notifyItemChanged(getLastSwipedPosition());
            } else {
                int newPosition = calcSwipedToRightNewPosition();
                // A move is reported only when the swiped job is found again and the row count has
                // not changed; otherwise row positions may have shifted and the whole list is
                // refreshed.
                if(newPosition > -1 && items.size() == oldSize) {
                    Log.d("My", "NotifyItemRemoved() && NotifyItemInserted()");
                    notifyItemRemoved(getLastSwipedPosition());
                    notifyItemInserted(newPosition);
                } else {
                    notifyDataSetChanged();
                }

                // Header rows are redrawn because a job moving between runs can change which
                // header belongs where.
                for(int i=0; i != items.size(); i++) {
                    if(items.get(i).isSectionHeader()) {
                        notifyItemChanged(i);
                    }
                }
            }

            setLastSwipedPosition(-1);
        } else {
            notifyDataSetChanged();
        }
    }


    /**
     * Replaces all rows with one row per job and no headers, in the given order.
     */
    void setRouteItems(List<Job> items) {
        isRouteEnabled = true;

        this.items.clear();

        for(Job job : items) {
            this.items.add(JobRecyclerItem.createItem(job));
        }

        if(getLastSwipedPosition() > -1) {
            notifyItemChanged(getLastSwipedPosition());
            setLastSwipedPosition(-1);
        } else {
            notifyDataSetChanged();
        }
    }


    /**
     * Finds the row that now holds the last swiped job by comparing job ids and skipping headers,
     * or returns -1 when no swiped job is recorded or it is no longer listed.
     */
    private int calcSwipedToRightNewPosition() {
        if(getLastSwipedJob() == null) {
            return -1;
        }

        for(int i=0; i != items.size(); i++) {
            JobRecyclerItem item = items.get(i);
            if(!item.isSectionHeader() && this.getLastSwipedJob().getId() == item.getJob().getId()) {
                return i;
            }
        }

        return -1;
    }


    public static class ViewHolderJob extends RecyclerView.ViewHolder {
        private RecyclerItemJobBinding binding;
        private EventBus eventBus;

        ViewHolderJob(RecyclerItemJobBinding binding, EventBus eventBus) {
            super(binding.getRoot());

            this.binding = binding;
            this.eventBus = eventBus;
        }

        public RecyclerItemJobBinding getBinding() {
            return binding;
        }

        public void bind(Job job, int position, List<Job> selectedJobs) {
            binding.setJob(job);
            // Selected rows get a flat grey background; the rest use the default selector.
            binding.layoutRoot.setBackgroundResource(selectedJobs.contains(job) ? R.color.grey_300 : R.drawable.selector_list_item_default);
            // getAdapterPosition is read at click time, so the event carries the row's current
            // position even if rows moved after binding.
            binding.layoutRoot.setOnClickListener(view -> eventBus.post(new JobItemClickEvent(view, job, getAdapterPosition())));
            binding.layoutRoot.setOnLongClickListener(view -> {
                eventBus.post(new JobItemLongClickEvent(view, job, getAdapterPosition()));
                return true;
            });
        }
    }


    public static class ViewHolderHeader extends RecyclerView.ViewHolder {
        private RecyclerHeaderJobBinding binding;

        ViewHolderHeader(RecyclerHeaderJobBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(String title) {
            binding.setTitle(title);
        }
    }


    public static class ViewHolderRouteItem extends RecyclerView.ViewHolder {
        private RecyclerItemRouteItemBinding binding;
        private EventBus eventBus;

        ViewHolderRouteItem(RecyclerItemRouteItemBinding binding, EventBus eventBus) {
            super(binding.getRoot());

            this.binding = binding;
            this.eventBus = eventBus;
        }

        void bind(Job job, int position) {
            binding.setJob(job);
            // Route numbers are one-based, matching the numbers on the map markers.
            binding.position.setText(String.valueOf(position+1));
            // Unlike list rows, the click reports the position captured at bind time.
            binding.getRoot().setOnClickListener(view -> eventBus.post(new JobItemClickEvent(view, job, position)));
        }
    }


}
