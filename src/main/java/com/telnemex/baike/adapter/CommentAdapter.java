/*
 * List adapter for comment rows, each showing the author name, the comment text and a round
 * avatar. A row's views are inflated once and cached in a holder kept as its tag. The avatar's
 * size, border width and border colour are set only at that time. Text and the avatar image are
 * set again on every bind. The list can be replaced with setComments or emptied with clear.
 */
package com.telnemex.baike.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jero.circleview.view.CircleView;
import com.telnemex.baike.R;
import com.telnemex.model.CommentInfos;
import com.telnemex.util.AndroidUtils;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends BaseAdapter {

    private List<CommentInfos.CommentLists> comments = new ArrayList<>();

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
        CommentViewHolder holder = null;
        if (null == convertView) {
            convertView = View.inflate(AndroidUtils.getContext(), R.layout.view_comment_list_item, null);
            holder = new CommentViewHolder();
            holder.avatar = (CircleView) convertView.findViewById(R.id.cv_comment_header);
            holder.username = (TextView) convertView.findViewById(R.id.tv_comment_username);
            holder.content = (TextView) convertView.findViewById(R.id.tv_comment_content);
            // Size and border are fixed styling that survives recycling, so they are applied once
            // per inflated row rather than on every bind.
            holder.avatar.setWidthAndHeight(AndroidUtils.dpToPx(40));
            holder.avatar.setCircleBorder(AndroidUtils.dpToPx(2));
            holder.avatar.setCircleColor(Color.LTGRAY);
            convertView.setTag(holder);
        } else {
            holder = (CommentViewHolder) convertView.getTag();
        }
        holder.content.setText(comments.get(position).comment);
        holder.username.setText(comments.get(position).author);
        // Every row shows the same bundled user picture, and no avatar is loaded for each comment.
        holder.avatar.setResId(R.drawable.ic_userpic);
        return convertView;
    }

    public void clear() {
        // This empties whichever list is held; after setComments that is the caller's own list,
        // which also loses its items.
        comments.clear();
        notifyDataSetChanged();
    }

    public void setComments(List<CommentInfos.CommentLists> comments) {
        this.comments = comments;
        notifyDataSetChanged();
    }

    private class CommentViewHolder {
        public CircleView avatar;
        public TextView username;
        public TextView content;
    }
}
