/*
 * Vertical pager adapter for the splash screens. Each page is a newly inflated image view whose
 * background is one of the given drawable ids, and the pager holds one more page than there are
 * ids.
 */
package com.telnemex.baike.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.telnemex.baike.R;
import com.telnemex.util.AndroidUtils;

public class SplashPagerAdapter extends com.verticalviewpager.VerticalPagerAdapter {

    private int[] imageIds;

    public SplashPagerAdapter(int[] imageIds) {
        this.imageIds = imageIds;
    }

    // one extra page after the last image
    @Override
    public int getCount() {
        return imageIds.length + 1;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes exactly the view that instantiateItem added and returned for this position.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = View.inflate(AndroidUtils.getContext(), R.layout.item_splash_image, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_splash_image);
        // The extra page sits at position imageIds.length. For example, with 3 ids, position 3
        // gets no background and shows the bare layout.
        if (position < imageIds.length) {
            imageView.setBackgroundResource(imageIds[position]);
        }
        container.addView(view);
        return view;
    }
}
