/*
 * Maps a prepared record query to RecordWithType objects in two passes. The first pass runs over
 * the cursor, building each record and grouping record_type_id values into a map of shared lists.
 * A call to AppDatabase.fetchRecordTypes then fills those lists. Running both passes inside one
 * transaction keeps the records and their types consistent with each other.
 */
package me.bakumon.moneykeeper;

import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;
import android.support.v4.util.ArrayMap;

import com.hlfta.dsjz.database.entity.RecordType;
import com.hlfta.dsjz.database.entity.RecordWithType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Same mapping as RecordWithTypeQuery, for the records of one kind.
 */
final class RecordWithTypeByTypeQuery implements Callable {
  final AppDatabase database;

  final RoomSQLiteQuery query;

  RecordWithTypeByTypeQuery(AppDatabase database, RoomSQLiteQuery query) {
    this.database = database;
    this.query = query;
  }

  @Override
  public final Object call() {
    return queryRecordWithTypes();
  }

  private List<RecordWithType> queryRecordWithTypes() {
    // The transaction is marked successful only once the fetch has returned, so an exception in
    // either pass ends it uncommitted.
    database.roomDatabase.beginTransaction();
    try {
      final Cursor cursor = database.roomDatabase.query(query);
      try {
        // Each key gets exactly one list; records with the same type id reuse it instead of
        // creating their own.
        final ArrayMap<Long, ArrayList<RecordType>> _recordTypesById = new ArrayMap<>();
        final int _cursorIndexOfId = cursor.getColumnIndexOrThrow("id");
        final int _cursorIndexOfMoney = cursor.getColumnIndexOrThrow("money");
        final int _cursorIndexOfRemark = cursor.getColumnIndexOrThrow("remark");
        final int _cursorIndexOfTime = cursor.getColumnIndexOrThrow("time");
        final int _cursorIndexOfCreateTime = cursor.getColumnIndexOrThrow("create_time");
        final int _cursorIndexOfRecordTypeId = cursor.getColumnIndexOrThrow("record_type_id");

        final List<RecordWithType> _result = new ArrayList<RecordWithType>(cursor.getCount());
        while(cursor.moveToNext()) {
          final RecordWithType _item;
          final java.util.Date _tmpTime;
          final Long _tmp;
          // The isNull check keeps a missing time as null instead of reading it as a number.
          if (cursor.isNull(_cursorIndexOfTime)) {
            _tmp = null;
          } else {
            _tmp = cursor.getLong(_cursorIndexOfTime);
          }
          _tmpTime = Converters.toDate(_tmp);
          final java.util.Date _tmpCreateTime;
          final Long _tmp_1;
          if (cursor.isNull(_cursorIndexOfCreateTime)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = cursor.getLong(_cursorIndexOfCreateTime);
          }
          _tmpCreateTime = Converters.toDate(_tmp_1);
          _item = new RecordWithType();
          _item.id = cursor.getInt(_cursorIndexOfId);
          _item.money = Converters.toMoney(cursor.getInt(_cursorIndexOfMoney));
          _item.remark = cursor.getString(_cursorIndexOfRemark);
          _item.time = _tmpTime;
          _item.createTime = _tmpCreateTime;
          _item.recordTypeId = cursor.getInt(_cursorIndexOfRecordTypeId);
          // A NULL record_type_id leaves mRecordTypes unassigned and adds nothing to the map.
          // Example: ids 3, 8 and 3 produce keys 3 and 8, with the first and third records sharing
          // one list.
          if (!cursor.isNull(_cursorIndexOfRecordTypeId)) {
            final Long _tmpKey = cursor.getLong(_cursorIndexOfRecordTypeId);
            ArrayList<RecordType> _tmpRecordTypesCollection = _recordTypesById.get(_tmpKey);
            if (_tmpRecordTypesCollection == null) {
              _tmpRecordTypesCollection = new ArrayList<RecordType>();
              _recordTypesById.put(_tmpKey, _tmpRecordTypesCollection);
            }
            _item.mRecordTypes = _tmpRecordTypesCollection;
          }
          _result.add(_item);
        }
        // Loads the record types into the lists collected per type id
        AppDatabase.fetchRecordTypes(database, _recordTypesById);
        database.roomDatabase.setTransactionSuccessful();
        return _result;
      } finally {
        cursor.close();
      }
    } finally {
      database.roomDatabase.endTransaction();
    }
  }

  /**
   * The statement lives as long as this callable, since each run reuses it; it goes back to the
   * pool on garbage collection.
   */
  @Override
  protected final void finalize() {
    query.release();
  }
}
