package me.bakumon.moneykeeper;

import android.arch.persistence.room.RoomDatabase;

import com.hlfta.dsjz.App;

import io.reactivex.Completable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

/**
 * Test helpers: Room refuses the main thread, which is the test thread, so DAO calls run on another.
 */
public final class RecordFixtures {
    /**
     * Blocks until the call finishes on a fresh thread. A failure comes back wrapped by
     * FutureTask.get in an ExecutionException.
     */
    public static <T> T off(Callable<T> call) throws Exception {
        FutureTask<T> task = new FutureTask<>(call);
        new Thread(task).start();
        return task.get();
    }

    public static void run(Action action) {
        // Blocks until the action completes on the io scheduler. A runtime exception from the
        // action is rethrown as its own class.
        Completable.fromAction(action).subscribeOn(Schedulers.io()).blockingAwait();
    }

    /** Writes a record as the app's database stores it: cents and epoch milliseconds. */
    public static void insertRecord(int cents, long time, Integer recordTypeId) {
        // Raw SQL stores money as integer cents and the times as epoch milliseconds, bypassing the
        // entity mapping.
        RoomDatabase database = App.getInstance().getAppDatabase().roomDatabase;
        run(() -> {
            // Going through Room's own transaction calls lets it see the write, so queries
            // observing the record table emit again.
            database.beginTransaction();
            try {
                database.getOpenHelper().getWritableDatabase().execSQL(
                        "INSERT INTO record (money, remark, time, create_time, record_type_id) VALUES (?, ?, ?, ?, ?)",
                        new Object[]{cents, "remark", time, time, recordTypeId});
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        });
    }

    /** Runs the main looper until the condition holds, for at most five seconds. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // At most 100 rounds of 50 ms, which is five seconds. On timeout it returns silently and
        // leaves the caller's assertions to fail.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            // Results posted to the main thread run only when the looper is idled here.
            ShadowLooper.idleMainLooper();
        }
    }
}
