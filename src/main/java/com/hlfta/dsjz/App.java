/*
 * Starts the application: onCreate stores the instance in a static field, opens the database once,
 * and wraps that same RecordDatabase in both the record-type DAO and AppDatabase. Both therefore
 * share one connection and one invalidation tracker, so writes through the DAO re-run
 * AppDatabase's observed queries. getInstance returns null until onCreate has run.
 */
package com.hlfta.dsjz;

import android.app.Application;

import me.bakumon.moneykeeper.AppDatabase;
import me.bakumon.moneykeeper.RecordDatabase;
import me.bakumon.moneykeeper.RecordTypeDao;
import me.bakumon.moneykeeper.RecordTypeDaoImpl;

/**
 * The application: opens the database once and hands out its two DAOs.
 */
public class App extends Application {
    private static App instance;

    private RecordTypeDao recordTypeDao;

    private AppDatabase appDatabase;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the database is opened, so code that runs later can reach the app through
        // getInstance.
        instance = this;
        RecordDatabase database = RecordDatabase.open(this);
        recordTypeDao = new RecordTypeDaoImpl(database);
        appDatabase = new AppDatabase(database);
    }

    public RecordTypeDao getRecordTypeDao() {
        return recordTypeDao;
    }

    public AppDatabase getAppDatabase() {
        return appDatabase;
    }
}
