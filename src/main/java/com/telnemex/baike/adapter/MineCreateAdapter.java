/*
 * List adapter for entries the user created, drawn as a timeline of rows showing a time, an HTML
 * title and an HTML summary. Each row caches its timeline images and texts in a holder stored as
 * its tag. The only per-row change to the timeline is the bottom circle, which shows on the last
 * item alone. setCreateBaikes replaces the list only when given a non-empty one, and clear empties
 * the current list.
 */
package com.telnemex.baike.adapter;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnemex.baike.R;
import com.telnemex.model.MineCreateInfos;
import com.telnemex.util.AndroidUtils;

import java.util.ArrayList;
import java.util.List;

public class MineCreateAdapter extends BaseAdapter {

    private List<MineCreateInfos.CreateBaikes> createBaikes = new ArrayList<>();

    @Override
    public int getCount() {
        return createBaikes.size();
    }

    @Override
    public Object getItem(int position) {
        return createBaikes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MineCreateViewHolder holder = null;
        if (null == convertView) {
            convertView = View.inflate(AndroidUtils.getContext(), R.layout.view_mine_create_item, null);
            holder = new MineCreateViewHolder();
            holder.bottomCircle = (ImageView) convertView.findViewById(R.id.iv_mine_create_item_bottom_ciecle);
            holder.leftLine = (ImageView) convertView.findViewById(R.id.v_mine_create_item_left_line);
            holder.timeCircle = (ImageView) convertView.findViewById(R.id.iv_mine_create_item_time_circle);
            holder.time = (TextView) convertView.findViewById(R.id.tv_mine_create_item_time);
            holder.title = (TextView) convertView.findViewById(R.id.tv_mine_create_item_title);
            holder.summary = (TextView) convertView.findViewById(R.id.tv_mine_create_item_message);
            convertView.setTag(holder);
        } else {
            holder = (MineCreateViewHolder) convertView.getTag();
        }
        // Visibility is set in both branches because a recycled row keeps its old state. For
        // example, with 4 items only position 3 shows the circle, and a row reused from position 3
        // for position 1 hides it again.
        if (position == createBaikes.size() - 1) {
            holder.bottomCircle.setVisibility(View.VISIBLE);
        } else {
            holder.bottomCircle.setVisibility(View.GONE);
        }
        holder.time.setText(createBaikes.get(position).time);
        // Title and summary both pass through Html.fromHtml, so any markup in them is rendered as
        // styling.
        holder.title.setText(Html.fromHtml(createBaikes.get(position).title));
        holder.summary.setText(Html.fromHtml(createBaikes.get(position).summary));
        return convertView;
    }

    public void setCreateBaikes(List<MineCreateInfos.CreateBaikes> createBaikes) {
        // Null or empty input keeps the previous entries but still triggers a refresh.
        if (null != createBaikes && createBaikes.size() > 0) {
            this.createBaikes = createBaikes;
        }
        notifyDataSetChanged();
    }

    public void clear() {
        // Clears the held list in place; the caller's list is affected if it was the one passed
        // in.
        createBaikes.clear();
        notifyDataSetChanged();
    }

    private class MineCreateViewHolder {
        public ImageView timeCircle;
        public TextView time;
        public TextView title;
        public TextView summary;
        public ImageView leftLine;
        public ImageView bottomCircle;
    }
}
