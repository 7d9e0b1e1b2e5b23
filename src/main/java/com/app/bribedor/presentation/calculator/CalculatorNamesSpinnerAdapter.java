package com.app.bribedor.presentation.calculator;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Calculator names for the toolbar spinner. The selected name is drawn white on the toolbar; the
 * drop-down list keeps the default colours.
 */
public class CalculatorNamesSpinnerAdapter extends ArrayAdapter<String> {

    public CalculatorNamesSpinnerAdapter(Context context, List<String> names) {
        super(context, android.R.layout.simple_spinner_item, names);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setTextColor(Color.WHITE);
        return view;
    }
}
