/*
 * Robolectric test of the home screen's monthly totals. It inserts two types and three outlay
 * records, two of them this month, then starts HomeActivity and waits for its first emission.
 * Afterwards it inserts an income record and waits for the query to re-run.
 */
package com.hlfta.dsjz.ui.home;

import static me.bakumon.moneykeeper.RecordFixtures.idleUntil;
import static me.bakumon.moneykeeper.RecordFixtures.insertRecord;
import static me.bakumon.moneykeeper.RecordFixtures.run;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.hlfta.dsjz.App;
import com.hlfta.dsjz.R;
import com.hlfta.dsjz.database.entity.RecordType;

import me.bakumon.moneykeeper.RecordTypeDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @Test
    public void showsThisMonthsTotals() throws Exception {
        RecordTypeDao types = App.getInstance().getRecordTypeDao();
        // The records below refer to these types as ids 1 (Food, outlay) and 2 (Pay, income).
        run(() -> types.insertAll(new RecordType(0, "Food", "food", 0, 1), new RecordType(0, "Pay", "pay", 1, 2)));
        long now = System.currentTimeMillis();
        insertRecord(1250, now, 1);
        insertRecord(250, now, 1);
        // Forty days back always lands in an earlier month, so only 1250 + 250 = 1500 cents count,
        // which is shown as "15.00".
        insertRecord(999, now - 40L * 24 * 3600_000, 1);

        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TextView outlay = activity.findViewById(R.id.tv_month_outlay);
        TextView income = activity.findViewById(R.id.tv_month_income);
        // The text stays empty until the first emission is written, so this waits for it.
        idleUntil(() -> income.getText().length() > 0);
        assertEquals("15.00", outlay.getText().toString());
        assertEquals("0.00", income.getText().toString());

        // 300000 cents of income is 3000.00. The screen only changes because the insert triggers a
        // new emission.
        insertRecord(300000, now, 2);
        idleUntil(() -> !income.getText().toString().equals("0.00"));
        assertEquals("15.00", outlay.getText().toString());
        assertEquals("3000.00", income.getText().toString());
    }
}
