/*
 * Spaces the items of a RecyclerView grid evenly. The constructor converts the spacing from dp to
 * pixels using the display density. getItemOffsets then splits that amount between each item's
 * left and right sides according to its column, so every gap between columns comes out about the
 * same. With includeEdge, the outer left, right, top and bottom edges also get spacing; without
 * it, only the inner gaps do.
 */
package com.app.bribedor.framework.shared.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * {@link RecyclerView.ItemDecoration} which adds space on the side of items
 */
public class SideSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private boolean includeEdge;
    // spacing converted from dp to pixels
    private float spacingInDP;

    public SideSpaceItemDecoration(Context appContext, int spacing, int spanCount, boolean includeEDGE) {
        this.spanCount = spanCount;
        this.includeEdge = includeEDGE;
        Resources resources = appContext.getResources();
        float density = resources.getDisplayMetrics().density;
        // For example, a spacing of 8 at a density of 2 gives 16.
        this.spacingInDP = (spacing * density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        // The column assumes items fill each row left to right in adapter order, with spanCount
        // items per row.
        int column = position % spanCount;

        if (includeEdge) {
            // With 16 px and spanCount 3, columns 0, 1 and 2 get left/right insets of 16/5, 10/10
            // and 5/16. After the int truncation, each inner gap is 15 and each outer edge is 16.
            outRect.left = (int) (spacingInDP - column * spacingInDP / spanCount);
            outRect.right = (int) ((column + 1) * spacingInDP / spanCount);

            if (position < spanCount) { // top edge
                // Only the first row gets a top inset. Every item gets a bottom inset, so the rows
                // stay spaced by exactly one spacing.
                outRect.top = (int) spacingInDP;
            }
            outRect.bottom = (int) spacingInDP; // item bottom
        } else {
            // With 16 px and spanCount 3, columns 0, 1 and 2 get left/right insets of 0/10, 5/5
            // and 10/0, so the outer edges stay flush.
            outRect.left = (int) (column * spacingInDP / spanCount);
            outRect.right = (int) (spacingInDP - (column + 1) * spacingInDP / spanCount);
            if (position >= spanCount) {
                outRect.top = (int) spacingInDP; // item top
            }
        }
    }

}
