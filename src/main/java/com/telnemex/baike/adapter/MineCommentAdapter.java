/*
 * List adapter for the user's own comments, binding a plain title and a summary rendered as HTML.
 * Rows reuse a holder cached in their tag. setComments replaces the list only when it is given a
 * non-empty one, but it always refreshes.
 */
package com.telnemex.baike.adapter;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telnemex.baike.R;
import com.telnemex.model.MineCommentInfos;
import com.telnemex.util.AndroidUtils;

import java.util.ArrayList;
import java.util.List;

public class MineCommentAdapter extends BaseAdapter {

    private List<MineCommentInfos.MyComments> comments = new ArrayList<>();

    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public Object getItem(int position) {
        return comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MineCommentViewHolder holder = null;
        if (null == convertView) {
            convertView = View.inflate(AndroidUtils.getContext(), R.layout.view_mine_comment_item, null);
            holder = new MineCommentViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.tv_mine_comment_item_title);
            holder.summary = (TextView) convertView.findViewById(R.id.tv_mine_comment_item_message);
            convertView.setTag(holder);
        } else {
            holder = (MineCommentViewHolder) convertView.getTag();
        }
        holder.title.setText(comments.get(position).title);
        // Html.fromHtml turns the summary's markup into styled text, so its tags are rendered
        // rather than shown literally.
        holder.summary.setText(Html.fromHtml(comments.get(position).summary));
        return convertView;
    }

    public void setComments(List<MineCommentInfos.MyComments> comments) {
        // Example: after a list of three, passing null or an empty list leaves those three rows on
        // screen, and only clear removes them.
        if (null != comments && comments.size() > 0) {
            this.comments = comments;
        }
        notifyDataSetChanged();
    }

    public void clear() {
        // Empties the held list in place, which may be the list the caller passed in.
        comments.clear();
        notifyDataSetChanged();
    }

    private class MineCommentViewHolder {
        public TextView title;
        public TextView summary;
    }
}
