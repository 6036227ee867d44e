package com.hlfta.dsjz.ui.home;

import static me.bakumon.moneykeeper.RecordFixtures.idleUntil;

import android.widget.TextView;

import com.hlfta.dsjz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: Robolectric, as the host, starts the launcher with the app's own App,
 * and this prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartHome {
    @Test
    public void start() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TextView outlay = activity.findViewById(R.id.tv_month_outlay);
        TextView income = activity.findViewById(R.id.tv_month_income);
        // The totals arrive asynchronously. If the income text is still empty after five seconds,
        // the prints show whatever the views hold.
        idleUntil(() -> income.getText().length() > 0);
        System.out.println("This month's outlay: " + outlay.getText());
        System.out.println("This month's income: " + income.getText());
    }
}
