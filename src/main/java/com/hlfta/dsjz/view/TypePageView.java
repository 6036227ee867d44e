package com.hlfta.dsjz.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The page that holds the record types of one kind.
 */
public class TypePageView extends LinearLayout {
    /**
     * Only the two-argument constructor exists, the one layout inflation calls.
     */
    public TypePageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
