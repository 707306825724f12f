/*
 * Renders AlertItem rows for a list. Each row shows the formatted timestamp and the subject,
 * styled as read or unread, with a matching icon. Rows are recycled through a view holder kept in
 * the view's tag, so child views are looked up by id only when a row is first inflated.
 */
package com.valrelin.telemetics.retrofit.ui.news_alerts.alerts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrelin.telemetics.retrofit.R;
import com.valrelin.telemetics.retrofit.ui.news_alerts.AlertDateFormatter;

import java.util.ArrayList;

public class AlertListAdapter extends ArrayAdapter<AlertItem> {

    public AlertListAdapter(Context context, ArrayList<AlertItem> alertItems) {
        super(context, R.layout.listitem_alert, alertItems);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        AlertItem alertItem = getItem(position);
        AlertViewHolder holder;

        // A null convertView means no recycled row is available, so the new row's child views are
        // found once and cached in the holder.
        if (convertView == null) {
            holder = new AlertViewHolder();
            // attachToRoot is false because the list adds the returned row to parent itself.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.listitem_alert, parent, false);

            holder.icon = (ImageView) convertView.findViewById(R.id.messageIcon);
            holder.readSubject = (TextView) convertView.findViewById(R.id.textReadSubject);
            holder.unreadSubject = (TextView) convertView.findViewById(R.id.textUnreadSubject);
            holder.timeStamp = (TextView) convertView.findViewById(R.id.lblTimeStamp);
            holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.alertItemLayout);

            convertView.setTag(holder);
        } else {
            holder = (AlertViewHolder) convertView.getTag();
        }

        holder.timeStamp.setText(new AlertDateFormatter().format(getContext(), alertItem.timestamp));

        // Both branches set the visibility of both subject views, because a recycled row may still
        // show the other state. For example, a row last used for an unread item must hide
        // unreadSubject when it is reused for a read one.
        if (alertItem.read) {
            holder.readSubject.setText(alertItem.subject);
            holder.readSubject.setVisibility(View.VISIBLE);
            holder.unreadSubject.setVisibility(View.GONE);
            holder.icon.setImageResource(R.drawable.ic_alert_maintenance);
        } else {
            holder.unreadSubject.setText(alertItem.subject);
            holder.unreadSubject.setVisibility(View.VISIBLE);
            holder.readSubject.setVisibility(View.GONE);
            holder.icon.setImageResource(R.drawable.ic_alert_maintenance_unread);
        }

        return convertView;
    }

    private static class AlertViewHolder {

        ImageView icon;
        TextView readSubject;
        TextView unreadSubject;
        TextView timeStamp;
        LinearLayout itemLayout;
    }
}
