/*
 * Declares record-type storage: batch insert and update, single delete, live lists, a row count,
 * and a lookup by kind and name.
 */
package me.bakumon.moneykeeper;

import com.hlfta.dsjz.database.entity.RecordType;

import io.reactivex.Flowable;

import java.util.List;

public interface RecordTypeDao {

    void insertAll(RecordType... recordTypes);

    void delete(RecordType recordType);

    void updateAll(RecordType... recordTypes);

    Flowable<List<RecordType>> getAllRecordTypes();

    Flowable<List<RecordType>> getRecordTypesByType(int type);

    long getRecordTypeCount();

    RecordType findByTypeAndName(int type, String name);
}
