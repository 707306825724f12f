/*
 * Shows a list of Trip objects as cards in a RecyclerView. Each card shows the trip's date, a
 * start–end time range, the start and end locations, the distance in km, and two tappable areas.
 * onCreateViewHolder inflates a card and wraps it in a TripViewHolder, which looks up its views
 * once. onBindViewHolder fills those views for one position and sets click handlers. Each handler
 * passes the whole list, the tapped position and a ViewMode to the listener.
 */
package com.valrelin.telemetics.retrofit.journeyanalysis.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrelin.telemetics.retrofit.api.AppTimeZones;
import com.valrelin.telemetics.retrofit.R;
import com.valrelin.telemetics.retrofit.journeyanalysis.model.ViewMode;
import com.valrelin.telemetics.retrofit.journeyanalysis.response.Trip;
import com.valrelin.telemetics.retrofit.journeyanalysis.ui.module.trip.TripsContract;

import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.joda.time.DateTime;

public class TripListAdapter extends RecyclerView.Adapter<TripListAdapter.TripViewHolder> {

    /**
     * The same list object the caller passed in, not a copy. It is also handed to the listener on
     * each tap, so any change made to it after construction shows up in both places.
     */
    private ArrayList<Trip> trips;
    private TripsContract.View2 listener;

    public TripListAdapter(ArrayList<Trip> trips, TripsContract.View2 listener) {
        this.trips = trips;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.trips.size();
    }

    @Override
    public TripViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_view_trips, parent, false);
        return new TripListAdapter.TripViewHolder(parent.getContext(), itemView);
    }

    /**
     * Converts the Date to a Joda DateTime in AppTimeZones.dateTimeZone and formats it with the
     * pattern from the app_date_format string resource. The shown date therefore follows that
     * zone, not the device's zone.
     */
    public String formatDate(Context context, Date date){
        return (new DateTime(date,
                        AppTimeZones.dateTimeZone))
                        .toString(context.getString(R.string.app_date_format));
    }

    /**
     * Formats both ends with the app_time_format pattern in the shared time zone and joins them
     * with " - ". For example, formatted ends "08:15" and "09:40" give "08:15 - 09:40".
     * Locale.ENGLISH only governs the join, not the patterns.
     */
    public String formatDateRange(Context context, Date s, Date e){
        return String.format(Locale.ENGLISH, "%s - %s",
                (new DateTime(s,
                        AppTimeZones.dateTimeZone))
                        .toString(context.getString(R.string.app_time_format)),
                (new DateTime(e,
                        AppTimeZones.dateTimeZone))
                        .toString(context.getString(R.string.app_time_format)));
    }

    @Override
    public void onBindViewHolder(final TripListAdapter.TripViewHolder holder, final int position) {
        Trip trip = trips.get(position);

        // Despite its name, the start-time view gets only the trip's date, and the end-time view
        // gets the full start–end time range.
        holder.startTimeText.setText(formatDate(holder.context, trip.getStartTimestamp()));
        holder.endTimeText.setText(formatDateRange(holder.context, trip.getStartTimestamp(), trip.getEndTimestamp()));

        holder.startLocationText.setText(trip.getStartLocation());
        holder.endLocationText.setText(trip.getEndLocation());

        // distance with two decimals, shown in km
        String tripDistance = String.format(Locale.getDefault(), "%.2f",
                trip.getDistance()) + " km";
        // Locale.getDefault() sets the decimal separator, so a distance of 12.345 shows as "12.35
        // km" or "12,35 km" depending on the device locale.
        holder.distanceText.setText(tripDistance);

        // Both handlers capture the position given to this bind and are replaced on every bind. A
        // recycled holder therefore reports the position it was last bound to.
        holder.mapButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("onClickItem", "map position: " + position);
                listener.openTripDetail(trips, position, ViewMode.MAP);
            }
        });

        holder.detailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("onClickItem", "detail position: " + position);
                listener.openTripDetail(trips, position, ViewMode.DETAIL);
            }
        });
    }

    /**
     * Holds the card's views, looked up by id once per inflated card. It also keeps the parent's
     * Context, which the format methods need to read the pattern strings.
     */
    public static class TripViewHolder extends RecyclerView.ViewHolder {

        public Context context;

        public TextView startTimeText;
        public TextView endTimeText;

        public TextView startLocationText;
        public TextView endLocationText;

        public TextView distanceText;

        public LinearLayout mapButton;
        public LinearLayout detailButton;

        public TripViewHolder(Context context, View v) {
            super(v);

            this.context = context;

            // The casts assume card_view_trips contains these ids with these view types. A missing
            // id leaves the field null, and a different view type throws ClassCastException.
            startTimeText = (TextView) v.findViewById(R.id.textTripStartTime);
            endTimeText = (TextView) v.findViewById(R.id.textTripEndTime);

            startLocationText = (TextView) v.findViewById(R.id.textTripStartLocation);
            endLocationText = (TextView) v.findViewById(R.id.textTripEndLocation);

            distanceText = (TextView) v.findViewById(R.id.textTripDistance);

            mapButton = (LinearLayout) v.findViewById(R.id.btnTripMap);
            detailButton = (LinearLayout) v.findViewById(R.id.btnTripDetail);
        }
    }
}
