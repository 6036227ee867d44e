/*
 * Binds a RecordType's id into a DELETE statement for the adapter base class, which
 * RecordTypeDaoImpl.delete runs inside its transaction.
 */
package me.bakumon.moneykeeper;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.RoomDatabase;

import com.hlfta.dsjz.database.entity.RecordType;

final class RecordTypeDeletionAdapter extends EntityDeletionOrUpdateAdapter {
  final RecordTypeDaoImpl dao;

  RecordTypeDeletionAdapter(RecordTypeDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM `RecordType` WHERE `id` = ?";
  }

  @Override
  public final void bind(SupportSQLiteStatement stmt, Object value) {
    final RecordType entity = (RecordType)value;
    // Only the id is bound, so a row is removed if its id matches, whatever the other fields hold.
    stmt.bindLong(1, entity.id);
  }
}
