/*
 * Stand-in for com.daimajia.swipe:library's SwipeLayout, which no registry here serves. The app
 * only uses it as the container view of a list row; it lays its children out like a FrameLayout.
 */
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SwipeLayout extends FrameLayout {

    public SwipeLayout(Context context) {
        super(context);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
