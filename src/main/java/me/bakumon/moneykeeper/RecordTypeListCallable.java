/*
 * Runs a Room query for record types and turns each cursor row into a RecordType. call delegates
 * to queryRecordTypes, which looks up the column indexes once, reads every row into a list and
 * closes the cursor in a finally block. The query object is released only when the callable is
 * finalized.
 */
package me.bakumon.moneykeeper;

import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.hlfta.dsjz.database.entity.RecordType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Declared with raw Callable, so call returns Object and callers must cast the result to
 * List<RecordType>.
 */
final class RecordTypeListCallable implements Callable {
   final RoomSQLiteQuery query;
   final RecordTypeDaoImpl dao;
    RecordTypeListCallable(RecordTypeDaoImpl recordTypeDaoImpl, RoomSQLiteQuery query) {
        this.dao = recordTypeDaoImpl;
        this.query = query;
    }

    @Override
    public final Object call() {
        return queryRecordTypes();
    }

    private List<RecordType> queryRecordTypes() {
        Cursor cursor = this.dao.database.query(this.query);
        try {
            // getColumnIndexOrThrow fails with IllegalArgumentException for a missing column,
            // before any row is read.
            int idColumnIndex = cursor.getColumnIndexOrThrow("id");
            int nameColumnIndex = cursor.getColumnIndexOrThrow("name");
            int imgNameColumnIndex = cursor.getColumnIndexOrThrow("img_name");
            int typeColumnIndex = cursor.getColumnIndexOrThrow("type");
            int rankingColumnIndex = cursor.getColumnIndexOrThrow("ranking");
            int stateColumnIndex = cursor.getColumnIndexOrThrow("state");
           // The list is sized from the row count; an empty result gives an empty list, never
           // null.
           List<RecordType> recordTypes = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
               int id = cursor.getInt(idColumnIndex);
               String name = cursor.getString(nameColumnIndex);
               String imgName = cursor.getString(imgNameColumnIndex);
               int type = cursor.getInt(typeColumnIndex);
               long ranking = cursor.getLong(rankingColumnIndex);
                RecordType recordType = new RecordType(id, name, imgName, type, ranking);
                // state is assigned after construction because the constructor takes only the
                // first five columns.
                recordType.state = cursor.getInt(stateColumnIndex);
                recordTypes.add(recordType);
            }
            return recordTypes;
        } finally {
            cursor.close();
        }
    }

    @Override
    protected final void finalize() {
        this.query.release();
    }
}
