package com.hlfta.dsjz.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The text view that shows the record's date.
 */
public class QMUIAlphaTextView extends TextView {
    /**
     * Only the two-argument constructor exists, the one layout inflation calls.
     */
    public QMUIAlphaTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
