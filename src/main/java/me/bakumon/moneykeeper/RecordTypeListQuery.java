/*
 * Maps each row of a prepared recordtype query to a RecordType, as a Callable that
 * RecordTypeDaoImpl.getAllRecordTypes hands to RxRoom so it runs again after each table change. It
 * reads the database through the dao's field and keeps the same statement across runs.
 */
package me.bakumon.moneykeeper;

import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.hlfta.dsjz.database.entity.RecordType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

final class RecordTypeListQuery implements Callable {
  final RecordTypeDaoImpl dao;

  final RoomSQLiteQuery query;

  RecordTypeListQuery(RecordTypeDaoImpl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public final Object call() {
    return queryRecordTypes();
  }

  private List<RecordType> queryRecordTypes() {
    // The cursor closes after each run while the statement stays bound for the next one.
    final Cursor cursor = dao.database.query(query);
    try {
      // The result must carry all six columns; a missing one throws before any row is mapped, and
      // a query with no rows gives an empty list.
      final int _cursorIndexOfId = cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfImgName = cursor.getColumnIndexOrThrow("img_name");
      final int _cursorIndexOfType = cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfRanking = cursor.getColumnIndexOrThrow("ranking");
      final int _cursorIndexOfState = cursor.getColumnIndexOrThrow("state");

      final List<RecordType> _result = new ArrayList<RecordType>(cursor.getCount());
      while(cursor.moveToNext()) {
        final RecordType _item;
        final int _tmpId;
        _tmpId = cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = cursor.getString(_cursorIndexOfName);
        final String _tmpImgName;
        _tmpImgName = cursor.getString(_cursorIndexOfImgName);
        final int _tmpType;
        _tmpType = cursor.getInt(_cursorIndexOfType);
        final long _tmpRanking;
        _tmpRanking = cursor.getLong(_cursorIndexOfRanking);
        _item = new RecordType(_tmpId,_tmpName,_tmpImgName,_tmpType,_tmpRanking);
        // state is set after construction because the constructor takes only the other five
        // fields.
        _item.state = cursor.getInt(_cursorIndexOfState);
        _result.add(_item);
      }
      return _result;
    } finally {
      cursor.close();
    }
  }

  /**
   * Released at garbage collection, not after call, because each Flowable emission reuses this
   * statement.
   */
  @Override
  protected final void finalize() {
    query.release();
  }
}
