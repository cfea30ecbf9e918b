/*
 * List adapter that shows only the title of each history entry. Each row caches its text view in a
 * holder stored as its tag. setHistories replaces the backing list and clear empties it, and each
 * then refreshes the attached list view.
 */
package com.telnemex.baike.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telnemex.baike.R;
import com.telnemex.model.HistoryInfos;
import com.telnemex.util.AndroidUtils;

import java.util.ArrayList;
import java.util.List;

public class HistoryAdapter extends BaseAdapter {

    private List<HistoryInfos> histories = new ArrayList<>();

    @Override
    public int getCount() {
        return histories.size();
    }

    @Override
    public Object getItem(int position) {
        return histories.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HistoryViewHolder holder = null;
        if (null == convertView) {
            holder = new HistoryViewHolder();
            convertView = View.inflate(AndroidUtils.getContext(), R.layout.view_history_list_item, null);
            holder.title = (TextView) convertView.findViewById(R.id.tv_history_list_item);
            convertView.setTag(holder);
        } else {
            holder = (HistoryViewHolder) convertView.getTag();
        }
        holder.title.setText(histories.get(position).title);
        return convertView;
    }

    public void clear() {
        // Clears the held list in place, which after setHistories is the caller's list itself.
        histories.clear();
        notifyDataSetChanged();
    }
    public void setHistories(List<HistoryInfos> histories) {
        this.histories = histories;
        notifyDataSetChanged();
    }

    private class HistoryViewHolder {
        public TextView title;
    }
}
