/*
 * Handles horizontal swipes on the jobs list; dragging is off. A right swipe paints the colour and
 * icon of the status the job would switch to: an active job shows the completed colour and check,
 * a completed or cancelled job shows the active colour and timer. When the swipe completes, it
 * calls adapter.onRightSwipe. A left swipe calls adapter.onLeftSwipe once, when the row passes a
 * distance threshold. On release, isSwipedBack makes the next convertToAbsoluteDirection return 0,
 * which leaves ItemTouchHelper no swipe direction, so the row moves back. Swipes are off in action
 * mode and on header rows.
 */
package com.app.bribedor.presentation.job;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bribedor.R;
import com.bribedor.domain.job.Job;

public class SwipeToChangeStatusCallback extends ItemTouchHelper.SimpleCallback {

    /**
     * In dp, scaled by density in use. At density 3 the icon is 216 px.
     */
    private static final int ICON_SIZE = 72;
    private static final int MARGIN = 16;
    /**
     * Raw pixels, not scaled. They stretch the background this far past the dragged edge.
     */
    private static final int BG_CORNER_OFFSET = 20;

    private ColorDrawable background;
    private Drawable completedDrawable;
    private Drawable activatedDrawable;
    private int activeColor;
    private int completedColor;
    private float density;
    private int iconSize;
    private BaseJobRecyclerViewAdapter adapter;
    private boolean isActionModeEnabled;
    private boolean isSwipedBack;
    private Drawable mapDrawable;
    /**
     * Keeps onLeftSwipe to one call per gesture. It is reset when the touch ends or is cancelled.
     */
    private boolean isOpenOnMapNotificationSent;

    SwipeToChangeStatusCallback(Context context, BaseJobRecyclerViewAdapter adapter) {
        // Drag flags 0 and both horizontal swipe directions.
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        this.adapter = adapter;

        final Resources resources = context.getResources();
        density = resources.getDisplayMetrics().density;
        iconSize = (int) (density * ICON_SIZE);

        activatedDrawable = ContextCompat.getDrawable(context, R.drawable.ic_timer_sand_white_72dp);
        completedDrawable = ContextCompat.getDrawable(context, R.drawable.ic_check_white_72dp);
        mapDrawable = ContextCompat.getDrawable(context, R.drawable.ic_google_maps_white_54dp);
        activeColor = ContextCompat.getColor(context, R.color.job_status_active);
        completedColor = ContextCompat.getColor(context, R.color.job_status_completed);
        background = new ColorDrawable(completedColor);
    }

    public void setAdapter(BaseJobRecyclerViewAdapter adapter) {
        this.adapter = adapter;
    }

    public void setActionModeEnabled(boolean actionModeEnabled) {
        isActionModeEnabled = actionModeEnabled;
    }

    @Override
    public int convertToAbsoluteDirection(int flags, int layoutDirection) {
        // One-shot: the flag is cleared here, so only the first call after a left release returns
        // 0.
        if (isSwipedBack) {
            isSwipedBack = false;
            return 0;
        } else {
            return super.convertToAbsoluteDirection(flags, layoutDirection);
        }
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getAdapterPosition();

        // Left swipes end here with no action; the left action is fired from onChildDraw.
        if (direction == ItemTouchHelper.RIGHT) {
            adapter.onRightSwipe(position);
        }
    }

    @Override
    public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (isActionModeEnabled) {
            return 0;
        }

        if (viewHolder instanceof JobRecyclerViewAdapter.ViewHolderHeader) {
            return 0;
        }

        return super.getSwipeDirs(recyclerView, viewHolder);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);

        View itemView = viewHolder.itemView;

        Job job = null;
        // Adapter position is −1 when the holder has no valid position. job then stays null, and
        // the draw helpers return without drawing.
        if (viewHolder.getAdapterPosition() > -1) {
            job = adapter.getJobByPosition(viewHolder.getAdapterPosition());
        }

        // Threshold: −(2·MARGIN + ICON_SIZE)·density. At density 2 that is −(64 + 144) = −208 px
        // of translated x.
        if (itemView.getX() <= -(2 * MARGIN * density + ICON_SIZE * density) && !isOpenOnMapNotificationSent) {
            isOpenOnMapNotificationSent = true;
            if (viewHolder.getAdapterPosition() > -1) {
                adapter.onLeftSwipe(viewHolder.getAdapterPosition());
            }
        }

        // on release after a left swipe, swipe the item back and allow the next map notification
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Installed again on every swipe frame. It returns false so ItemTouchHelper still
            // receives the events. The dX it tests is the one from the frame that installed it.
            recyclerView.setOnTouchListener((v, event) -> {

                if (dX < 0) {
                    isSwipedBack = event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP;
                }

                if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
                    isOpenOnMapNotificationSent = false;
                }

                return false;
            });
        }

        if (dX > 0) {
            drawSwipeToRightBackground(c, itemView, dX, job);
            drawSwipeToRightIcon(c, itemView, dX, job);
        } else if (dX < 0) {
            drawSwipeToLeftBackground(c, itemView, dX, job);
            drawSwipeToLeftIcon(c, itemView, dX, job);
        } else {
            // With no offset, the shared drawable gets empty bounds, so nothing shows between the
            // rows.
            background.setBounds(0, 0, 0, 0);
            background.draw(c);
        }
    }

    private void drawSwipeToRightBackground(Canvas canvas, View itemView, float dX, Job job) {
        if (job == null) {
            return;
        }

        // draw color on background
        background.setBounds(itemView.getLeft(),
                itemView.getTop(),
                itemView.getLeft() + ((int) dX) + BG_CORNER_OFFSET,
                itemView.getBottom());

        // The colour is the target status, not the current one. Statuses other than these keep the
        // previous colour.
        switch (job.getStatus()) {
            case ACTIVE:
                background.setColor(completedColor);
                break;

            case COMPLETED:
            case CANCELLED:
                background.setColor(activeColor);
                break;
            default:
                break;
        }

        // Stops painting when the row is within 32 px of fully swiped. At width 1080 the
        // background is drawn only while dX < 1048.
        if (dX < itemView.getWidth() - 32) {
            background.draw(canvas);
        }
    }

    private void drawSwipeToRightIcon(Canvas canvas, View itemView, float dX, Job job) {
        if (job == null) {
            return;
        }

        // calculate positions
        int iconSize = (int) (ICON_SIZE * density);
        int iconLeft = (int) (itemView.getLeft() + density * MARGIN);
        int iconRight = iconLeft + iconSize;
        int itemViewCenter = itemView.getHeight() / 2;
        int itemViewTop = itemView.getTop();
        // Centres the icon vertically. With top 300, height 200 and icon 144: 300 + 100 − 72 =
        // 328.
        int topPosition = itemViewCenter + itemViewTop - iconSize / 2;

        // set position and draw icon
        switch (job.getStatus()) {
            case ACTIVE:
                completedDrawable.setBounds(iconLeft, topPosition, iconRight, topPosition + iconSize);
                if (dX < itemView.getWidth() - 32) {
                    completedDrawable.draw(canvas);
                }
                break;

            case COMPLETED:
            case CANCELLED:
                activatedDrawable.setBounds(iconLeft, topPosition, iconRight, topPosition + iconSize);
                if (dX < itemView.getWidth() - 32) {
                    activatedDrawable.draw(canvas);
                }
                break;

            default:
                break;
        }
    }

    private void drawSwipeToLeftBackground(Canvas canvas, View itemView, float dX, Job job) {
        if (job == null) {
            return;
        }

        // draw color on background
        background.setBounds(itemView.getRight(), itemView.getTop(), itemView.getRight() + ((int) dX) - BG_CORNER_OFFSET, itemView.getBottom());
        // Left swipes always use the completed colour, whatever the job status.
        background.setColor(completedColor);
        if (dX > -itemView.getWidth() + 32) {
            background.draw(canvas);
        }
    }

    private void drawSwipeToLeftIcon(Canvas canvas, View itemView, float dX, Job job) {
        if (job == null) {
            return;
        }

        // calculate positions
        int iconLeft = (int) (itemView.getRight() - MARGIN * density - iconSize);
        int iconRight = iconLeft + iconSize;
        int itemViewCenter = itemView.getHeight() / 2;
        int itemViewTop = itemView.getTop();
        int iconTop = itemViewCenter + itemViewTop - iconSize / 2;

        // draw icon
        mapDrawable.setBounds(iconLeft, iconTop, iconRight, iconTop + iconSize);
        // Hidden once the row is within 32 px of fully swiped left, as on the right side.
        if (dX > -itemView.getWidth() + 32) {
            mapDrawable.draw(canvas);
        }
    }
}
