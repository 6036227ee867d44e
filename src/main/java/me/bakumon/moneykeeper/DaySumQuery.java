/*
 * Turns each row of a prepared query into a DaySum with a kind, a date and an amount, wrapped as a
 * Callable so a caller decides when and how often it runs. The result must have type, time and
 * daySumMoney columns, or getColumnIndexOrThrow fails before any row is read.
 */
package me.bakumon.moneykeeper;

import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.hlfta.dsjz.database.entity.DaySum;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

final class DaySumQuery implements Callable {
  final AppDatabase database;

  final RoomSQLiteQuery query;

  DaySumQuery(AppDatabase database, RoomSQLiteQuery query) {
    this.database = database;
    this.query = query;
  }

  @Override
  public final Object call() {
    return queryDaySums();
  }

  private List<DaySum> queryDaySums() {
    // Only the cursor is closed after each run; the statement stays open for the next call.
    final Cursor cursor = database.roomDatabase.query(query);
    try {
      final int _cursorIndexOfType = cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfTime = cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfDaySumMoney = cursor.getColumnIndexOrThrow("daySumMoney");

      final List<DaySum> _result = new ArrayList<DaySum>(cursor.getCount());
      while(cursor.moveToNext()) {
        final DaySum _item;
        _item = new DaySum();
        _item.type = cursor.getInt(_cursorIndexOfType);
        final java.util.Date _tmpTime;
        final Long _tmp;
        // A NULL time is passed on as a null Long, not 0, and Converters.toDate decides the
        // result.
        if (cursor.isNull(_cursorIndexOfTime)) {
          _tmp = null;
        } else {
          _tmp = cursor.getLong(_cursorIndexOfTime);
        }
        _tmpTime = Converters.toDate(_tmp);
        _item.time = _tmpTime;
        _item.daySumMoney = Converters.toMoney(cursor.getInt(_cursorIndexOfDaySumMoney));
        _result.add(_item);
      }
      return _result;
    } finally {
      cursor.close();
    }
  }

  /**
   * The pooled statement is released only when this object is garbage collected, since every call
   * reuses it.
   */
  @Override
  protected final void finalize() {
    query.release();
  }
}
