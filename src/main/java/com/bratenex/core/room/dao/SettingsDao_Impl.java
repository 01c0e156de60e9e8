/*
 * Reads and writes a settings table through a Room database, exposing three suspend operations
 * that each run their SQL through CoroutinesRoom.execute and then complete a Kotlin continuation.
 * Insert and table clearing run inside an explicit database transaction. The read pulls at most
 * one row and rebuilds a Settings object from it column by column. The constructor builds two
 * reusable statement holders on the same database, the insert adapter and the delete statement,
 * and the write methods share them across calls. The column order in the insert SQL, the bind
 * positions and the Settings constructor arguments must all stay in step.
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

import com.bratenex.core.room.models.Settings;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SettingsDao_Impl implements SettingsDao {
  // Database that every statement and transaction in this class runs against; it is set once in
  // the constructor and never replaced.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE SQL and the bind logic that copies one Settings into its 32
  // placeholders; only insert uses it.
  private final EntityInsertionAdapter<Settings> __insertionAdapterOfSettings;

  // Single DELETE statement reused across nukeTable calls; each caller must acquire it and release
  // it afterwards so the next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  public SettingsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSettings = new EntityInsertionAdapter<Settings>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE means a row that clashes with an existing one on a key or unique constraint
        // replaces it instead of failing. Placeholder N is filled by the bind call with index N
        // below, so adding a column means extending the column list, the placeholders and bind
        // together.
        return "INSERT OR REPLACE INTO `settings` (`uuid`,`reminders_1`,`reminders_3`,`reminders_5`,`reminders_10`,`preferred_day`,`preferred_time`,`alergic_to`,`wd_monday`,`wd_tuesday`,`wd_wednesday`,`wd_thursday`,`wd_friday`,`wd_saturday`,`wd_sunday`,`pause_between_appointments`,`default_slot_time`,`busines_hour_from`,`busines_hour_to`,`display_prices`,`display_hours`,`display_health`,`tip`,`visible_address`,`sync_calendar`,`accept_payments`,`accept_website_booking`,`auto_confirm_appointments`,`allow_recurring_book_client`,`hours_limit`,`hours_limit_active`,`prevent_clients_book`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Settings value) {
        // Uuid is a nullable Long, so a missing id is written as SQL NULL instead of being
        // unboxed.
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getUuid());
        }
        // Primitive int getters cannot be null and are bound directly as integers.
        stmt.bindLong(2, value.getReminders_1());
        stmt.bindLong(3, value.getReminders_3());
        stmt.bindLong(4, value.getReminders_5());
        stmt.bindLong(5, value.getReminders_10());
        // String fields are nullable; each one is checked so NULL is bound explicitly instead of
        // passing null to bindString.
        if (value.getPreferred_day() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPreferred_day());
        }
        if (value.getPreferred_time() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPreferred_time());
        }
        if (value.getAlergic_to() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAlergic_to());
        }
        stmt.bindLong(9, value.getWd_monday());
        stmt.bindLong(10, value.getWd_tuesday());
        stmt.bindLong(11, value.getWd_wednesday());
        stmt.bindLong(12, value.getWd_thursday());
        stmt.bindLong(13, value.getWd_friday());
        stmt.bindLong(14, value.getWd_saturday());
        stmt.bindLong(15, value.getWd_sunday());
        stmt.bindLong(16, value.getPause_between_appointments());
        stmt.bindLong(17, value.getDefault_slot_time());
        if (value.getBusines_hour_from() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getBusines_hour_from());
        }
        if (value.getBusines_hour_to() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getBusines_hour_to());
        }
        stmt.bindLong(20, value.getDisplay_prices());
        stmt.bindLong(21, value.getDisplay_hours());
        stmt.bindLong(22, value.getDisplay_health());
        stmt.bindLong(23, value.getTip());
        stmt.bindLong(24, value.getVisible_address());
        stmt.bindLong(25, value.getSync_calendar());
        // SQLite has no boolean type, so accept_payments, the one boolean field here, is stored as
        // 1 for true and 0 for false; getSettings reverses this.
        final int _tmp;
        _tmp = value.getAccept_payments() ? 1 : 0;
        stmt.bindLong(26, _tmp);
        stmt.bindLong(27, value.getAccept_website_booking());
        stmt.bindLong(28, value.getAuto_confirm_appointments());
        stmt.bindLong(29, value.getAllow_recurring_book_client());
        stmt.bindLong(30, value.getHours_limit());
        stmt.bindLong(31, value.getHours_limit_active());
        // Last of the 32 positions; the order must match the column list above, or values land in
        // the wrong columns.
        stmt.bindLong(32, value.getPrevent_clients_book());
      }
    };
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in settings is removed.
        final String _query = "DELETE FROM settings";
        return _query;
      }
    };
  }

  // Suspends while the Callable runs on Room's transaction executor (the true flag), then resumes
  // $completion with Unit or with the thrown exception.
  @Override
  public Object insert(final Settings settings, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Calling setTransactionSuccessful before endTransaction commits the write; if insert
        // throws, that call is skipped and endTransaction rolls the insert back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfSettings.insert(settings);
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
        // The statement is acquired outside the transaction and released in the outer finally, so
        // it is handed back even when the delete or the commit throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTable.acquire();
        try {
          __db.beginTransaction();
          try {
            // The count of deleted rows is ignored; deleting from an empty table still succeeds
            // and resolves to Unit.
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
  public Object getSettings(final Continuation<? super Settings> $completion) {
    // Takes at most one row; without ORDER BY, SQLite does not define which row is picked when the
    // table holds several.
    final String _sql = "SELECT * FROM settings LIMIT 1";
    // The query object comes from a shared pool with zero bind arguments; it is released in the
    // finally below, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal is passed to execute so that cancelling the coroutine can cancel the read.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs the read on Room's query executor without opening a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Settings>() {
      @Override
      public Settings call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by name, not position, so column order in the table does not
          // matter. A missing column throws IllegalArgumentException before any row is read, even
          // on an empty table.
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfReminders1 = CursorUtil.getColumnIndexOrThrow(_cursor, "reminders_1");
          final int _cursorIndexOfReminders3 = CursorUtil.getColumnIndexOrThrow(_cursor, "reminders_3");
          final int _cursorIndexOfReminders5 = CursorUtil.getColumnIndexOrThrow(_cursor, "reminders_5");
          final int _cursorIndexOfReminders10 = CursorUtil.getColumnIndexOrThrow(_cursor, "reminders_10");
          final int _cursorIndexOfPreferredDay = CursorUtil.getColumnIndexOrThrow(_cursor, "preferred_day");
          final int _cursorIndexOfPreferredTime = CursorUtil.getColumnIndexOrThrow(_cursor, "preferred_time");
          final int _cursorIndexOfAlergicTo = CursorUtil.getColumnIndexOrThrow(_cursor, "alergic_to");
          final int _cursorIndexOfWdMonday = CursorUtil.getColumnIndexOrThrow(_cursor, "wd_monday");
          final int _cursorIndexOfWdTuesday = CursorUtil.getColumnIndexOrThrow(_cursor, "wd_tuesday");
          final int _cursorIndexOfWdWednesday = CursorUtil.getColumnIndexOrThrow(_cursor, "wd_wednesday");
          final int _cursorIndexOfWdThursday = CursorUtil.getColumnIndexOrThrow(_cursor, "wd_thursday");
          final int _cursorIndexOfWdFriday = CursorUtil.getColumnIndexOrThrow(_cursor, "wd_friday");
          final int _cursorIndexOfWdSaturday = CursorUtil.getColumnIndexOrThrow(_cursor, "wd_saturday");
          final int _cursorIndexOfWdSunday = CursorUtil.getColumnIndexOrThrow(_cursor, "wd_sunday");
          final int _cursorIndexOfPauseBetweenAppointments = CursorUtil.getColumnIndexOrThrow(_cursor, "pause_between_appointments");
          final int _cursorIndexOfDefaultSlotTime = CursorUtil.getColumnIndexOrThrow(_cursor, "default_slot_time");
          final int _cursorIndexOfBusinesHourFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "busines_hour_from");
          final int _cursorIndexOfBusinesHourTo = CursorUtil.getColumnIndexOrThrow(_cursor, "busines_hour_to");
          final int _cursorIndexOfDisplayPrices = CursorUtil.getColumnIndexOrThrow(_cursor, "display_prices");
          final int _cursorIndexOfDisplayHours = CursorUtil.getColumnIndexOrThrow(_cursor, "display_hours");
          final int _cursorIndexOfDisplayHealth = CursorUtil.getColumnIndexOrThrow(_cursor, "display_health");
          final int _cursorIndexOfTip = CursorUtil.getColumnIndexOrThrow(_cursor, "tip");
          final int _cursorIndexOfVisibleAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_address");
          final int _cursorIndexOfSyncCalendar = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_calendar");
          final int _cursorIndexOfAcceptPayments = CursorUtil.getColumnIndexOrThrow(_cursor, "accept_payments");
          final int _cursorIndexOfAcceptWebsiteBooking = CursorUtil.getColumnIndexOrThrow(_cursor, "accept_website_booking");
          final int _cursorIndexOfAutoConfirmAppointments = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_confirm_appointments");
          final int _cursorIndexOfAllowRecurringBookClient = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_recurring_book_client");
          final int _cursorIndexOfHoursLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "hours_limit");
          final int _cursorIndexOfHoursLimitActive = CursorUtil.getColumnIndexOrThrow(_cursor, "hours_limit_active");
          final int _cursorIndexOfPreventClientsBook = CursorUtil.getColumnIndexOrThrow(_cursor, "prevent_clients_book");
          final Settings _result;
          // On an empty table moveToFirst returns false and the method resolves to null, so
          // callers must handle a missing settings row.
          if(_cursor.moveToFirst()) {
            final Long _tmpUuid;
            // Uuid is checked for NULL first because getLong cannot return null; keeping it a Long
            // preserves the absent id that insert may have written.
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getLong(_cursorIndexOfUuid);
            }
            final int _tmpReminders_1;
            _tmpReminders_1 = _cursor.getInt(_cursorIndexOfReminders1);
            final int _tmpReminders_3;
            _tmpReminders_3 = _cursor.getInt(_cursorIndexOfReminders3);
            final int _tmpReminders_5;
            _tmpReminders_5 = _cursor.getInt(_cursorIndexOfReminders5);
            final int _tmpReminders_10;
            _tmpReminders_10 = _cursor.getInt(_cursorIndexOfReminders10);
            final String _tmpPreferred_day;
            if (_cursor.isNull(_cursorIndexOfPreferredDay)) {
              _tmpPreferred_day = null;
            } else {
              _tmpPreferred_day = _cursor.getString(_cursorIndexOfPreferredDay);
            }
            final String _tmpPreferred_time;
            if (_cursor.isNull(_cursorIndexOfPreferredTime)) {
              _tmpPreferred_time = null;
            } else {
              _tmpPreferred_time = _cursor.getString(_cursorIndexOfPreferredTime);
            }
            final String _tmpAlergic_to;
            if (_cursor.isNull(_cursorIndexOfAlergicTo)) {
              _tmpAlergic_to = null;
            } else {
              _tmpAlergic_to = _cursor.getString(_cursorIndexOfAlergicTo);
            }
            final int _tmpWd_monday;
            _tmpWd_monday = _cursor.getInt(_cursorIndexOfWdMonday);
            final int _tmpWd_tuesday;
            _tmpWd_tuesday = _cursor.getInt(_cursorIndexOfWdTuesday);
            final int _tmpWd_wednesday;
            _tmpWd_wednesday = _cursor.getInt(_cursorIndexOfWdWednesday);
            final int _tmpWd_thursday;
            _tmpWd_thursday = _cursor.getInt(_cursorIndexOfWdThursday);
            final int _tmpWd_friday;
            _tmpWd_friday = _cursor.getInt(_cursorIndexOfWdFriday);
            final int _tmpWd_saturday;
            _tmpWd_saturday = _cursor.getInt(_cursorIndexOfWdSaturday);
            final int _tmpWd_sunday;
            _tmpWd_sunday = _cursor.getInt(_cursorIndexOfWdSunday);
            final int _tmpPause_between_appointments;
            _tmpPause_between_appointments = _cursor.getInt(_cursorIndexOfPauseBetweenAppointments);
            final int _tmpDefault_slot_time;
            _tmpDefault_slot_time = _cursor.getInt(_cursorIndexOfDefaultSlotTime);
            final String _tmpBusines_hour_from;
            if (_cursor.isNull(_cursorIndexOfBusinesHourFrom)) {
              _tmpBusines_hour_from = null;
            } else {
              _tmpBusines_hour_from = _cursor.getString(_cursorIndexOfBusinesHourFrom);
            }
            final String _tmpBusines_hour_to;
            if (_cursor.isNull(_cursorIndexOfBusinesHourTo)) {
              _tmpBusines_hour_to = null;
            } else {
              _tmpBusines_hour_to = _cursor.getString(_cursorIndexOfBusinesHourTo);
            }
            final int _tmpDisplay_prices;
            _tmpDisplay_prices = _cursor.getInt(_cursorIndexOfDisplayPrices);
            final int _tmpDisplay_hours;
            _tmpDisplay_hours = _cursor.getInt(_cursorIndexOfDisplayHours);
            final int _tmpDisplay_health;
            _tmpDisplay_health = _cursor.getInt(_cursorIndexOfDisplayHealth);
            final int _tmpTip;
            _tmpTip = _cursor.getInt(_cursorIndexOfTip);
            final int _tmpVisible_address;
            _tmpVisible_address = _cursor.getInt(_cursorIndexOfVisibleAddress);
            final int _tmpSync_calendar;
            _tmpSync_calendar = _cursor.getInt(_cursorIndexOfSyncCalendar);
            final boolean _tmpAccept_payments;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAcceptPayments);
            // Any non-zero value reads as true: stored 1 gives true, 0 gives false, and a stray 2
            // would also give true.
            _tmpAccept_payments = _tmp != 0;
            final int _tmpAccept_website_booking;
            _tmpAccept_website_booking = _cursor.getInt(_cursorIndexOfAcceptWebsiteBooking);
            final int _tmpAuto_confirm_appointments;
            _tmpAuto_confirm_appointments = _cursor.getInt(_cursorIndexOfAutoConfirmAppointments);
            final int _tmpAllow_recurring_book_client;
            _tmpAllow_recurring_book_client = _cursor.getInt(_cursorIndexOfAllowRecurringBookClient);
            final int _tmpHours_limit;
            _tmpHours_limit = _cursor.getInt(_cursorIndexOfHoursLimit);
            final int _tmpHours_limit_active;
            _tmpHours_limit_active = _cursor.getInt(_cursorIndexOfHoursLimitActive);
            final int _tmpPrevent_clients_book;
            _tmpPrevent_clients_book = _cursor.getInt(_cursorIndexOfPreventClientsBook);
            // Arguments follow the Settings constructor order, which is the same order as the
            // insert column list; a new column needs a read here as well.
            _result = new Settings(_tmpUuid,_tmpReminders_1,_tmpReminders_3,_tmpReminders_5,_tmpReminders_10,_tmpPreferred_day,_tmpPreferred_time,_tmpAlergic_to,_tmpWd_monday,_tmpWd_tuesday,_tmpWd_wednesday,_tmpWd_thursday,_tmpWd_friday,_tmpWd_saturday,_tmpWd_sunday,_tmpPause_between_appointments,_tmpDefault_slot_time,_tmpBusines_hour_from,_tmpBusines_hour_to,_tmpDisplay_prices,_tmpDisplay_hours,_tmpDisplay_health,_tmpTip,_tmpVisible_address,_tmpSync_calendar,_tmpAccept_payments,_tmpAccept_website_booking,_tmpAuto_confirm_appointments,_tmpAllow_recurring_book_client,_tmpHours_limit,_tmpHours_limit_active,_tmpPrevent_clients_book);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed before the pooled query is released, and both happen whether
          // mapping succeeds or a column lookup throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Empty list: this DAO needs no Room type converters, since the Long, int and String columns map
  // directly and the one boolean is converted inline.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
