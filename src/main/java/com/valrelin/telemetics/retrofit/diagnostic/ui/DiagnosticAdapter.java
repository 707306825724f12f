/*
 * Binds DiagnosticItem entries to rows of the listitem_diagnostic layout, showing the error code,
 * formatted time and description. Rows use the view-holder pattern: a new row's labels are looked
 * up once and kept in its tag, and a recycled row reuses them.
 */
package com.valrelin.telemetics.retrofit.diagnostic.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valrelin.telemetics.retrofit.diagnostic.R;

import java.util.ArrayList;

public class DiagnosticAdapter extends ArrayAdapter<DiagnosticItem> {

    public DiagnosticAdapter(Context context, ArrayList<DiagnosticItem> items) {
        super(context, R.layout.listitem_diagnostic, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DiagnosticItem diagnosticItem = getItem(position);
        ViewHolder viewHolder;
        // A null convertView means there is no row to recycle, so one is inflated without
        // attaching it to parent, because the list view attaches it.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.listitem_diagnostic, parent, false);
            viewHolder.errorCodeLabel = (TextView) convertView.findViewById(R.id.lblErrorCode);
            viewHolder.timeStampLabel = (TextView) convertView.findViewById(R.id.lblTimeStamp);
            viewHolder.descriptionLabel = (TextView) convertView.findViewById(R.id.lblDes);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Every label is set on each call because a recycled row still shows the previous item's
        // text.
        viewHolder.errorCodeLabel.setText(diagnosticItem.errorCode);
        viewHolder.timeStampLabel.setText(diagnosticItem.timeStamp);
        viewHolder.descriptionLabel.setText(diagnosticItem.description);
        return convertView;
    }

    private static class ViewHolder {
        TextView errorCodeLabel, timeStampLabel, descriptionLabel;
    }
}
