/*
 * List adapter that shows category rows, each with a name and an icon loaded over the network.
 * getView reuses recycled rows through a view holder stored as the row's tag. Each bind starts a
 * new icon load and stores its CategoryIconCallback as the icon's tag, and that callback draws its
 * bitmap only while it is still the tag. setCategories swaps in a new list and refreshes the
 * attached view.
 */
package com.telnemex.baike.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnemex.api.HttpHelper;
import com.telnemex.baike.R;
import com.telnemex.model.CategoryInfos;
import com.telnemex.util.AndroidUtils;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends BaseAdapter {

    private List<CategoryInfos.Category> categories = new ArrayList<>();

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
        CategoryViewHolder viewHolder = null;
        // No recycled row is available, so one is inflated and its two views are cached in a
        // holder, letting later binds skip findViewById.
        if (null == convertView) {
            viewHolder = new CategoryViewHolder();
            convertView = View.inflate(AndroidUtils.getContext(),R.layout.view_category_list_item,null);
            viewHolder.title = (TextView) convertView.findViewById(R.id.tv_category_item_title);
            viewHolder.icon = (ImageView)convertView.findViewById(R.id.iv_category_item_icon);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CategoryViewHolder) convertView.getTag();
        }
        // The icon load is asynchronous; a recycled row can briefly show the previous item's
        // bitmap until this load finishes. The icon's tag names the row's newest load.
        CategoryIconCallback iconCallback = new CategoryIconCallback(this, viewHolder);
        viewHolder.icon.setTag(iconCallback);
        HttpHelper.getBitmap(categories.get(position).image, iconCallback);
        // The name is set synchronously, so a recycled row shows the correct text at once even
        // while its icon is still loading.
        viewHolder.title.setText(categories.get(position).name);
        return convertView;
    }

    public void setCategories(List<CategoryInfos.Category> categories) {
        // Held by reference, so edits the caller makes to this list appear after the next refresh.
        this.categories = categories;
        notifyDataSetChanged();
    }

    /**
     * Inner holder with a private constructor, so only CategoryAdapter creates it, while
     * CategoryIconCallback reads its icon to compare tags.
     */
    class CategoryViewHolder {
        public TextView title;
        public ImageView icon;

        private CategoryViewHolder() {}
    }
}
