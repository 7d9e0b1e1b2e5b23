package com.app.bribedor.presentation.calculator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.app.bribedor.models.GrassType;

import java.util.List;

/**
 * Shows the grass type names, in list order.
 */
public class GrassTypeSpinnerAdapter extends ArrayAdapter<GrassType> {

    public GrassTypeSpinnerAdapter(Context context, List<GrassType> grassTypes) {
        super(context, android.R.layout.simple_spinner_item, grassTypes);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return showName(super.getView(position, convertView, parent), position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return showName(super.getDropDownView(position, convertView, parent), position);
    }

    private View showName(View view, int position) {
        ((TextView) view).setText(getItem(position).getName());
        return view;
    }
}
