package com.hlfta.dsjz.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A view pager that a swipe does not page: only the code sets its page.
 */
public class NotPagingViewPager extends ViewPager {
    public NotPagingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Never intercepts, so the pages' children receive every touch.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The touch is left unconsumed, so a swipe never changes the page. setCurrentItem still
        // does.
        return false;
    }
}
