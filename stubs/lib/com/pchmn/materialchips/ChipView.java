/*
 * Stand-in for com.github.pchmn:MaterialChipsInput's ChipView, which no registry here serves.
 * A rounded chip showing a label and, when deletable, a delete icon that calls its listener.
 */
package com.pchmn.materialchips;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ChipView extends LinearLayout {

    private final TextView label;
    private final ImageView deleteIcon;
    private final GradientDrawable background = new GradientDrawable();

    public ChipView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (8 * density);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(padding * 3 / 2, padding / 2, padding / 2, padding / 2);
        background.setCornerRadius(16 * density);
        setBackground(background);
        label = new TextView(context);
        addView(label);
        deleteIcon = new ImageView(context);
        deleteIcon.setPadding(padding / 2, 0, 0, 0);
        deleteIcon.setVisibility(GONE);
        addView(deleteIcon);
    }

    public void setLabel(String text) {
        label.setText(text);
    }

    public void setLabelColor(int color) {
        label.setTextColor(color);
    }

    public void setChipBackgroundColor(int color) {
        background.setColor(color);
    }

    public void setDeletable(boolean deletable) {
        deleteIcon.setVisibility(deletable ? VISIBLE : GONE);
    }

    public void setDeleteIcon(Drawable icon) {
        deleteIcon.setImageDrawable(icon);
    }

    public void setDeleteIconColor(int color) {
        deleteIcon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    public void setOnDeleteClicked(View.OnClickListener listener) {
        deleteIcon.setOnClickListener(listener);
    }
}
