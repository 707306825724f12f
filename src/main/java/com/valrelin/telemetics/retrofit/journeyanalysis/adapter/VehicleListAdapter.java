/*
 * Feeds a list of Vehicle objects to an AdapterView for vehicle selection. Each row shows the
 * plate as the main text and the model below it, with a check image visible only when the vehicle
 * is active. getView inflates a new row view on every call.
 */
package com.valrelin.telemetics.retrofit.journeyanalysis.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrelin.telemetics.retrofit.R;
import com.valrelin.telemetics.retrofit.journeyanalysis.model.Vehicle;

import java.util.List;

public class VehicleListAdapter extends BaseAdapter {

    /**
     * The context and list are kept as given; the list is read on every call, so changes to it
     * appear on the next refresh.
     */
    Context context;
    List<Vehicle> vehicles;

    public VehicleListAdapter(Context context, List<Vehicle> car) {
        this.context = context;
        this.vehicles = car;
    }

    @Override
    public int getCount() {
        return vehicles.size();
    }

    @Override
    public Object getItem(int position) {
        return vehicles.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the custom view from layout
        View convertView2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_vehicle_selection, parent, false);

        /*
        text message view reference
         */
        final TextView messageText = (TextView) convertView2.findViewById(R.id
                .txtMessage);

        /*
        sub message text view reference
         */
        final TextView subMessageText = (TextView) convertView2.findViewById(R.id
                .txtSubMessage);

        /**
         * Get the checked image from layout
         */
        final ImageView checkedImage = (ImageView) convertView2.findViewById(R.id
                .imgIsChecked);

        /**
         * check if selected
         */
        if(vehicles.get(position).isActive()){
            // INVISIBLE rather than GONE keeps the image's space, so checked and unchecked rows
            // lay out the same.
            checkedImage.setVisibility(View.VISIBLE);
        }
        else{
            checkedImage.setVisibility(View.INVISIBLE);
        }

        // The plate goes into the message view and the model into the sub-message view.
        messageText.setText(vehicles.get(position).getPlate());
        subMessageText.setText(vehicles.get(position).getModel());

        return convertView2;
    }
}
