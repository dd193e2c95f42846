/*
 * With mScanScroll false both touch hooks return false. The pager then neither intercepts a drag
 * from its children nor handles one itself, and the touch goes to children and parents as usual.
 */
package com.yf.module_basetool.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager whose swiping can be turned off; setCurrentItem still moves it.
 */
public class MainViewPager extends ViewPager {

    /**
     * Starts true, so swiping works until setScanScroll(false) is called.
     */
    public boolean mScanScroll = true;

    public MainViewPager(Context context) {
        super(context);
    }

    public MainViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScanScroll(boolean scanScroll) {
        mScanScroll = scanScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mScanScroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mScanScroll && super.onInterceptTouchEvent(ev);
    }
}
