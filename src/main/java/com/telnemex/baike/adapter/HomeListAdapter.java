/*
 * List adapter for the home feed that binds each entry's time, title, summary and icon into a
 * recycled row. An entry whose image is the site's root address gets a bundled placeholder. Every
 * other entry starts an asynchronous load through HttpHelper, and only the HomeIconCallback stored
 * as the icon's tag may draw. That way a slow load for a recycled row cannot cover the newer
 * entry. setDataInfos ignores null and keeps the old list, while clear empties the current one.
 */
package com.telnemex.baike.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnemex.api.HttpHelper;
import com.telnemex.baike.R;
import com.telnemex.model.HomeListDataInfos;
import com.telnemex.util.AndroidUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeListAdapter extends BaseAdapter {

    private List<HomeListDataInfos.DataInfos> dataInfos = new ArrayList<>();

    @Override
    public int getCount() {
        return dataInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return dataInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HomeViewHolder viewHolder = null;
        if (null == convertView) {
            convertView = View.inflate(AndroidUtils.getContext(), R.layout.view_home_list_item, null);
            viewHolder = new HomeViewHolder();
            viewHolder.title = (TextView)convertView.findViewById(R.id.tv_home_list_item_title);
            viewHolder.summary = (TextView) convertView.findViewById(R.id.tv_home_list_item_message);
            viewHolder.time = (TextView) convertView.findViewById(R.id.tv_home_list_item_time);
            viewHolder.icon = (ImageView)convertView.findViewById(R.id.iv_home_list_item_icon);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (HomeViewHolder) convertView.getTag();
        }
        // Text fields are set on every bind so that a recycled row drops the previous entry's
        // values.
        viewHolder.time.setText(dataInfos.get(position).time);
        viewHolder.title.setText(dataInfos.get(position).title);
        viewHolder.summary.setText(dataInfos.get(position).summary);
        // an image equal to the bare site address means the entry has no picture
        if (TextUtils.equals("http://wiki.example/", dataInfos.get(position).image)) {
            // Placeholder drawable for entries without a picture; no earlier load may replace it.
            viewHolder.icon.setTag(null);
            viewHolder.icon.setImageResource(R.drawable.ic_identifypic);
        } else {
            // Asynchronous load; a recycled row can show a stale icon until this load finishes.
            // The icon's tag names the row's newest load, the only one whose bitmap is shown.
            HomeIconCallback iconCallback = new HomeIconCallback(this, viewHolder);
            viewHolder.icon.setTag(iconCallback);
            // A null image makes the TextUtils.equals test false, because it is true for null only
            // when both sides are null, so such an entry reaches this load branch.
            HttpHelper.getBitmap(dataInfos.get(position).image, iconCallback);
        }
        return convertView;
    }

    public void setDataInfos(List<HomeListDataInfos.DataInfos> dataInfos) {
        // A null list keeps the previous rows but still notifies observers. An empty list replaces
        // them, so the view then shows no rows.
        if (null != dataInfos) {
            this.dataInfos = dataInfos;
        }
        notifyDataSetChanged();
    }

    public void clear() {
        // Empties the held list in place, so a list passed to setDataInfos is emptied for its
        // caller too.
        dataInfos.clear();
        notifyDataSetChanged();
    }

    /**
     * Inner holder with a private constructor, so it is built only here; HomeIconCallback reads
     * its icon to check the tag.
     */
    class HomeViewHolder {
        public TextView summary;
        public TextView title;
        public TextView time;
        public ImageView icon;

        private HomeViewHolder() {}
    }
}
