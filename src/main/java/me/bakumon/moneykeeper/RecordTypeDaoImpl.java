/*
 * Implements RecordTypeDao on a RoomDatabase. Writes go through three adapter objects built once
 * in the constructor, and each write runs in its own transaction, so a batch either commits whole
 * or rolls back. The two list methods return Flowables that re-run their query callable whenever
 * the recordtype table changes. The count and the lookup run at once on the calling thread and
 * release their statement before returning.
 */
package me.bakumon.moneykeeper;

import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.database.Cursor;

import com.hlfta.dsjz.database.entity.RecordType;

import io.reactivex.Flowable;

import java.util.List;

public final class RecordTypeDaoImpl implements RecordTypeDao {
  /**
   * Read by RecordTypeListQuery through its dao reference.
   */
  final RoomDatabase database;

  private final EntityInsertionAdapter insertionAdapter;

  private final EntityDeletionOrUpdateAdapter deletionAdapter;

  private final EntityDeletionOrUpdateAdapter updateAdapter;

  public RecordTypeDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new RecordTypeInsertionAdapter(this, database);
    this.deletionAdapter = new RecordTypeDeletionAdapter(this, database);
    this.updateAdapter = new RecordTypeUpdateAdapter(this, database);
  }

  @Override
  public final void insertAll(RecordType... recordTypes) {
    // setTransactionSuccessful is reached only if the insert throws nothing; otherwise
    // endTransaction rolls back every row of the batch, such as when INSERT OR ABORT hits a
    // constraint.
    database.beginTransaction();
    try {
      insertionAdapter.insert(recordTypes);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public final void delete(RecordType recordType) {
    database.beginTransaction();
    try {
      // Matches by id alone, so the other fields of the passed entity do not matter.
      deletionAdapter.handle(recordType);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public final void updateAll(RecordType... recordTypes) {
    database.beginTransaction();
    try {
      // Each entity is matched on its id; an id with no row updates nothing and is not an error.
      updateAdapter.handleMultiple(recordTypes);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public final Flowable<List<RecordType>> getAllRecordTypes() {
    // Only rows with state 0 are listed; rows with any other state stay in the table but are
    // hidden here.
    final String _sql = "SELECT * FROM recordtype WHERE state = 0 ORDER BY ranking";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The statement is not released here: the callable keeps it for every re-run and frees it in
    // its finalize.
    return RxRoom.createFlowable(database, new String[]{"recordtype"}, new RecordTypeListQuery(this, _statement));
  }

  @Override
  public final Flowable<List<RecordType>> getRecordTypesByType(int type) {
    final String _sql = "SELECT * FROM recordtype WHERE state = 0 AND type = ? ORDER BY ranking";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Placeholders are numbered from 1, so the kind fills the single ? in the WHERE clause.
    _statement.bindLong(_argIndex, type);
    return RxRoom.createFlowable(database, new String[]{"recordtype"}, new RecordTypeListCallable(this, _statement));
  }

  @Override
  public final long getRecordTypeCount() {
    // Counts every row whatever its state, unlike the lists above; count skips rows whose id is
    // NULL.
    final String _sql = "SELECT count(recordtype.id) FROM recordtype";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = database.query(_statement);
    try {
      final long _result;
      // An aggregate query always yields one row, so the 0 branch only guards an empty cursor.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public final RecordType findByTypeAndName(int type, String name) {
    // No state filter, so hidden types are found too; if several rows match, only the first the
    // cursor returns is used.
    final String _sql = "SELECT * FROM recordtype WHERE type = ? AND name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    // A null name binds NULL, and name = NULL is never true in SQL, so a null name always returns
    // null.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfImgName = _cursor.getColumnIndexOrThrow("img_name");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfRanking = _cursor.getColumnIndexOrThrow("ranking");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");

      final RecordType _result;
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpImgName;
        _tmpImgName = _cursor.getString(_cursorIndexOfImgName);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final long _tmpRanking;
        _tmpRanking = _cursor.getLong(_cursorIndexOfRanking);
        _result = new RecordType(_tmpId,_tmpName,_tmpImgName,_tmpType,_tmpRanking);
        // state is not a constructor argument, so it is set on the built object afterwards.
        _result.state = _cursor.getInt(_cursorIndexOfState);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
