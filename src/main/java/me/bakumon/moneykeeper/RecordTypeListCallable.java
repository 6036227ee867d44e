package me.bakumon.moneykeeper;

import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.hlfta.dsjz.database.entity.RecordType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs a Room query off the calling thread and maps each row to a RecordType.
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
        // The cursor must be closed on every path, which is why the whole mapping sits inside
        // try/finally.
        Cursor query = this.dao.database.query(this.query);
        try {
            // Column indexes are resolved once, before the loop. getColumnIndexOrThrow fails fast
            // if the schema lacks a column.
            int idColumnIndex = query.getColumnIndexOrThrow("id");
            int nameColumnIndex = query.getColumnIndexOrThrow("name");
            int imgNameColumnIndex = query.getColumnIndexOrThrow("img_name");
            int typeColumnIndex = query.getColumnIndexOrThrow("type");
            int rankingColumnIndex = query.getColumnIndexOrThrow("ranking");
            int stateColumnIndex = query.getColumnIndexOrThrow("state");
           // The list is presized from the row count. An empty result returns an empty list, not
           // null.
           List<RecordType> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
               int id = query.getInt(idColumnIndex);
               String name = query.getString(nameColumnIndex);
               String imgName = query.getString(imgNameColumnIndex);
               int type = query.getInt(typeColumnIndex);
               long ranking = query.getLong(rankingColumnIndex);
                RecordType recordType = new RecordType(id, name, imgName, type, ranking);
                // state is set after construction because the constructor takes only the other
                // five columns.
                recordType.state = query.getInt(stateColumnIndex);
                arrayList.add(recordType);
            }
            return arrayList;
        } finally {
            query.close();
        }
    }

    @Override
    protected final void finalize() {
        // Releases the query when this callable is collected, so reuse of the query depends on
        // garbage collection.
        this.query.release();
    }
}
