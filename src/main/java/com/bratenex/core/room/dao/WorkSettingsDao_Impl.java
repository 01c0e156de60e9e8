/*
 * Stores and reads work-schedule settings in the SQLite table workSettings through Room, with
 * three suspend-style operations that each take a Kotlin Continuation. insert writes or overwrites
 * a row, nukeTable deletes every row, and getWorkSettings reads back at most one row. Each
 * operation wraps its database work in a Callable and hands it to CoroutinesRoom.execute, which
 * runs it and resumes the caller with the result. The two write statements are built once in the
 * constructor and shared by every call, and the writes commit only when setTransactionSuccessful
 * runs before endTransaction. The column list in the INSERT, the bind indexes and the column names
 * read back must stay in step.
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

import com.bratenex.core.room.models.WorkSettings;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Silences unchecked-cast and deprecation warnings for the Room and cursor calls in this class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WorkSettingsDao_Impl implements WorkSettingsDao {
  // Database handle that every statement, transaction and query in this class runs against.
  private final RoomDatabase __db;

  // Holds the compiled INSERT OR REPLACE statement, reused by every insert call.
  private final EntityInsertionAdapter<WorkSettings> __insertionAdapterOfWorkSettings;

  // Reusable DELETE statement; each use must acquire it and then release it so later callers can
  // take it again.
  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  // Only supplies the SQL text and binding logic for the two shared statements; no SQL runs while
  // the object is being built.
  public WorkSettingsDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWorkSettings = new EntityInsertionAdapter<WorkSettings>(__db) {
      @Override
      protected String createQuery() {
        // INSERT OR REPLACE makes SQLite delete any row that clashes on a key or unique constraint
        // before it inserts, so inserting again with an existing key overwrites instead of
        // failing. The 52 placeholders match the 52 listed columns one for one, so a new column
        // needs a change here, in bind and in getWorkSettings.
        return "INSERT OR REPLACE INTO `workSettings` (`uuid`,`user_id`,`monday_from`,`tuesday_from`,`wednesday_from`,`thursday_from`,`friday_from`,`saturday_from`,`sunday_from`,`monday_to`,`tuesday_to`,`wednesday_to`,`thursday_to`,`friday_to`,`saturday_to`,`sunday_to`,`monday`,`tuesday`,`wednesday`,`thursday`,`friday`,`saturday`,`sunday`,`monday_walkin`,`tuesday_walkin`,`wednesday_walkin`,`thursday_walkin`,`friday_walkin`,`saturday_walkin`,`sunday_walkin`,`optimize_scheduling`,`pause_between_appointments`,`display_hours`,`display_prices`,`monday_block_from`,`monday_block_to`,`tuesday_block_from`,`tuesday_block_to`,`wednesday_block_from`,`wednesday_block_to`,`thursday_block_from`,`thursday_block_to`,`friday_block_from`,`friday_block_to`,`saturday_block_from`,`saturday_block_to`,`sunday_block_from`,`sunday_block_to`,`available_future_days`,`accept_new_clients_text`,`accept_new_clients`,`prevent_clients_reschedule`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final WorkSettings value) {
        // uuid is an object Long, so a null is bound as SQL NULL. Passing it to bindLong would
        // unbox it and throw a NullPointerException.
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getUuid());
        }
        // user_id is bound without a null check, which matches getWorkSettings reading it back as
        // a primitive long.
        stmt.bindLong(2, value.getUser_id());
        // Each nullable String goes through bindNull when absent, because the Android statement
        // bindString throws IllegalArgumentException when given null.
        if (value.getMonday_from() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMonday_from());
        }
        if (value.getTuesday_from() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTuesday_from());
        }
        if (value.getWednesday_from() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getWednesday_from());
        }
        if (value.getThursday_from() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getThursday_from());
        }
        if (value.getFriday_from() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFriday_from());
        }
        if (value.getSaturday_from() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSaturday_from());
        }
        if (value.getSunday_from() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSunday_from());
        }
        // The closing times use the same Monday-to-Sunday order as the opening times, offset by
        // seven: monday_to is 3 + 7 = 10 and sunday_to is 9 + 7 = 16.
        if (value.getMonday_to() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMonday_to());
        }
        if (value.getTuesday_to() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTuesday_to());
        }
        if (value.getWednesday_to() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getWednesday_to());
        }
        if (value.getThursday_to() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getThursday_to());
        }
        if (value.getFriday_to() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getFriday_to());
        }
        if (value.getSaturday_to() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSaturday_to());
        }
        if (value.getSunday_to() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSunday_to());
        }
        // The seven day columns are bound as numbers with no null handling. Each int value is
        // widened to long for bindLong and read back with getInt.
        stmt.bindLong(17, value.getMonday());
        stmt.bindLong(18, value.getTuesday());
        stmt.bindLong(19, value.getWednesday());
        stmt.bindLong(20, value.getThursday());
        stmt.bindLong(21, value.getFriday());
        stmt.bindLong(22, value.getSaturday());
        stmt.bindLong(23, value.getSunday());
        // The walk-in values take placeholders 24–30, again starting with Monday: saturday_walkin
        // is 24 + 5 = 29.
        stmt.bindLong(24, value.getMonday_walkin());
        stmt.bindLong(25, value.getTuesday_walkin());
        stmt.bindLong(26, value.getWednesday_walkin());
        stmt.bindLong(27, value.getThursday_walkin());
        stmt.bindLong(28, value.getFriday_walkin());
        stmt.bindLong(29, value.getSaturday_walkin());
        stmt.bindLong(30, value.getSunday_walkin());
        // Four single settings fill placeholders 31–34 in the same order as the column list; all
        // four are read back with getInt.
        stmt.bindLong(31, value.getOptimize_scheduling());
        stmt.bindLong(32, value.getPause_between_appointments());
        stmt.bindLong(33, value.getDisplay_hours());
        stmt.bindLong(34, value.getDisplay_prices());
        // Unlike the earlier groups, the block columns alternate from/to for each day. Day d
        // (Monday = 0) uses 35 + 2d for from and 36 + 2d for to, so Friday (d = 4) binds 43 and
        // 44, and Sunday (d = 6) binds 47 and 48.
        if (value.getMonday_block_from() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getMonday_block_from());
        }
        if (value.getMonday_block_to() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getMonday_block_to());
        }
        if (value.getTuesday_block_from() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getTuesday_block_from());
        }
        if (value.getTuesday_block_to() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getTuesday_block_to());
        }
        if (value.getWednesday_block_from() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getWednesday_block_from());
        }
        if (value.getWednesday_block_to() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getWednesday_block_to());
        }
        if (value.getThursday_block_from() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getThursday_block_from());
        }
        if (value.getThursday_block_to() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getThursday_block_to());
        }
        if (value.getFriday_block_from() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getFriday_block_from());
        }
        if (value.getFriday_block_to() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getFriday_block_to());
        }
        if (value.getSaturday_block_from() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getSaturday_block_from());
        }
        if (value.getSaturday_block_to() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getSaturday_block_to());
        }
        if (value.getSunday_block_from() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getSunday_block_from());
        }
        if (value.getSunday_block_to() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getSunday_block_to());
        }
        // available_future_days takes placeholder 49 as a plain number.
        stmt.bindLong(49, value.getAvailable_future_days());
        // The only nullable text outside the time columns. It takes placeholder 50 and becomes
        // NULL when absent.
        if (value.getAccept_new_clients_text() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getAccept_new_clients_text());
        }
        // The last two numeric settings take placeholders 51 and 52, closing the list at 52 to
        // match the query.
        stmt.bindLong(51, value.getAccept_new_clients());
        stmt.bindLong(52, value.getPrevent_clients_reschedule());
      }
    };
    // DELETE with no WHERE clause removes every row in workSettings. The statement is compiled
    // once and shared by every nukeTable call.
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM workSettings";
        return _query;
      }
    };
  }

  // Passing true tells Room the work runs in a transaction, so CoroutinesRoom dispatches it on its
  // transaction executor. The returned Object follows the Kotlin suspend convention: it is either
  // the Unit result or a marker that the call has suspended.
  @Override
  public Object insert(final WorkSettings workSettings,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The transaction starts before the insert. If the insert throws, setTransactionSuccessful
        // is skipped and endTransaction rolls the change back, so no half-written row is left.
        __db.beginTransaction();
        try {
          // Binds the entity's 52 values through bind above and runs the shared INSERT OR REPLACE
          // statement.
          __insertionAdapterOfWorkSettings.insert(workSettings);
          // Must run before endTransaction; without it the insert is rolled back even though
          // nothing threw.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Sits in finally so the transaction is always closed, whether it commits or fails. An
          // unclosed transaction would keep the database connection held.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Clears the table and resumes the caller with Unit. It uses the same transactional dispatch as
  // insert, so the delete and the inserts do not interleave inside one transaction.
  @Override
  public Object nukeTable(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Takes the shared DELETE statement. The outer finally returns it, so the release happens
        // even if the transaction code throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTable.acquire();
        try {
          __db.beginTransaction();
          try {
            // The number of deleted rows is discarded. An empty table deletes 0 rows and still
            // commits normally.
            _stmt.executeUpdateDelete();
            // Marks the delete for commit. The inner finally then ends the transaction before the
            // outer finally releases the statement, and that order must be kept.
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Returns the statement to its shared holder so the next nukeTable call can reuse it.
          __preparedStmtOfNukeTable.release(_stmt);
        }
      }
    }, continuation);
  }

  // Reads the stored settings and resumes the caller with one WorkSettings, or with null when the
  // table has no rows.
  @Override
  public Object getWorkSettings(final Continuation<? super WorkSettings> continuation) {
    // There is no ORDER BY, so if the table ever holds several rows, LIMIT 1 returns whichever row
    // SQLite produces first. The insert path keeps at most one row per key only.
    final String _sql = "SELECT * FROM workSettings LIMIT 1";
    // The 0 is the number of bind arguments, since the query has no placeholders. The pooled query
    // object is released in the finally below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets cancelling the waiting coroutine cancel the running query too.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false marks this as a read outside a transaction, so no transaction is opened around the
    // query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<WorkSettings>() {
      @Override
      public WorkSettings call() throws Exception {
        // Runs the query against the database. The cursor is owned here and closed in the finally
        // below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name, so the result does not depend on the column
          // order of SELECT *. getColumnIndexOrThrow throws IllegalArgumentException if a named
          // column is missing from the table.
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfMondayFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "monday_from");
          final int _cursorIndexOfTuesdayFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "tuesday_from");
          final int _cursorIndexOfWednesdayFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "wednesday_from");
          final int _cursorIndexOfThursdayFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "thursday_from");
          final int _cursorIndexOfFridayFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "friday_from");
          final int _cursorIndexOfSaturdayFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "saturday_from");
          final int _cursorIndexOfSundayFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "sunday_from");
          final int _cursorIndexOfMondayTo = CursorUtil.getColumnIndexOrThrow(_cursor, "monday_to");
          final int _cursorIndexOfTuesdayTo = CursorUtil.getColumnIndexOrThrow(_cursor, "tuesday_to");
          final int _cursorIndexOfWednesdayTo = CursorUtil.getColumnIndexOrThrow(_cursor, "wednesday_to");
          final int _cursorIndexOfThursdayTo = CursorUtil.getColumnIndexOrThrow(_cursor, "thursday_to");
          final int _cursorIndexOfFridayTo = CursorUtil.getColumnIndexOrThrow(_cursor, "friday_to");
          final int _cursorIndexOfSaturdayTo = CursorUtil.getColumnIndexOrThrow(_cursor, "saturday_to");
          final int _cursorIndexOfSundayTo = CursorUtil.getColumnIndexOrThrow(_cursor, "sunday_to");
          final int _cursorIndexOfMonday = CursorUtil.getColumnIndexOrThrow(_cursor, "monday");
          final int _cursorIndexOfTuesday = CursorUtil.getColumnIndexOrThrow(_cursor, "tuesday");
          final int _cursorIndexOfWednesday = CursorUtil.getColumnIndexOrThrow(_cursor, "wednesday");
          final int _cursorIndexOfThursday = CursorUtil.getColumnIndexOrThrow(_cursor, "thursday");
          final int _cursorIndexOfFriday = CursorUtil.getColumnIndexOrThrow(_cursor, "friday");
          final int _cursorIndexOfSaturday = CursorUtil.getColumnIndexOrThrow(_cursor, "saturday");
          final int _cursorIndexOfSunday = CursorUtil.getColumnIndexOrThrow(_cursor, "sunday");
          final int _cursorIndexOfMondayWalkin = CursorUtil.getColumnIndexOrThrow(_cursor, "monday_walkin");
          final int _cursorIndexOfTuesdayWalkin = CursorUtil.getColumnIndexOrThrow(_cursor, "tuesday_walkin");
          final int _cursorIndexOfWednesdayWalkin = CursorUtil.getColumnIndexOrThrow(_cursor, "wednesday_walkin");
          final int _cursorIndexOfThursdayWalkin = CursorUtil.getColumnIndexOrThrow(_cursor, "thursday_walkin");
          final int _cursorIndexOfFridayWalkin = CursorUtil.getColumnIndexOrThrow(_cursor, "friday_walkin");
          final int _cursorIndexOfSaturdayWalkin = CursorUtil.getColumnIndexOrThrow(_cursor, "saturday_walkin");
          final int _cursorIndexOfSundayWalkin = CursorUtil.getColumnIndexOrThrow(_cursor, "sunday_walkin");
          final int _cursorIndexOfOptimizeScheduling = CursorUtil.getColumnIndexOrThrow(_cursor, "optimize_scheduling");
          final int _cursorIndexOfPauseBetweenAppointments = CursorUtil.getColumnIndexOrThrow(_cursor, "pause_between_appointments");
          final int _cursorIndexOfDisplayHours = CursorUtil.getColumnIndexOrThrow(_cursor, "display_hours");
          final int _cursorIndexOfDisplayPrices = CursorUtil.getColumnIndexOrThrow(_cursor, "display_prices");
          final int _cursorIndexOfMondayBlockFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "monday_block_from");
          final int _cursorIndexOfMondayBlockTo = CursorUtil.getColumnIndexOrThrow(_cursor, "monday_block_to");
          final int _cursorIndexOfTuesdayBlockFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "tuesday_block_from");
          final int _cursorIndexOfTuesdayBlockTo = CursorUtil.getColumnIndexOrThrow(_cursor, "tuesday_block_to");
          final int _cursorIndexOfWednesdayBlockFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "wednesday_block_from");
          final int _cursorIndexOfWednesdayBlockTo = CursorUtil.getColumnIndexOrThrow(_cursor, "wednesday_block_to");
          final int _cursorIndexOfThursdayBlockFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "thursday_block_from");
          final int _cursorIndexOfThursdayBlockTo = CursorUtil.getColumnIndexOrThrow(_cursor, "thursday_block_to");
          final int _cursorIndexOfFridayBlockFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "friday_block_from");
          final int _cursorIndexOfFridayBlockTo = CursorUtil.getColumnIndexOrThrow(_cursor, "friday_block_to");
          final int _cursorIndexOfSaturdayBlockFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "saturday_block_from");
          final int _cursorIndexOfSaturdayBlockTo = CursorUtil.getColumnIndexOrThrow(_cursor, "saturday_block_to");
          final int _cursorIndexOfSundayBlockFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "sunday_block_from");
          final int _cursorIndexOfSundayBlockTo = CursorUtil.getColumnIndexOrThrow(_cursor, "sunday_block_to");
          final int _cursorIndexOfAvailableFutureDays = CursorUtil.getColumnIndexOrThrow(_cursor, "available_future_days");
          final int _cursorIndexOfAcceptNewClientsText = CursorUtil.getColumnIndexOrThrow(_cursor, "accept_new_clients_text");
          final int _cursorIndexOfAcceptNewClients = CursorUtil.getColumnIndexOrThrow(_cursor, "accept_new_clients");
          final int _cursorIndexOfPreventClientsReschedule = CursorUtil.getColumnIndexOrThrow(_cursor, "prevent_clients_reschedule");
          final WorkSettings _result;
          // moveToFirst returns false on an empty result. Only the first row is ever read, in line
          // with LIMIT 1.
          if(_cursor.moveToFirst()) {
            final Long _tmpUuid;
            // A NULL uuid has to be caught with isNull first, because getLong returns a primitive
            // and cannot represent a missing value.
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getLong(_cursorIndexOfUuid);
            }
            final long _tmpUser_id;
            // Read without a null check as a primitive long, in keeping with the unconditional
            // bindLong on the write side.
            _tmpUser_id = _cursor.getLong(_cursorIndexOfUserId);
            final String _tmpMonday_from;
            // Each nullable time string is read the same way: isNull first, then getString. A
            // stored NULL comes back as Java null, so a day that was bound with bindNull
            // round-trips unchanged.
            if (_cursor.isNull(_cursorIndexOfMondayFrom)) {
              _tmpMonday_from = null;
            } else {
              _tmpMonday_from = _cursor.getString(_cursorIndexOfMondayFrom);
            }
            final String _tmpTuesday_from;
            if (_cursor.isNull(_cursorIndexOfTuesdayFrom)) {
              _tmpTuesday_from = null;
            } else {
              _tmpTuesday_from = _cursor.getString(_cursorIndexOfTuesdayFrom);
            }
            final String _tmpWednesday_from;
            if (_cursor.isNull(_cursorIndexOfWednesdayFrom)) {
              _tmpWednesday_from = null;
            } else {
              _tmpWednesday_from = _cursor.getString(_cursorIndexOfWednesdayFrom);
            }
            final String _tmpThursday_from;
            if (_cursor.isNull(_cursorIndexOfThursdayFrom)) {
              _tmpThursday_from = null;
            } else {
              _tmpThursday_from = _cursor.getString(_cursorIndexOfThursdayFrom);
            }
            final String _tmpFriday_from;
            if (_cursor.isNull(_cursorIndexOfFridayFrom)) {
              _tmpFriday_from = null;
            } else {
              _tmpFriday_from = _cursor.getString(_cursorIndexOfFridayFrom);
            }
            final String _tmpSaturday_from;
            if (_cursor.isNull(_cursorIndexOfSaturdayFrom)) {
              _tmpSaturday_from = null;
            } else {
              _tmpSaturday_from = _cursor.getString(_cursorIndexOfSaturdayFrom);
            }
            final String _tmpSunday_from;
            if (_cursor.isNull(_cursorIndexOfSundayFrom)) {
              _tmpSunday_from = null;
            } else {
              _tmpSunday_from = _cursor.getString(_cursorIndexOfSundayFrom);
            }
            final String _tmpMonday_to;
            if (_cursor.isNull(_cursorIndexOfMondayTo)) {
              _tmpMonday_to = null;
            } else {
              _tmpMonday_to = _cursor.getString(_cursorIndexOfMondayTo);
            }
            final String _tmpTuesday_to;
            if (_cursor.isNull(_cursorIndexOfTuesdayTo)) {
              _tmpTuesday_to = null;
            } else {
              _tmpTuesday_to = _cursor.getString(_cursorIndexOfTuesdayTo);
            }
            final String _tmpWednesday_to;
            if (_cursor.isNull(_cursorIndexOfWednesdayTo)) {
              _tmpWednesday_to = null;
            } else {
              _tmpWednesday_to = _cursor.getString(_cursorIndexOfWednesdayTo);
            }
            final String _tmpThursday_to;
            if (_cursor.isNull(_cursorIndexOfThursdayTo)) {
              _tmpThursday_to = null;
            } else {
              _tmpThursday_to = _cursor.getString(_cursorIndexOfThursdayTo);
            }
            final String _tmpFriday_to;
            if (_cursor.isNull(_cursorIndexOfFridayTo)) {
              _tmpFriday_to = null;
            } else {
              _tmpFriday_to = _cursor.getString(_cursorIndexOfFridayTo);
            }
            final String _tmpSaturday_to;
            if (_cursor.isNull(_cursorIndexOfSaturdayTo)) {
              _tmpSaturday_to = null;
            } else {
              _tmpSaturday_to = _cursor.getString(_cursorIndexOfSaturdayTo);
            }
            final String _tmpSunday_to;
            if (_cursor.isNull(_cursorIndexOfSundayTo)) {
              _tmpSunday_to = null;
            } else {
              _tmpSunday_to = _cursor.getString(_cursorIndexOfSundayTo);
            }
            final int _tmpMonday;
            // The day, walk-in and flag columns are read with getInt and no null check, mirroring
            // the unconditional bindLong calls in bind.
            _tmpMonday = _cursor.getInt(_cursorIndexOfMonday);
            final int _tmpTuesday;
            _tmpTuesday = _cursor.getInt(_cursorIndexOfTuesday);
            final int _tmpWednesday;
            _tmpWednesday = _cursor.getInt(_cursorIndexOfWednesday);
            final int _tmpThursday;
            _tmpThursday = _cursor.getInt(_cursorIndexOfThursday);
            final int _tmpFriday;
            _tmpFriday = _cursor.getInt(_cursorIndexOfFriday);
            final int _tmpSaturday;
            _tmpSaturday = _cursor.getInt(_cursorIndexOfSaturday);
            final int _tmpSunday;
            _tmpSunday = _cursor.getInt(_cursorIndexOfSunday);
            final int _tmpMonday_walkin;
            _tmpMonday_walkin = _cursor.getInt(_cursorIndexOfMondayWalkin);
            final int _tmpTuesday_walkin;
            _tmpTuesday_walkin = _cursor.getInt(_cursorIndexOfTuesdayWalkin);
            final int _tmpWednesday_walkin;
            _tmpWednesday_walkin = _cursor.getInt(_cursorIndexOfWednesdayWalkin);
            final int _tmpThursday_walkin;
            _tmpThursday_walkin = _cursor.getInt(_cursorIndexOfThursdayWalkin);
            final int _tmpFriday_walkin;
            _tmpFriday_walkin = _cursor.getInt(_cursorIndexOfFridayWalkin);
            final int _tmpSaturday_walkin;
            _tmpSaturday_walkin = _cursor.getInt(_cursorIndexOfSaturdayWalkin);
            final int _tmpSunday_walkin;
            _tmpSunday_walkin = _cursor.getInt(_cursorIndexOfSundayWalkin);
            final int _tmpOptimize_scheduling;
            _tmpOptimize_scheduling = _cursor.getInt(_cursorIndexOfOptimizeScheduling);
            final int _tmpPause_between_appointments;
            _tmpPause_between_appointments = _cursor.getInt(_cursorIndexOfPauseBetweenAppointments);
            final int _tmpDisplay_hours;
            _tmpDisplay_hours = _cursor.getInt(_cursorIndexOfDisplayHours);
            final int _tmpDisplay_prices;
            _tmpDisplay_prices = _cursor.getInt(_cursorIndexOfDisplayPrices);
            // The block columns are read in the same per-day from/to pairs used by bind, again
            // with a null check for each value.
            final String _tmpMonday_block_from;
            if (_cursor.isNull(_cursorIndexOfMondayBlockFrom)) {
              _tmpMonday_block_from = null;
            } else {
              _tmpMonday_block_from = _cursor.getString(_cursorIndexOfMondayBlockFrom);
            }
            final String _tmpMonday_block_to;
            if (_cursor.isNull(_cursorIndexOfMondayBlockTo)) {
              _tmpMonday_block_to = null;
            } else {
              _tmpMonday_block_to = _cursor.getString(_cursorIndexOfMondayBlockTo);
            }
            final String _tmpTuesday_block_from;
            if (_cursor.isNull(_cursorIndexOfTuesdayBlockFrom)) {
              _tmpTuesday_block_from = null;
            } else {
              _tmpTuesday_block_from = _cursor.getString(_cursorIndexOfTuesdayBlockFrom);
            }
            final String _tmpTuesday_block_to;
            if (_cursor.isNull(_cursorIndexOfTuesdayBlockTo)) {
              _tmpTuesday_block_to = null;
            } else {
              _tmpTuesday_block_to = _cursor.getString(_cursorIndexOfTuesdayBlockTo);
            }
            final String _tmpWednesday_block_from;
            if (_cursor.isNull(_cursorIndexOfWednesdayBlockFrom)) {
              _tmpWednesday_block_from = null;
            } else {
              _tmpWednesday_block_from = _cursor.getString(_cursorIndexOfWednesdayBlockFrom);
            }
            final String _tmpWednesday_block_to;
            if (_cursor.isNull(_cursorIndexOfWednesdayBlockTo)) {
              _tmpWednesday_block_to = null;
            } else {
              _tmpWednesday_block_to = _cursor.getString(_cursorIndexOfWednesdayBlockTo);
            }
            final String _tmpThursday_block_from;
            if (_cursor.isNull(_cursorIndexOfThursdayBlockFrom)) {
              _tmpThursday_block_from = null;
            } else {
              _tmpThursday_block_from = _cursor.getString(_cursorIndexOfThursdayBlockFrom);
            }
            final String _tmpThursday_block_to;
            if (_cursor.isNull(_cursorIndexOfThursdayBlockTo)) {
              _tmpThursday_block_to = null;
            } else {
              _tmpThursday_block_to = _cursor.getString(_cursorIndexOfThursdayBlockTo);
            }
            final String _tmpFriday_block_from;
            if (_cursor.isNull(_cursorIndexOfFridayBlockFrom)) {
              _tmpFriday_block_from = null;
            } else {
              _tmpFriday_block_from = _cursor.getString(_cursorIndexOfFridayBlockFrom);
            }
            final String _tmpFriday_block_to;
            if (_cursor.isNull(_cursorIndexOfFridayBlockTo)) {
              _tmpFriday_block_to = null;
            } else {
              _tmpFriday_block_to = _cursor.getString(_cursorIndexOfFridayBlockTo);
            }
            final String _tmpSaturday_block_from;
            if (_cursor.isNull(_cursorIndexOfSaturdayBlockFrom)) {
              _tmpSaturday_block_from = null;
            } else {
              _tmpSaturday_block_from = _cursor.getString(_cursorIndexOfSaturdayBlockFrom);
            }
            final String _tmpSaturday_block_to;
            if (_cursor.isNull(_cursorIndexOfSaturdayBlockTo)) {
              _tmpSaturday_block_to = null;
            } else {
              _tmpSaturday_block_to = _cursor.getString(_cursorIndexOfSaturdayBlockTo);
            }
            final String _tmpSunday_block_from;
            if (_cursor.isNull(_cursorIndexOfSundayBlockFrom)) {
              _tmpSunday_block_from = null;
            } else {
              _tmpSunday_block_from = _cursor.getString(_cursorIndexOfSundayBlockFrom);
            }
            final String _tmpSunday_block_to;
            if (_cursor.isNull(_cursorIndexOfSundayBlockTo)) {
              _tmpSunday_block_to = null;
            } else {
              _tmpSunday_block_to = _cursor.getString(_cursorIndexOfSundayBlockTo);
            }
            final int _tmpAvailable_future_days;
            // Read as an int, the numeric counterpart of placeholder 49.
            _tmpAvailable_future_days = _cursor.getInt(_cursorIndexOfAvailableFutureDays);
            final String _tmpAccept_new_clients_text;
            // The only nullable text among the trailing settings keeps its NULL as Java null,
            // matching the bindNull path in bind.
            if (_cursor.isNull(_cursorIndexOfAcceptNewClientsText)) {
              _tmpAccept_new_clients_text = null;
            } else {
              _tmpAccept_new_clients_text = _cursor.getString(_cursorIndexOfAcceptNewClientsText);
            }
            final int _tmpAccept_new_clients;
            // The last two settings are read as ints, matching placeholders 51 and 52.
            _tmpAccept_new_clients = _cursor.getInt(_cursorIndexOfAcceptNewClients);
            final int _tmpPrevent_clients_reschedule;
            _tmpPrevent_clients_reschedule = _cursor.getInt(_cursorIndexOfPreventClientsReschedule);
            // Arguments are passed by position. Many neighbours are Strings or ints of the same
            // type, so putting two of them in the wrong order would still compile but would swap
            // the values between days.
            _result = new WorkSettings(_tmpUuid,_tmpUser_id,_tmpMonday_from,_tmpTuesday_from,_tmpWednesday_from,_tmpThursday_from,_tmpFriday_from,_tmpSaturday_from,_tmpSunday_from,_tmpMonday_to,_tmpTuesday_to,_tmpWednesday_to,_tmpThursday_to,_tmpFriday_to,_tmpSaturday_to,_tmpSunday_to,_tmpMonday,_tmpTuesday,_tmpWednesday,_tmpThursday,_tmpFriday,_tmpSaturday,_tmpSunday,_tmpMonday_walkin,_tmpTuesday_walkin,_tmpWednesday_walkin,_tmpThursday_walkin,_tmpFriday_walkin,_tmpSaturday_walkin,_tmpSunday_walkin,_tmpOptimize_scheduling,_tmpPause_between_appointments,_tmpDisplay_hours,_tmpDisplay_prices,_tmpMonday_block_from,_tmpMonday_block_to,_tmpTuesday_block_from,_tmpTuesday_block_to,_tmpWednesday_block_from,_tmpWednesday_block_to,_tmpThursday_block_from,_tmpThursday_block_to,_tmpFriday_block_from,_tmpFriday_block_to,_tmpSaturday_block_from,_tmpSaturday_block_to,_tmpSunday_block_from,_tmpSunday_block_to,_tmpAvailable_future_days,_tmpAccept_new_clients_text,_tmpAccept_new_clients,_tmpPrevent_clients_reschedule);
          } else {
            // An empty table produces null, which is the value the caller's continuation receives.
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and then releasing the pooled query both sit in finally, so they
          // happen whether the row was read or an exception was thrown.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Reports the type converters this class depends on. The list is empty because every column maps
  // straight to a long, int or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
