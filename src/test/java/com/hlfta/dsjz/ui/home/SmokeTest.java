package com.hlfta.dsjz.ui.home;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import com.hlfta.dsjz.R;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void starts() throws Exception {
        HomeActivity a = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TextView t = a.findViewById(R.id.tv_month_outlay);
        for (int i = 0; i < 100 && t.getText().length() == 0; i++) { Thread.sleep(50); ShadowLooper.idleMainLooper(); }
        assertEquals("0.00", t.getText().toString());
    }
}
