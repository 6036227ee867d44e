/*
 * Tests AppDatabase's queries. Before each test, three types and five records are inserted at noon
 * and one minute past noon on fixed local days. Each test reads only the first emission through
 * blockingFirst and checks ordering, the types attached to each record, per-kind sums and per-day
 * sums.
 */
package me.bakumon.moneykeeper;

import static me.bakumon.moneykeeper.RecordFixtures.insertRecord;
import static me.bakumon.moneykeeper.RecordFixtures.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hlfta.dsjz.App;
import com.hlfta.dsjz.database.entity.DaySum;
import com.hlfta.dsjz.database.entity.RecordType;
import com.hlfta.dsjz.database.entity.RecordWithType;
import com.hlfta.dsjz.database.entity.TypeSum;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {
    private final AppDatabase records = App.getInstance().getAppDatabase();

    // Noon of 1 to 3 March 2024, local time; the range is the first two days.
    private final long day1 = noon(1);
    private final long day2 = noon(2);
    /**
     * Midnight starting day 1, through the last millisecond of day 2. Both ends are inclusive, so
     * the day-3 record falls outside.
     */
    private final Date from = new Date(day1 - 12 * 3600_000L);
    private final Date to = new Date(day2 + 12 * 3600_000L - 1);

    private static long noon(int day) {
        Calendar calendar = Calendar.getInstance();
        // clear zeroes every field, milliseconds included, so the time is exactly noon.
        calendar.clear();
        calendar.set(2024, Calendar.MARCH, day, 12, 0, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Writes each record as "money:type names", for example "12.50:Food". A record with no type
     * row shows nothing after the colon.
     */
    private static String describe(List<RecordWithType> list) {
        StringBuilder text = new StringBuilder();
        for (RecordWithType record : list) {
            text.append(record.money).append(':');
            for (RecordType type : record.mRecordTypes) {
                text.append(type.name);
            }
            text.append(' ');
        }
        return text.toString().trim();
    }

    @Before
    public void types() {
        RecordTypeDao types = App.getInstance().getRecordTypeDao();
        // Food (1) and Bus (2) are outlay, and Pay (3) is income.
        run(() -> types.insertAll(new RecordType(0, "Food", "food", 0, 1), new RecordType(0, "Bus", "bus", 0, 2),
                new RecordType(0, "Pay", "pay", 1, 3)));
        insertRecord(1250, day1, 1);
        insertRecord(300, day1 + 60_000, 2);
        insertRecord(100000, day2, 3);
        insertRecord(75, day2 + 60_000, 1);
        insertRecord(999, noon(3), 1);
    }

    @Test
    public void recordsWithTheirTypes() {
        // Newest first: day 2 one minute after noon (75), day 2 noon (100000), day 1 one minute
        // after noon (300), then day 1 noon (1250).
        assertEquals("0.75:Food 1000.00:Pay 3.00:Bus 12.50:Food",
                describe(records.getRangeRecordWithTypes(from, to).blockingFirst()));
        RecordWithType first = records.getRangeRecordWithTypes(from, to).blockingFirst().get(0);
        assertEquals(new Date(day2 + 60_000), first.time);
        assertEquals("remark", first.remark);
        // Kind 0 drops Pay, and type id 1 keeps only the two Food records.
        assertEquals("0.75:Food 3.00:Bus 12.50:Food", describe(records.getRangeRecordWithTypes(from, to, 0).blockingFirst()));
        assertEquals("0.75:Food 12.50:Food", describe(records.getRangeRecordWithTypes(from, to, 0, 1).blockingFirst()));
    }

    @Test
    public void recordWithoutItsTypeRowGetsNoType() {
        // Type id 9 has no row. Two minutes after noon on day 1 sorts below both day-2 records, so
        // it is at index 2.
        insertRecord(500, day1 + 120_000, 9);
        List<RecordWithType> list = records.getRangeRecordWithTypes(from, to).blockingFirst();
        assertEquals(9, list.get(2).recordTypeId);
        assertTrue(list.get(2).mRecordTypes.isEmpty());
    }

    @Test
    public void sumsPerKind() {
        // Outlay is 1250 + 300 + 75 = 1625 cents, so 16.25. Income is 100000 cents, so 1000.00.
        List<TypeSum> sums = records.getTypeSumMoney(from, to).blockingFirst();
        assertEquals(2, sums.size());
        assertEquals(0, sums.get(0).type);
        assertEquals("16.25", sums.get(0).sumMoney.toPlainString());
        assertEquals(1, sums.get(1).type);
        assertEquals("1000.00", sums.get(1).sumMoney.toPlainString());
    }

    @Test
    public void sumsPerDay() {
        // Extending "to" to noon on day 3 takes in the 999-cent record. Day 1 outlay is 1250 + 300
        // = 15.50, stamped with its earliest time. On day 2 only the 75 cents are outlay, because
        // Pay is income.
        List<DaySum> sums = records.getDaySumMoney(from, new Date(noon(3)), 0).blockingFirst();
        assertEquals(3, sums.size());
        assertEquals(new Date(day1), sums.get(0).time);
        assertEquals("15.50", sums.get(0).daySumMoney.toPlainString());
        assertEquals("0.75", sums.get(1).daySumMoney.toPlainString());
        assertEquals("9.99", sums.get(2).daySumMoney.toPlainString());
        assertEquals(0, sums.get(2).type);
    }
}
