/*
 * Base adapter for job lists that turns swipes into job actions and announces them on an EventBus.
 * Subclasses supply only the position-to-job lookup. Each swipe handler records the direction, the
 * row position and the job before it posts, so that state is in place when the event goes out. A
 * right swipe changes the job's status and posts a ChangeJobStatusEvent. A left swipe posts a
 * StartMapIntentEvent for the job's property.
 */
package com.app.bribedor.presentation.job;

import androidx.recyclerview.widget.RecyclerView;

import com.app.bribedor.presentation.job.event.ChangeJobStatusEvent;
import com.app.bribedor.presentation.job.event.StartMapIntentEvent;
import com.bribedor.domain.job.Job;
import com.bribedor.domain.job.JobStatus;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseJobRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected static final int SWIPE_DIRECTION_LEFT = 1;
    protected static final int SWIPE_DIRECTION_RIGHT = 2;

    private EventBus eventBus;

    /**
     * -1 means no swipe has been recorded yet.
     */
    private int lastSwipedPosition = -1;
    private Job lastSwipedJob;
    private int swipeDirection;

    BaseJobRecyclerViewAdapter(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    public EventBus getEventBus() {
        return eventBus;
    }

    int getLastSwipedPosition() {
        return lastSwipedPosition;
    }

    protected int getSwipeDirection() {
        return swipeDirection;
    }

    void setLastSwipedPosition(int pos) {
        lastSwipedPosition = pos;
    }

    Job getLastSwipedJob() {
        return lastSwipedJob;
    }

    protected abstract Job getJobByPosition(int position);

    /**
     * ACTIVE becomes COMPLETED, and COMPLETED or CANCELLED become ACTIVE, so repeated right swipes
     * toggle a job back and forth; any other status is left as is, but the event is still posted.
     */
    void onRightSwipe(int pos) {
        swipeDirection = SWIPE_DIRECTION_RIGHT;
        lastSwipedPosition = pos;
        Job job = getJobByPosition(pos);

        switch (job.getStatus()) {
            case ACTIVE:
                // The job object is changed in place, so the posted event carries the
                // already-updated status.
                job.setStatus(JobStatus.COMPLETED);
                break;
            case COMPLETED:
                job.setStatus(JobStatus.ACTIVE);
                break;
            case CANCELLED:
                job.setStatus(JobStatus.ACTIVE);
                break;
        }

        lastSwipedJob = job;

        eventBus.post(new ChangeJobStatusEvent(job));
    }

    /**
     * The job's status is not touched; only the swipe state is recorded before the map event is
     * posted.
     */
    void onLeftSwipe(int pos) {
        swipeDirection = SWIPE_DIRECTION_LEFT;
        lastSwipedPosition = pos;
        lastSwipedJob = getJobByPosition(pos);

        eventBus.post(new StartMapIntentEvent(lastSwipedJob.getProperty()));
    }
}
