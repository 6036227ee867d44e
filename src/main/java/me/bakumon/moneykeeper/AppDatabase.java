/*
 * Reads records and per-kind or per-day sums through hand-built Room queries. Each public method
 * binds its dates as epoch milliseconds and wraps the statement with RxRoom.createFlowable over
 * both tables, so the list is queried again after any change to either table. fetchRecordTypes
 * loads, in one IN query, the record types for a map keyed by type id and appends each type to its
 * key's list.
 */
package me.bakumon.moneykeeper;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.arch.persistence.room.util.StringUtil;
import android.database.Cursor;
import android.support.v4.util.ArrayMap;

import com.hlfta.dsjz.database.entity.DaySum;
import com.hlfta.dsjz.database.entity.RecordType;
import com.hlfta.dsjz.database.entity.RecordWithType;
import com.hlfta.dsjz.database.entity.TypeSum;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Record access; every list is observed over both tables and runs again when either changes.
 * Ranges are inclusive at both ends.
 */
public final class AppDatabase {
  /**
   * The tables RxRoom observes. An insert, update or delete in either one makes every Flowable
   * built here re-run its query.
   */
  private static final String[] TABLES = {"record", "recordtype"};

  /**
   * Shared prefix with three placeholders in a fixed order: 1 is the kind, 2 is from and 3 is to.
   * bindTypeAndRange binds in exactly this order.
   */
  private static final String RECORDS_OF_TYPE = "SELECT record.* FROM record INNER JOIN recordtype ON record.record_type_id = recordtype.id WHERE recordtype.type = ? AND record.time BETWEEN ? AND ?";

  final RoomDatabase roomDatabase;

  public AppDatabase(RoomDatabase roomDatabase) {
    this.roomDatabase = roomDatabase;
  }

  public Flowable<List<RecordWithType>> getRangeRecordWithTypes(Date from, Date to) {
    // Newest first by time. Records with the same time are ordered by create_time, also newest
    // first.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM record WHERE time BETWEEN ? AND ? ORDER BY time DESC, create_time DESC", 2);
    _statement.bindLong(1, from.getTime());
    _statement.bindLong(2, to.getTime());
    return RxRoom.createFlowable(roomDatabase, TABLES, new RecordWithTypeQuery(this, _statement));
  }

  public Flowable<List<RecordWithType>> getRangeRecordWithTypes(Date from, Date to, int type) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(RECORDS_OF_TYPE + " ORDER BY record.time DESC, record.create_time DESC", 3);
    bindTypeAndRange(_statement, type, from, to);
    return RxRoom.createFlowable(roomDatabase, TABLES, new RecordWithTypeByTypeQuery(this, _statement));
  }

  public Flowable<List<RecordWithType>> getRangeRecordWithTypes(Date from, Date to, int type, int typeId) {
    // The fourth placeholder comes after the prefix's three, so typeId binds at index 4.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(RECORDS_OF_TYPE + " AND record.record_type_id = ? ORDER BY record.time DESC, record.create_time DESC", 4);
    bindTypeAndRange(_statement, type, from, to);
    _statement.bindLong(4, typeId);
    return RxRoom.createFlowable(roomDatabase, TABLES, new RecordWithTypeByTypeIdQuery(this, _statement));
  }

  public Flowable<List<TypeSum>> getTypeSumMoney(Date from, Date to) {
    // Grouping by kind gives at most one row per kind, and a kind with no records in range has no
    // row at all. For example, outlay records of 1250, 300 and 75 cents add up to 1625, which the
    // tests read as 16.25.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT recordtype.type AS type, sum(record.money) AS sumMoney FROM record INNER JOIN recordtype ON record.record_type_id = recordtype.id WHERE record.time BETWEEN ? AND ? GROUP BY recordtype.type", 2);
    _statement.bindLong(1, from.getTime());
    _statement.bindLong(2, to.getTime());
    return RxRoom.createFlowable(roomDatabase, TABLES, new TypeSumQuery(this, _statement));
  }

  /**
   * The kind column is the bound type, and time is the earliest record time of each day, which
   * also orders the rows. record.time is divided by 1000 because SQLite's 'unixepoch' modifier
   * expects seconds.
   */
  public Flowable<List<DaySum>> getDaySumMoney(Date from, Date to, int type) {
    // Days are calendar days where the device is.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT recordtype.type AS type, min(record.time) AS time, sum(record.money) AS daySumMoney FROM record INNER JOIN recordtype ON record.record_type_id = recordtype.id WHERE recordtype.type = ? AND record.time BETWEEN ? AND ? GROUP BY date(record.time / 1000, 'unixepoch', 'localtime') ORDER BY time", 3);
    bindTypeAndRange(_statement, type, from, to);
    return RxRoom.createFlowable(roomDatabase, TABLES, new DaySumQuery(this, _statement));
  }

  /**
   * Placeholders are 1-based. This order has to match both RECORDS_OF_TYPE and the day-sum query.
   */
  private static void bindTypeAndRange(RoomSQLiteQuery statement, int type, Date from, Date to) {
    statement.bindLong(1, type);
    statement.bindLong(2, from.getTime());
    statement.bindLong(3, to.getTime());
  }

  /**
   * Loads the record types whose ids are the map's keys and adds each to its key's list.
   */
  static void fetchRecordTypes(AppDatabase database, ArrayMap<Long, ArrayList<RecordType>> map) {
    // With no keys there is nothing to load, and building the query anyway would produce an
    // invalid "IN ()".
    if (map.isEmpty()) {
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM recordtype WHERE id IN (");
    // Adds one ? per key. Each key is then bound at its map index plus one.
    StringUtil.appendPlaceholders(_stringBuilder, map.size());
    _stringBuilder.append(")");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), map.size());
    for (int i = 0; i < map.size(); i++) {
      _statement.bindLong(i + 1, map.keyAt(i));
    }
    final Cursor cursor = database.roomDatabase.query(_statement);
    try {
      final int _cursorIndexOfId = cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfImgName = cursor.getColumnIndexOrThrow("img_name");
      final int _cursorIndexOfType = cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfRanking = cursor.getColumnIndexOrThrow("ranking");
      final int _cursorIndexOfState = cursor.getColumnIndexOrThrow("state");
      while (cursor.moveToNext()) {
        final RecordType _item = new RecordType(cursor.getInt(_cursorIndexOfId), cursor.getString(_cursorIndexOfName),
            cursor.getString(_cursorIndexOfImgName), cursor.getInt(_cursorIndexOfType), cursor.getLong(_cursorIndexOfRanking));
        // The constructor takes no state, so it is read and set separately.
        _item.state = cursor.getInt(_cursorIndexOfState);
        // Every row's id is one of the map's keys, so the lookup finds an entry. Each value must
        // already be a non-null list, or this throws. A key with no recordtype row keeps an empty
        // list.
        map.get(cursor.getLong(_cursorIndexOfId)).add(_item);
      }
    } finally {
      // In the finally block, so the cursor is closed and the statement goes back to Room's pool
      // even when getColumnIndexOrThrow throws.
      cursor.close();
      _statement.release();
    }
  }
}
