/*
 * Stores and loads a single subscription record through Room, using an insert-or-replace adapter
 * and a shared delete statement built in the constructor. Each write is wrapped in a transaction,
 * and the read maps at most one row back to a Subscription, resolving to null when the table is
 * empty.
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

import com.bratenex.core.room.models.Subscription;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SubscriptionDao_Impl implements SubscriptionDao {
  private final RoomDatabase __db;

  // Writes uid, id, two boolean flags and the expiry string into five placeholders; only insert
  // uses it.
  private final EntityInsertionAdapter<Subscription> __insertionAdapterOfSubscription;

  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  public SubscriptionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSubscription = new EntityInsertionAdapter<Subscription>(__db) {
      @Override
      protected String createQuery() {
        // A row that conflicts on a key or unique constraint is replaced instead of rejected;
        // placeholder order matches bind indexes 1 to 5.
        return "INSERT OR REPLACE INTO `subscription` (`uid`,`id`,`active`,`on_hold`,`subscription_expires_on`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Subscription value) {
        // uid and id are primitive ints, so insert never writes NULL to those two columns.
        stmt.bindLong(1, value.getUid());
        stmt.bindLong(2, value.getId());
        // Both flags are stored as 1 or 0 because SQLite has no boolean type.
        final int _tmp;
        _tmp = value.getActive() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getOn_hold() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        // The expiry is a nullable string written as-is; no date parsing happens here.
        if (value.getSubscription_expires_on() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSubscription_expires_on());
        }
      }
    };
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM subscription";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final Subscription subscription, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The write commits only if insert returns normally; an exception skips
        // setTransactionSuccessful, and endTransaction then rolls back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfSubscription.insert(subscription);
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
        // Acquired before the transaction and released in an outer finally, so the shared
        // statement is returned even on failure.
        final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTable.acquire();
        try {
          __db.beginTransaction();
          try {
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
  public Object getSubscription(final Continuation<? super Subscription> $completion) {
    // Only one row is read; with no ORDER BY, SQLite does not define which row comes back when
    // several exist.
    final String _sql = "SELECT * FROM subscription LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Subscription>() {
      @Override
      public Subscription call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfOnHold = CursorUtil.getColumnIndexOrThrow(_cursor, "on_hold");
          final int _cursorIndexOfSubscriptionExpiresOn = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_expires_on");
          final Subscription _result;
          // On an empty table this is false, and the call resolves to null.
          if(_cursor.moveToFirst()) {
            final int _tmpUid;
            _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final boolean _tmpActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfActive);
            // Any non-zero value reads as true, so stored 1 gives active and 0 gives inactive;
            // on_hold below follows the same rule.
            _tmpActive = _tmp != 0;
            final boolean _tmpOn_hold;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfOnHold);
            _tmpOn_hold = _tmp_1 != 0;
            final String _tmpSubscription_expires_on;
            if (_cursor.isNull(_cursorIndexOfSubscriptionExpiresOn)) {
              _tmpSubscription_expires_on = null;
            } else {
              _tmpSubscription_expires_on = _cursor.getString(_cursorIndexOfSubscriptionExpiresOn);
            }
            _result = new Subscription(_tmpUid,_tmpId,_tmpActive,_tmpOn_hold,_tmpSubscription_expires_on);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor closes first, then the pooled query goes back to the pool, even if a column
          // lookup threw.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // No type converters are needed: both booleans are converted inline and the other fields map
  // directly.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
