/*
 * Implements AvatarDao with SQL against the `items` table through a RoomDatabase. The constructor
 * prepares three reusable statements (an insert-or-replace adapter, a delete-all and a favourite
 * update), which the write methods acquire and release around a transaction. The three reads run a
 * fresh query on each call, walk the cursor row by row, and close the cursor and release the query
 * in finally. replaceAllWithFavorites runs the interface's default body inside one transaction, so
 * its inner reads and writes commit or roll back together.
 */
package com.britevan.skinavatar.data.sources.db;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.britevan.skinavatar.data.entities.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * Every write runs in a transaction begun with beginTransaction(), marked successful with
 * setTransactionSuccessful() and always ended with endTransaction() in finally; a throw before
 * setTransactionSuccessful() rolls back.
 */
public class ItemDaoImpl implements AvatarDao {
  private final RoomDatabase __db;

  /**
   * Shared insert statement. INSERT OR REPLACE means a row whose `_id` already exists is
   * overwritten in full, including its favourite flag.
   */
  private final EntityInsertionAdapter __insertionAdapter;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfSetFavorite;

  public ItemDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapter = new EntityInsertionAdapter<Item>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh AUTOINCREMENT id. For
        // example, an Item with id 0 gets the next id, while one with id 7 replaces row 7.
        return "INSERT OR REPLACE INTO `items`(`title`,`image`,`file`,`_id`,`favorite`) VALUES (?,?,?,nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Item value) {
        if (value.getTitle() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTitle());
        }
        if (value.getImage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getImage());
        }
        if (value.getFile() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFile());
        }
        stmt.bindLong(4, value.getId());
        final int _tmp;
        // Booleans are stored as 1 or 0, which is what the favorite=1 filters in the read queries
        // expect.
        _tmp = value.isFavorite() ? 1 : 0;
        stmt.bindLong(5, _tmp);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from items";
        return _query;
      }
    };
    this.__preparedStmtOfSetFavorite = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update items set favorite=? where _id=?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(ArrayList<Item> items) {
    __db.beginTransaction();
    try {
      // insert(items) binds and executes the shared statement once per item, so a failure partway
      // through the list also rolls back the earlier rows.
      __insertionAdapter.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replaceAllWithFavorites(ArrayList<Item> items) {
    __db.beginTransaction();
    try {
      // DefaultImpls holds the interface's default body. Calling it with this DAO keeps the calls
      // it makes on the transaction opened above.
      AvatarDao.DefaultImpls.replaceAllWithFavorites(ItemDaoImpl.this, items);
      __db.setTransactionSuccessful();
    }
    finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction and released in finally after the
    // transaction ends, so it is returned even if the delete throws.
    final SupportSQLiteStatement stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(stmt);
    }
  }

  @Override
  public void setFavorite(int id, int value) {
    final SupportSQLiteStatement stmt = __preparedStmtOfSetFavorite.acquire();
    __db.beginTransaction();
    try {
      stmt.bindLong(1, value);
      stmt.bindLong(2, id);
      // An id with no matching row updates nothing and still commits without error.
      stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetFavorite.release(stmt);
    }
  }

  @Override
  public List<Item> getAll() {
    final String _sql = "select * from items";
    // The query takes 0 bind arguments. The RoomSQLiteQuery comes from a shared pool and must be
    // released, which the finally does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indices are looked up by name, so the mapping does not depend on the column order of
      // `select *`, and a missing column throws.
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfFile = _cursor.getColumnIndexOrThrow("file");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfFavorite = _cursor.getColumnIndexOrThrow("favorite");
      // getCount() sizes the list up front. An empty table yields an empty list, never null.
      final List<Item> _result = new ArrayList<Item>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Item _item;
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        final String _tmpFile;
        _tmpFile = _cursor.getString(_cursorIndexOfFile);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final boolean _tmpFavorite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp != 0;
        _item = new Item(_tmpTitle,_tmpImage,_tmpFile,_tmpId,_tmpFavorite);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getAllNames() {
    // Returns only the image column of favourite rows, read at position 0 because the query
    // selects that single column.
    final String _sql = "select image from items where favorite=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Item> getFavorites() {
    // Same row mapping as getAll, limited to rows whose favorite is exactly 1.
    final String _sql = "select * from items where favorite=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfFile = _cursor.getColumnIndexOrThrow("file");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfFavorite = _cursor.getColumnIndexOrThrow("favorite");
      final List<Item> _result = new ArrayList<Item>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Item _item;
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        final String _tmpFile;
        _tmpFile = _cursor.getString(_cursorIndexOfFile);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final boolean _tmpFavorite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp != 0;
        _item = new Item(_tmpTitle,_tmpImage,_tmpFile,_tmpId,_tmpFavorite);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
