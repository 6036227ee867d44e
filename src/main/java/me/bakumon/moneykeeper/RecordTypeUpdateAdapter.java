/*
 * Supplies the UPDATE statement and binds a RecordType into it for the adapter base class used by
 * RecordTypeDaoImpl.updateAll.
 */
package me.bakumon.moneykeeper;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.RoomDatabase;

import com.hlfta.dsjz.database.entity.RecordType;

final class RecordTypeUpdateAdapter extends EntityDeletionOrUpdateAdapter {
  final RecordTypeDaoImpl dao;

  RecordTypeUpdateAdapter(RecordTypeDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public final String createQuery() {
    // Every column is rewritten, id included; the trailing ? selects the row, and OR ABORT makes a
    // constraint conflict throw.
    return "UPDATE OR ABORT `RecordType` SET `id` = ?,`name` = ?,`img_name` = ?,`type` = ?,`ranking` = ?,`state` = ? WHERE `id` = ?";
  }

  @Override
  public final void bind(SupportSQLiteStatement stmt, Object value) {
    final RecordType entity = (RecordType)value;
    stmt.bindLong(1, entity.id);
    if (entity.name == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, entity.name);
    }
    if (entity.imgName == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, entity.imgName);
    }
    stmt.bindLong(4, entity.type);
    stmt.bindLong(5, entity.ranking);
    stmt.bindLong(6, entity.state);
    // The seventh placeholder repeats the id, so SET id keeps the same value and the row is found
    // by it; for example, id 4 binds 4 at positions 1 and 7.
    stmt.bindLong(7, entity.id);
  }
}
