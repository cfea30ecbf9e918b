/*
 * List adapter for recent nearby entries that binds each entry's last-edit time, title and
 * HTML-rendered summary into a row. Each row's views are cached in a holder kept as its tag.
 * setFreshs swaps in a list by reference and clear empties the list currently held.
 */
package com.telnemex.baike.adapter;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telnemex.baike.R;
import com.telnemex.model.NearInfos;
import com.telnemex.util.AndroidUtils;

import java.util.ArrayList;
import java.util.List;

public class NearAdapter extends BaseAdapter {

    private List<NearInfos.NearFreshs> freshs = new ArrayList<>();

    @Override
    public int getCount() {
        return freshs.size();
    }

    @Override
    public Object getItem(int position) {
        return freshs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NearViewHolder holder = null;
        if (null == convertView) {
            convertView = View.inflate(AndroidUtils.getContext(), R.layout.view_near_list_item, null);
            holder = new NearViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.tv_near_list_item_title);
            holder.summary = (TextView) convertView.findViewById(R.id.tv_near_list_item_message);
            holder.lastEdit = (TextView) convertView.findViewById(R.id.tv_near_list_item_time);
            convertView.setTag(holder);
        } else {
            holder = (NearViewHolder) convertView.getTag();
        }
        holder.lastEdit.setText(freshs.get(position).lastedit);
        holder.title.setText(freshs.get(position).title);
        // Only the summary is parsed as HTML; the title and time are shown as plain text.
        holder.summary.setText(Html.fromHtml(freshs.get(position).summary));
        return convertView;
    }

    public void setFreshs(List<NearInfos.NearFreshs> freshs) {
        // Unlike the Mine adapters, this accepts any list, including an empty one, which blanks
        // the view.
        this.freshs = freshs;
        notifyDataSetChanged();
    }

    public void clear() {
        // Empties the held list in place, so a list given to setFreshs is cleared for its caller
        // too.
        freshs.clear();
        notifyDataSetChanged();
    }

    private class NearViewHolder {
        public TextView summary;
        public TextView title;
        public TextView lastEdit;
    }
}
