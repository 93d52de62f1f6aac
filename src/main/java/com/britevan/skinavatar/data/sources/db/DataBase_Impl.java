/*
 * Room database implementation backed by a single `items` table at schema version 1.
 * createOpenHelper supplies a delegate that creates, validates and opens the table, then hands it
 * to the configured open-helper factory, and the invalidation tracker watches only `items`.
 * clearAllTables empties the table in a transaction and then compacts the file. itemDao() lazily
 * builds one shared ItemDaoImpl bound to this database.
 */
package com.britevan.skinavatar.data.sources.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

public class DataBase_Impl extends DataBase {
  /**
   * Volatile so the double-checked lazy init in itemDao() publishes a fully built DAO to other
   * threads.
   */
  private volatile AvatarDao itemDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 1 is the schema version. RoomOpenHelper compares the first trailing hash with the one stored
    // in room_master_table, and that hash matches the value inserted in createAllTables.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column types and NOT NULL flags must match the expected columns in validateMigration.
        // AUTOINCREMENT on `_id` means SQLite never reuses an id after its row is deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `items` (`title` TEXT NOT NULL, `image` TEXT NOT NULL, `file` TEXT NOT NULL, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `favorite` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps a single hash row however often this runs.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"aa1d657254d3508873b20d1d95c1ce90\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `items`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored before the tracker and the callbacks run, so callbacks invoked
        // below already see this instance holding an open database.
        DataBase_Impl.this.mDatabase = _db;
        DataBase_Impl.this.internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Checks that the existing `items` table matches the expected schema
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Expected shape: all five columns NOT NULL, `_id` as primary-key position 1, no foreign
        // keys and no indices. equals compares this with the live table read from _db.
        final HashMap<String, TableInfo.Column> _columnsItems = new HashMap<String, TableInfo.Column>(5);
        _columnsItems.put("title", new TableInfo.Column("title", "TEXT", true, 0));
        _columnsItems.put("image", new TableInfo.Column("image", "TEXT", true, 0));
        _columnsItems.put("file", new TableInfo.Column("file", "TEXT", true, 0));
        _columnsItems.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1));
        _columnsItems.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysItems = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesItems = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoItems = new TableInfo("items", _columnsItems, _foreignKeysItems, _indicesItems);
        final TableInfo _existingItems = TableInfo.read(_db, "items");
        if (! _infoItems.equals(_existingItems)) {
          throw new IllegalStateException("Migration didn't properly handle items(com.britevan.skinavatar.data.entities.Item).\n"
                  + " Expected:\n" + _infoItems + "\n"
                  + " Found:\n" + _existingItems);
        }
      }
    }, "aa1d657254d3508873b20d1d95c1ce90", "1c13c9e5d2cae1ef4e73613c505b4b38");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "items");
  }

  @Override
  public void clearAllTables() {
    // Guards against running on the main thread, since the delete and the VACUUM block on disk
    // I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `items`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This sits in finally so the checkpoint runs even when the delete fails. VACUUM is skipped
      // while an outer transaction is still open, because SQLite refuses to vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public AvatarDao itemDao() {
    // Fast path without locking once the DAO exists. The second null check inside synchronized
    // stops two threads that both saw null from building two DAOs.
    if (itemDao != null) {
      return itemDao;
    } else {
      synchronized(this) {
        if(itemDao == null) {
          itemDao = new ItemDaoImpl(this);
        }
        return itemDao;
      }
    }
  }
}
