package com.hlfta.dsjz.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.hlfta.dsjz.R;

/**
 * The amount keyboard: inflates the keyboard layout into itself through data binding.
 */
public class KeyboardView extends LinearLayout {
    public KeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // attachToParent true adds the keyboard views straight into this layout, which is why they
        // arrive as several views without a single root.
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.keyboard, this, true);
    }
}
