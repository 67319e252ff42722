/*
 * Pages through a fixed list of ready-made views. instantiateItem adds the view at a position to
 * the container and returns it as the page key, isViewFromObject matches by identity, and
 * destroyItem removes that same view. Each view must therefore have no other parent when it is
 * added.
 */
package com.valdadex.teacher.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ViewPagerAdatper extends PagerAdapter {
    private List<View> pageViews;

    public ViewPagerAdatper(List<View> pageViews) {
        this.pageViews = pageViews;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(pageViews.get(position));
    }


    @Override
    public int getCount() {
        return pageViews.size();
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(pageViews.get(position));
        return pageViews.get(position);
    }
}
