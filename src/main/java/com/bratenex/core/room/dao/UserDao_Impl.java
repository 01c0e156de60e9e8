/*
 * Implements UserDao on Room: insert adds one User row, nukeTable empties the user table, and
 * getUser reads the first row or returns null. Each method is a suspending call that wraps its
 * work in a Callable and hands it, with the caller's continuation, to CoroutinesRoom.execute. The
 * two writes run inside a database transaction. The read runs outside one and passes a
 * cancellation signal. The insertion adapter and the shared DELETE statement are built once in the
 * constructor and reused on every call. The INSERT column list, the bind indexes and the User
 * constructor arguments must stay in the same order.
 */
package com.bratenex.core.room.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bratenex.core.room.models.User;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  // All three methods run their statements and transactions on this database.
  private final RoomDatabase __db;

  // Compiles the INSERT once and binds one User into it per insert call.
  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  // Holds one compiled DELETE that is reused across calls. Each acquire must be paired with a
  // release.
  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      protected String createQuery() {
        // ABORT: inserting a second row with the same id fails instead of replacing it.
        return "INSERT OR ABORT INTO `user` (`id`,`api_token`,`role`,`email`,`first_name`,`last_name`,`phone`,`phone_prefix`,`zip`,`language`,`token_expires`,`switchto_active`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, User value) {
        // Index 1 is the first column in the INSERT list, id. It is a Kotlin non-null Long, so it
        // is bound without a null check.
        stmt.bindLong(1, value.getId());
        // The same pattern repeats for every text column: a null getter value is written as SQL
        // NULL with bindNull, and bindString is never given null.
        if (value.getApi_token() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getApi_token());
        }
        if (value.getRole() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRole());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEmail());
        }
        if (value.getFirst_name() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFirst_name());
        }
        if (value.getLast_name() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLast_name());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPhone());
        }
        if (value.getPhone_prefix() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPhone_prefix());
        }
        if (value.getZip() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getZip());
        }
        if (value.getLanguage() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLanguage());
        }
        if (value.getToken_expires() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getToken_expires());
        }
        if (value.getSwitchto_active() == null) {
          stmt.bindNull(12);
        } else {
          // The Integer is unboxed and widened to a long, so 1 is stored as INTEGER 1 and null is
          // stored as NULL.
          stmt.bindLong(12, value.getSwitchto_active());
        }
      }
    };
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, every row in user is deleted.
        final String _query = "DELETE FROM user";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final User user, final Continuation<? super Unit> $completion) {
    // The true flag marks this as work done in a transaction, so Room runs it on its transaction
    // dispatcher.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfUser.insert(user);
          // Only this call makes endTransaction commit. If insert throws, for example ABORT on a
          // duplicate id, endTransaction rolls back and the exception reaches the suspended
          // caller.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object nukeTable(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released in the outer finally. It
        // goes back to the shared holder even when the delete or the commit throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTable.acquire();
        try {
          __db.beginTransaction();
          try {
            // The count of deleted rows that this returns is not used. An already empty table
            // simply deletes 0 rows.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfNukeTable.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getUser(final Continuation<? super User> $completion) {
    // LIMIT 1 caps the result at one row. With no ORDER BY, SQLite does not promise which row
    // comes back if several exist.
    final String _sql = "Select * from user limit 1";
    // A pooled query object with 0 bind arguments. It is released in the finally below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // CoroutinesRoom.execute can cancel this signal if the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the read does not need a transaction, so it runs on Room's query dispatcher.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<User>() {
      @Override
      public User call() throws Exception {
        // The false here means the cursor is read directly rather than copied first.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the column order of SELECT * does not matter. A
          // missing column throws IllegalArgumentException.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfApiToken = CursorUtil.getColumnIndexOrThrow(_cursor, "api_token");
          final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfPhonePrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_prefix");
          final int _cursorIndexOfZip = CursorUtil.getColumnIndexOrThrow(_cursor, "zip");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfTokenExpires = CursorUtil.getColumnIndexOrThrow(_cursor, "token_expires");
          final int _cursorIndexOfSwitchtoActive = CursorUtil.getColumnIndexOrThrow(_cursor, "switchto_active");
          final User _result;
          // On an empty table moveToFirst returns false, and the else branch returns null.
          if(_cursor.moveToFirst()) {
            final long _tmpid;
            // id is read with no null check because it is the primary key of the row.
            _tmpid = _cursor.getLong(_cursorIndexOfId);
            final String _tmpapi_token;
            // Each text column maps SQL NULL to a Java null and otherwise reads the string.
            if (_cursor.isNull(_cursorIndexOfApiToken)) {
              _tmpapi_token = null;
            } else {
              _tmpapi_token = _cursor.getString(_cursorIndexOfApiToken);
            }
            final String _tmprole;
            if (_cursor.isNull(_cursorIndexOfRole)) {
              _tmprole = null;
            } else {
              _tmprole = _cursor.getString(_cursorIndexOfRole);
            }
            final String _tmpemail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpemail = null;
            } else {
              _tmpemail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpfirst_name;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpfirst_name = null;
            } else {
              _tmpfirst_name = _cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmplast_name;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmplast_name = null;
            } else {
              _tmplast_name = _cursor.getString(_cursorIndexOfLastName);
            }
            final String _tmpphone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpphone = null;
            } else {
              _tmpphone = _cursor.getString(_cursorIndexOfPhone);
            }
            final String _tmpphone_prefix;
            if (_cursor.isNull(_cursorIndexOfPhonePrefix)) {
              _tmpphone_prefix = null;
            } else {
              _tmpphone_prefix = _cursor.getString(_cursorIndexOfPhonePrefix);
            }
            final String _tmpzip;
            if (_cursor.isNull(_cursorIndexOfZip)) {
              _tmpzip = null;
            } else {
              _tmpzip = _cursor.getString(_cursorIndexOfZip);
            }
            final String _tmplanguage;
            if (_cursor.isNull(_cursorIndexOfLanguage)) {
              _tmplanguage = null;
            } else {
              _tmplanguage = _cursor.getString(_cursorIndexOfLanguage);
            }
            final String _tmptoken_expires;
            if (_cursor.isNull(_cursorIndexOfTokenExpires)) {
              _tmptoken_expires = null;
            } else {
              _tmptoken_expires = _cursor.getString(_cursorIndexOfTokenExpires);
            }
            // Integer rather than int, so a NULL column stays null instead of becoming 0.
            final Integer _tmpswitchto_active;
            if (_cursor.isNull(_cursorIndexOfSwitchtoActive)) {
              _tmpswitchto_active = null;
            } else {
              _tmpswitchto_active = _cursor.getInt(_cursorIndexOfSwitchtoActive);
            }
            // The arguments follow the order of User's constructor parameters, with id first and
            // switchto_active last.
            _result = new User(_tmpid,_tmpapi_token,_tmprole,_tmpemail,_tmpfirst_name,_tmplast_name,_tmpphone,_tmpphone_prefix,_tmpzip,_tmplanguage,_tmptoken_expires,_tmpswitchto_active);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Runs whether or not the mapping throws: it closes the cursor and returns the query
          // object to its pool.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // No type converters are needed, because every column maps to a long, a String or an Integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
