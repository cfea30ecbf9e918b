/*
 * List adapter for the entries inside one category. Each row shows a title, a summary rendered as
 * HTML and a view count, and reuses a holder cached in its tag. setCategories swaps the list in by
 * reference and clear empties the list currently held.
 */
package com.telnemex.baike.adapter;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telnemex.baike.R;
import com.telnemex.model.CategoryListInfos;
import com.telnemex.util.AndroidUtils;

import java.util.ArrayList;
import java.util.List;

public class SubCategoryAdapter extends BaseAdapter {

    private List<CategoryListInfos.CategoryTypeList> categories = new ArrayList<>();

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Object getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SubCategoryViewHolder viewHolder = null;
        if (null == convertView) {
            viewHolder = new SubCategoryViewHolder();
            convertView = View.inflate(AndroidUtils.getContext(), R.layout.view_sub_category_list_item, null);
            viewHolder.title = (TextView)convertView.findViewById(R.id.tv_sub_category_list_item_title);
            viewHolder.summary = (TextView)convertView.findViewById(R.id.tv_sub_category_list_item_message);
            viewHolder.views = (TextView)convertView.findViewById(R.id.tv_sub_category_list_item_view);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SubCategoryViewHolder) convertView.getTag();
        }
        viewHolder.title.setText(categories.get(position).title);
        // The summary goes through Html.fromHtml so that its markup is rendered, while the title
        // stays plain text.
        viewHolder.summary.setText(Html.fromHtml(categories.get(position).summary));
        // The count line is built by concatenation: the views string resource, then the number,
        // then the count resource. For example, with 25 views the number 25 sits between those two
        // strings.
        viewHolder.views.setText(AndroidUtils.getStringRes(R.string.views) + categories.get(position).views
                + AndroidUtils.getStringRes(R.string.count));
        return convertView;
    }

    public void clear() {
        // Empties the held list in place, so a list given to setCategories is cleared for its
        // caller too.
        categories.clear();
        notifyDataSetChanged();
    }

    public void setCategories(List<CategoryListInfos.CategoryTypeList> categories) {
        this.categories = categories;
        notifyDataSetChanged();
    }

    private class SubCategoryViewHolder {
        public TextView title;
        public TextView summary;
        public TextView views;
    }
}
