/*
 * Supplies the INSERT statement and binds the six RecordType columns in order for the adapter base
 * class used by RecordTypeDaoImpl.insertAll.
 */
package me.bakumon.moneykeeper;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;

import com.hlfta.dsjz.database.entity.RecordType;

final class RecordTypeInsertionAdapter extends EntityInsertionAdapter {
  final RecordTypeDaoImpl dao;

  RecordTypeInsertionAdapter(RecordTypeDaoImpl dao,
      RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public final String createQuery() {
    // nullif turns an id of 0 into NULL, so an entity with id 0 is stored with a NULL id; for an
    // INTEGER PRIMARY KEY column, SQLite then picks a new rowid. OR ABORT makes a constraint
    // conflict throw.
    return "INSERT OR ABORT INTO `RecordType`(`id`,`name`,`img_name`,`type`,`ranking`,`state`) VALUES (nullif(?, 0),?,?,?,?,?)";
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
  }
}
