/*
 * Backs a list widget of dealers and filters it by dealer description. The constructor keeps the
 * caller's list as the displayed list and copies it into allDealers. filter rebuilds the displayed
 * list from that copy, so the caller's list is cleared and refilled in place. getView inflates a
 * two-line row only when no recycled view is given, and caches the row's widgets in a ViewHolder
 * stored as the view's tag.
 */
package com.valrelin.telemetics.retrofit.ui.setting_main.my_dealer;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrelin.telemetics.retrofit.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DealerListAdapter extends BaseAdapter {

    private Context context;
    private List<DealerInfo> dealers;
    /**
     * A snapshot taken at construction; later changes to the caller's list are never seen by
     * filter.
     */
    private List<DealerInfo> allDealers;

    public DealerListAdapter(Context context, List<DealerInfo> dealers) {
        this.context = context;
        this.dealers = dealers;
        this.allDealers = new ArrayList<>(dealers);
    }

    /**
     * Matches a substring without regard to case, in the default locale: the query "Motor" keeps a
     * dealer described as "City motors". A null or empty query leaves no rows, and a dealer whose
     * description is null never matches.
     */
    public void filter(String string) {
        dealers.clear();

        if (string != null && string.length() > 0) {
            String lowerText = string.toLowerCase(Locale.getDefault());
            for (DealerInfo d : allDealers) {
                String description = d.getDescription();
                if (description != null && description.toLowerCase(Locale.getDefault()).contains(lowerText)) {
                    dealers.add(d);
                }
            }
        }

        // Without this call the list widget would keep drawing rows from the old contents.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dealers.size();
    }

    @Override
    public Object getItem(int position) {
        return dealers.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the row position, so an item's id changes when filtering moves it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.list_item_two_line_with_right_arrow, parent, false);

            holder.icon = (ImageView) convertView.findViewById(R.id.img_item);
            holder.subHeading = (TextView) convertView.findViewById(R.id.txt_sub_heading);
            holder.body = (TextView) convertView.findViewById(R.id.txt_body);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Every row gets the same dealer icon. The heading is the description and the body is the
        // address, read fresh on each bind because recycled rows keep old text.
        holder.icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_setting_my_dealer));
        holder.subHeading.setText(dealers.get(position).getDescription());
        holder.body.setText(dealers.get(position).getAddress());
        return convertView;
    }

    private static class ViewHolder {
        ImageView icon;
        TextView subHeading;
        TextView body;
    }
}
