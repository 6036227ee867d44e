/*
 * Defines the app's Room database by hand. open builds the configuration for the "records.db"
 * file, and init then calls back into createOpenHelper and createInvalidationTracker. The open
 * helper's delegate creates the version-1 schema and starts invalidation tracking when the
 * database opens. That tracking over both tables is what makes AppDatabase's Flowables re-emit.
 * clearAllTables empties both tables in one transaction.
 */
package me.bakumon.moneykeeper;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.db.framework.FrameworkSQLiteOpenHelperFactory;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.content.Context;

/**
 * The app's database: the recordtype and record tables. Money is stored as whole cents, times as
 * epoch milliseconds.
 */
public final class RecordDatabase extends RoomDatabase {

    public static RecordDatabase open(Context context) {
        RecordDatabase database = new RecordDatabase();
        // init must run before any query, because it creates the open helper and the invalidation
        // tracker through the overrides below.
        database.init(new DatabaseConfiguration(context, "records.db", new FrameworkSQLiteOpenHelperFactory(),
                new MigrationContainer(), null, false, JournalMode.TRUNCATE, true, null));
        return database;
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(1) declares schema version 1. "records-1" is the identity hash that
        // RoomOpenHelper records and checks on later opens.
        final RoomOpenHelper callback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            protected void createAllTables(SupportSQLiteDatabase db) {
                // money holds whole cents and time holds epoch milliseconds. There is no foreign
                // key, so a record's record_type_id may name a type row that does not exist.
                db.execSQL("CREATE TABLE IF NOT EXISTS `recordtype` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `img_name` TEXT, `type` INTEGER NOT NULL, `ranking` INTEGER NOT NULL, `state` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `money` INTEGER NOT NULL, `remark` TEXT, `time` INTEGER, `create_time` INTEGER, `record_type_id` INTEGER)");
            }

            @Override
            protected void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `recordtype`");
                db.execSQL("DROP TABLE IF EXISTS `record`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            protected void onOpen(SupportSQLiteDatabase db) {
                // Keeps the opened database and starts the tracker's change tracking. Without
                // this, writes would never notify the observed queries.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            protected void validateMigration(SupportSQLiteDatabase db) {
            }
        }, "records-1");
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(callback)
                .build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // These names must match the tables AppDatabase observes, or changes there would not
        // trigger a re-query.
        return new InvalidationTracker(this, "recordtype", "record");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread, because the deletes below run synchronously.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        // Both deletes run inside one transaction, so either both tables are emptied or neither
        // is.
        beginTransaction();
        try {
            db.execSQL("DELETE FROM `record`");
            db.execSQL("DELETE FROM `recordtype`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }
}
