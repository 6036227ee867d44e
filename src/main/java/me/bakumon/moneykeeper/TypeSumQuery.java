/*
 * Turns each row of a prepared query into a TypeSum that pairs a kind with a money amount, as a
 * Callable so the caller controls when it runs; the result needs type and sumMoney columns.
 */
package me.bakumon.moneykeeper;

import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.hlfta.dsjz.database.entity.TypeSum;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

final class TypeSumQuery implements Callable {
  final AppDatabase database;

  final RoomSQLiteQuery query;

  TypeSumQuery(AppDatabase database, RoomSQLiteQuery query) {
    this.database = database;
    this.query = query;
  }

  @Override
  public final Object call() {
    return queryTypeSums();
  }

  private List<TypeSum> queryTypeSums() {
    final Cursor cursor = database.roomDatabase.query(query);
    try {
      final int _cursorIndexOfType = cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfSumMoney = cursor.getColumnIndexOrThrow("sumMoney");

      final List<TypeSum> _result = new ArrayList<TypeSum>(cursor.getCount());
      while(cursor.moveToNext()) {
        final TypeSum _item;
        _item = new TypeSum();
        _item.type = cursor.getInt(_cursorIndexOfType);
        // The sum is read as an int and handed to Converters.toMoney.
        _item.sumMoney = Converters.toMoney(cursor.getInt(_cursorIndexOfSumMoney));
        _result.add(_item);
      }
      return _result;
    } finally {
      cursor.close();
    }
  }

  /**
   * Releases the pooled statement only at garbage collection, since every call reuses it.
   */
  @Override
  protected final void finalize() {
    query.release();
  }
}
