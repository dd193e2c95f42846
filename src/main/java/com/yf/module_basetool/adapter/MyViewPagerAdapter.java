/*
 * Pages a fixed list of ImageViews for a ViewPager. Each page's view doubles as its key, so the
 * pager attaches a list entry when a page is created and detaches that same entry when the page is
 * destroyed.
 */
package com.yf.module_basetool.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class MyViewPagerAdapter extends PagerAdapter {

    /**
     * Each position maps to one ImageView. A view can have only one parent at a time, so each
     * entry is attached and detached as pages come and go rather than copied.
     */
    public List<ImageView> mListViews;//图片数组

    public MyViewPagerAdapter(List<ImageView> mListViews) {
        this.mListViews = mListViews;//构造方法，参数是图片数组
    }


    @Override
    public int getCount() {//获得size
        return mListViews.size();
    }


    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The keys returned by instantiateItem are the views themselves, so an identity comparison
        // is enough.
        return view == object;
    }


    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {//销毁position位置的界面
        container.removeView(mListViews.get(position));
    }


    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        //初始化position位置的界面
        container.addView(mListViews.get(position), 0);
        return mListViews.get(position);
    }



}
