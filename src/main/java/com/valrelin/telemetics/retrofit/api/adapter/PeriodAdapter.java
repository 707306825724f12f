/*
 * Adapts DataHolder items for a spinner, using the platform's simple spinner rows for both the
 * closed view and the drop-down, and recolours each row after the superclass fills it.
 */
package com.valrelin.telemetics.retrofit.api.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valrelin.telemetics.retrofit.state.DataHolder;

import java.util.List;

/**
 * Spinner adapter over DataHolder items: each row shows the item's message, in the selected colour
 * when its success flag is set and in the normal colour otherwise.
 */
public class PeriodAdapter extends ArrayAdapter<DataHolder> {

    private int selectedColor;
    private int normalColor;

    public PeriodAdapter(Context context, List<DataHolder> items, int selectedColorRes, int normalColorRes) {
        super(context, android.R.layout.simple_spinner_item, items);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // The colour resource ids are resolved once here, so each row only picks one of two stored
        // ints.
        this.selectedColor = ContextCompat.getColor(context, selectedColorRes);
        this.normalColor = ContextCompat.getColor(context, normalColorRes);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return colour(super.getView(position, convertView, parent), position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return colour(super.getDropDownView(position, convertView, parent), position);
    }

    private View colour(View view, int position) {
        DataHolder item = getItem(position);
        // The cast relies on both platform row layouts having a TextView as their root; setText
        // then replaces the text the superclass set from the item's toString.
        TextView text = (TextView) view;
        text.setText(item.message);
        text.setTextColor(item.success ? selectedColor : normalColor);
        return view;
    }
}
