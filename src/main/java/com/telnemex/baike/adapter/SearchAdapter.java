/*
 * List adapter for search results that shows each result's title in a single text view.
 * setSearchList swaps the held list and clear empties it, and each then calls notifyDataSetChanged
 * so the attached list redraws. getView reuses rows through a holder stored in the view's tag.
 */
package com.telnemex.baike.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telnemex.baike.R;
import com.telnemex.model.SearchInfos;
import com.telnemex.util.AndroidUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends BaseAdapter {

    private List<SearchInfos.SearchList> searchList = new ArrayList<>();

    public void setSearchList(List<SearchInfos.SearchList> searchList) {
        this.searchList = searchList;
        notifyDataSetChanged();
    }

    public void clear() {
        // Clears whichever list is held, which after setSearchList is the caller's list itself.
        searchList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return searchList.size();
    }

    @Override
    public Object getItem(int position) {
        return searchList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply positions, so they shift when the results change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchViewHolder viewHolder = null;
        if (null == convertView) {
            convertView = View.inflate(AndroidUtils.getContext(), R.layout.view_search_list_item, null);
            viewHolder = new SearchViewHolder();
            viewHolder.title = (TextView) convertView.findViewById(R.id.tv_search_list);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SearchViewHolder) convertView.getTag();
        }
        viewHolder.title.setText(searchList.get(position).title);
        return convertView;
    }

    private class SearchViewHolder {
        public TextView title;
    }
}
