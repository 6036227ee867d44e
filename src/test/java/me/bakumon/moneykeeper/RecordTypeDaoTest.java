/*
 * Checks the record type DAO against the app's Room database. Writes go through run, one-shot
 * queries through off, and the observed list is read from a test subscriber. The tests cover
 * ordering, filtering by kind and state, lookup by kind and name, and rollback of a failed batch
 * insert.
 */
package me.bakumon.moneykeeper;

import static me.bakumon.moneykeeper.RecordFixtures.off;
import static me.bakumon.moneykeeper.RecordFixtures.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.database.sqlite.SQLiteConstraintException;

import com.hlfta.dsjz.App;
import com.hlfta.dsjz.database.entity.RecordType;

import io.reactivex.subscribers.TestSubscriber;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecordTypeDaoTest {
    private final RecordTypeDao dao = App.getInstance().getRecordTypeDao();

    /**
     * Renders each type as id then name, space-separated, so ids 2 and 1 read "2Pay 1Food"; trim
     * drops the trailing space, and an empty list gives "".
     */
    private static String names(List<RecordType> types) {
        StringBuilder names = new StringBuilder();
        for (RecordType type : types) {
            names.append(type.id).append(type.name).append(' ');
        }
        return names.toString().trim();
    }

    @Test
    public void writesAreListedByRankingAndObserved() {
        TestSubscriber<List<RecordType>> all = dao.getAllRecordTypes().test();
        // The first emission is the empty table, checked later through get(0); each write adds one
        // emission, so the counts 2, 3 and 4 follow the three writes.
        all.awaitCount(1);
        // Id 0 lets the database assign ids, so Food gets 1 and Pay gets 2; Pay's lower last
        // argument lists it first.
        run(() -> dao.insertAll(new RecordType(0, "Food", "food", 0, 2), new RecordType(0, "Pay", "pay", 1, 1)));
        all.awaitCount(2);
        assertEquals("2Pay 1Food", names(all.values().get(1)));

        RecordType food = new RecordType(1, "Meals", "food", 0, 0);
        run(() -> dao.updateAll(food));
        all.awaitCount(3);
        assertEquals("1Meals 2Pay", names(all.values().get(2)));

        run(() -> dao.delete(food));
        all.awaitCount(4);
        assertEquals("", names(all.values().get(0)));
        assertEquals("2Pay", names(all.values().get(3)));
        all.dispose();
    }

    @Test
    public void kindCountAndFind() throws Exception {
        RecordType hidden = new RecordType(0, "Old", "old", 1, 3);
        hidden.state = 1;
        run(() -> dao.insertAll(new RecordType(0, "Food", "food", 0, 1), new RecordType(0, "Pay", "pay", 1, 2), hidden));

        // Hidden also has kind 1 but state 1, so only Pay is listed, while the count still
        // includes all three.
        assertEquals("2Pay", names(dao.getRecordTypesByType(1).blockingFirst()));
        assertEquals(3L, (long) off(dao::getRecordTypeCount));
        RecordType found = off(() -> dao.findByTypeAndName(1, "Old"));
        assertEquals(3, found.id);
        assertEquals("old", found.imgName);
        assertEquals(1, found.state);
        assertNull(off(() -> dao.findByTypeAndName(0, "Pay")));
        assertNull(off(() -> dao.findByTypeAndName(0, null)));
    }

    @Test
    public void insertOfAnExistingIdAbortsAndRollsBack() throws Exception {
        run(() -> dao.insertAll(new RecordType(0, "Food", "food", 0, 1)));
        // Id 1 already exists, so the batch fails and Pay, inserted earlier in the same call, is
        // rolled back, leaving the count at 1.
        Throwable error = assertThrows(RuntimeException.class,
                () -> run(() -> dao.insertAll(new RecordType(0, "Pay", "pay", 1, 2), new RecordType(1, "Twin", "twin", 0, 3))));
        assertEquals(SQLiteConstraintException.class, error.getClass());
        assertEquals(1L, (long) off(dao::getRecordTypeCount));
    }
}
