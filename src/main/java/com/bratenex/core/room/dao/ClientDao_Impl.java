/*
 * Saves, changes, deletes and reads Client rows in the Clients table of a Room database. Each
 * operation takes a Continuation and hands its work to CoroutinesRoom.execute: writes pass true,
 * and reads pass false along with a cancellation signal. Writes go through one insertion adapter
 * and three reusable statements, all built in the constructor against the same database, and each
 * write runs inside an explicit transaction. Reads map each cursor row, column by column, into a
 * Client. They rebuild the nested ClientPolicy from the eighteen policy_ columns, or leave it null
 * when every one of those columns is NULL.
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

import com.bratenex.core.room.models.Client;
import com.bratenex.core.room.models.ClientPolicy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * All fields are final and set once in the constructor. Every method works through the same
 * database object and the same prepared helpers.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ClientDao_Impl implements ClientDao {
  // This is the database that every statement, transaction and query here runs against. The
  // insertion adapter and the three shared statements are bound to this same instance when they
  // are built.
  private final RoomDatabase __db;

  // Turns one Client into one INSERT OR REPLACE row. Both insert and insertAll use it, so the
  // column-to-field mapping for writes lives only in its bind method.
  private final EntityInsertionAdapter<Client> __insertionAdapterOfClient;

  // Reusable UPDATE that sets the blocked column for rows with one id. It is acquired and released
  // around each blockClient call.
  private final SharedSQLiteStatement __preparedStmtOfBlockClient;

  // Reusable DELETE with no WHERE clause, so each nukeTable call empties the whole table.
  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  // Reusable DELETE that removes the rows whose id column equals its single bound argument.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Builds the adapter and the three shared statements up front. Each one supplies its SQL through
  // createQuery and compiles it against the same __db, so the methods below only bind values and
  // run them.
  public ClientDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // OR REPLACE means a new row that clashes with an existing one on a unique or primary key
    // replaces the old row instead of failing. Inserting a Client again with the same key
    // therefore overwrites what was stored.
    this.__insertionAdapterOfClient = new EntityInsertionAdapter<Client>(__db) {
      @Override
      protected String createQuery() {
        // A null uid lets SQLite pick the next row id.
        return "INSERT OR REPLACE INTO `Clients` (`uid`,`id`,`first_name`,`last_name`,`email`,`phone`,`full_phone_number`,`zip`,`avatar`,`pending`,`blocked`,`ebs`,`has_card`,`appointments_last_year`,`last_appointment_date`,`next_appointment_date`,`total_payments`,`policy_user_id`,`policy_deposit`,`policy_deposit_type`,`policy_deposit_fee`,`policy_deposit_policy`,`policy_cancel`,`policy_cancel_advance_hours`,`policy_cancel_fee`,`policy_noshow_fee`,`policy_cancel_policy`,`policy_being_late`,`policy_late_minutes`,`policy_late_minutes_cancel`,`policy_late_fee`,`policy_type`,`policy_age_limit`,`policy_created_at`,`policy_updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Bind positions follow the column list in createQuery exactly. Slots 1 to 17 are the
      // client's own columns and slots 18 to 35 are the flattened policy. Adding or reordering a
      // column means changing both the SQL string and every index here.
      @Override
      protected void bind(SupportSQLiteStatement stmt, Client value) {
        if (value.getUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getUid());
        }
        // id is bound with no null branch, so the id column of a written row never holds NULL.
        stmt.bindLong(2, value.getId());
        // Nullable text fields all follow one pattern. A null property binds SQL NULL and reads
        // back as null, and any other value binds as text.
        if (value.getFirst_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFirst_name());
        }
        if (value.getLast_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLast_name());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEmail());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPhone());
        }
        if (value.getFull_phone_number() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFull_phone_number());
        }
        if (value.getZip() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getZip());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAvatar());
        }
        // The flag and counter fields are bound as integers with no null branch. Slots 10 to 14
        // therefore always hold a number, which is why the readers fetch them without isNull
        // checks.
        stmt.bindLong(10, value.getPending());
        stmt.bindLong(11, value.getBlocked());
        stmt.bindLong(12, value.getEbs());
        stmt.bindLong(13, value.getHas_card());
        stmt.bindLong(14, value.getAppointments_last_year());
        if (value.getLast_appointment_date() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLast_appointment_date());
        }
        if (value.getNext_appointment_date() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getNext_appointment_date());
        }
        // total_payments binds as a floating-point value, and the fee fields of the policy below
        // do the same.
        stmt.bindDouble(17, value.getTotal_payments());
        // The policy is fetched once into a local, so the null test and all eighteen reads below
        // use the same object.
        final ClientPolicy _tmpPolicy = value.getPolicy();
        // A present policy writes its own values into slots 18 to 35. Its numeric fields are bound
        // without null checks, so even a policy holding only zeros and null strings leaves
        // non-NULL policy columns and reads back as a ClientPolicy, not as null.
        if(_tmpPolicy != null) {
          stmt.bindLong(18, _tmpPolicy.getUser_id());
          stmt.bindLong(19, _tmpPolicy.getDeposit());
          if (_tmpPolicy.getDeposit_type() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpPolicy.getDeposit_type());
          }
          stmt.bindDouble(21, _tmpPolicy.getDeposit_fee());
          if (_tmpPolicy.getDeposit_policy() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpPolicy.getDeposit_policy());
          }
          stmt.bindLong(23, _tmpPolicy.getCancel());
          stmt.bindLong(24, _tmpPolicy.getCancel_advance_hours());
          stmt.bindDouble(25, _tmpPolicy.getCancel_fee());
          stmt.bindDouble(26, _tmpPolicy.getNoshow_fee());
          if (_tmpPolicy.getCancel_policy() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmpPolicy.getCancel_policy());
          }
          stmt.bindLong(28, _tmpPolicy.getBeing_late());
          stmt.bindLong(29, _tmpPolicy.getLate_minutes());
          stmt.bindLong(30, _tmpPolicy.getLate_minutes_cancel());
          stmt.bindDouble(31, _tmpPolicy.getLate_fee());
          if (_tmpPolicy.getType() == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindString(32, _tmpPolicy.getType());
          }
          stmt.bindLong(33, _tmpPolicy.getAge_limit());
          if (_tmpPolicy.getCreated_at() == null) {
            stmt.bindNull(34);
          } else {
            stmt.bindString(34, _tmpPolicy.getCreated_at());
          }
          if (_tmpPolicy.getUpdated_at() == null) {
            stmt.bindNull(35);
          } else {
            stmt.bindString(35, _tmpPolicy.getUpdated_at());
          }
        } else {
          // A missing policy fills all eighteen policy slots with NULL. The readers treat a row
          // whose eighteen policy columns are all NULL as having no policy, so a null policy
          // written here reads back as null.
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
        }
      }
    };
    // The placeholders are the new blocked value first and the id second. blockClient binds them
    // in that order.
    this.__preparedStmtOfBlockClient = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Update Clients Set blocked = ? where id = ?";
        return _query;
      }
    };
    // Takes no arguments, so nukeTable acquires and runs it without binding anything.
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Clients";
        return _query;
      }
    };
    // One placeholder, bound by deleteById to the requested id.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Clients where id = ?";
        return _query;
      }
    };
  }

  // Runs in Room's write mode and also opens an explicit transaction that commits only after the
  // adapter insert returns. If the insert throws, setTransactionSuccessful is skipped,
  // endTransaction rolls the row back, and the exception reaches the caller.
  @Override
  public Object insert(final Client client, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Binds the client through the adapter's bind method and executes the INSERT OR REPLACE
          // once.
          __insertionAdapterOfClient.insert(client);
          // Marking success before the finally block is what makes endTransaction commit rather
          // than roll back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // All clients are written in one transaction, so either every row lands or, if any insert
  // throws, none do. An empty list writes nothing and still commits. Two list elements with the
  // same key are resolved by OR REPLACE, and the later one stays.
  @Override
  public Object insertAll(final List<Client> clients, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter walks the list in order, rebinding the same prepared INSERT for each
          // element.
          __insertionAdapterOfClient.insert(clients);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Sets blocked to the given value on every row whose id equals clientId. An id with no row
  // updates nothing and raises no error. For example, blockClient(7, 1, ...) hides client 7 from
  // selectAllNonBlock, and blockClient(7, 0, ...) brings it back, because that query keeps only
  // rows with blocked = 0.
  @Override
  public Object blockClient(final int clientId, final int block, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired before binding and released in the outer finally after
        // the transaction has ended. It is therefore returned for reuse whether the update
        // succeeds or throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfBlockClient.acquire();
        // Index 1 is the SET value and index 2 is the WHERE id, matching the order of the
        // placeholders in the SQL. Swapping them would write the id into blocked and match rows by
        // the block value.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, block);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, clientId);
        try {
          // The transaction begins inside the outer try, so the statement is still released if
          // beginTransaction itself throws.
          __db.beginTransaction();
          try {
            // The count of changed rows is discarded, so callers cannot tell a missing id from a
            // successful update.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfBlockClient.release(_stmt);
        }
      }
    }, $completion);
  }

  // Deletes every Clients row in one transaction and leaves the table in place. On an empty table
  // it deletes zero rows and completes normally.
  @Override
  public Object nukeTable(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // No arguments are bound; the statement is executed exactly as prepared.
        final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTable.acquire();
        try {
          __db.beginTransaction();
          try {
            // If the delete throws, the transaction rolls back and the table keeps its rows.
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

  // Removes the rows whose id equals clientId. If none match, the call completes normally with
  // nothing deleted.
  @Override
  public Object deleteById(final int clientId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        // The requested id fills the single WHERE placeholder at index 1.
        _stmt.bindLong(_argIndex, clientId);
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
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    }, $completion);
  }

  // Reads every client, ordered by first_name without regard to case, so 'alice' sorts before
  // 'Bob'. In this ascending order SQLite places rows with a NULL first name ahead of all others.
  // An empty table gives an empty list, never null.
  @Override
  public Object selectAll(final Continuation<? super List<Client>> $completion) {
    final String _sql = "Select * from Clients ORDER BY first_name COLLATE NOCASE";
    // The query has no placeholders, hence the zero. The pooled query object is released in the
    // callable's finally block, after the cursor has been closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Passed to execute with the write flag false, so cancelling the waiting coroutine can cancel
    // the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Client>>() {
      @Override
      public List<Client> call() throws Exception {
        // The cursor is read to the end inside this call and closed in the finally block, so no
        // open cursor ever reaches the caller.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once by name before the loop. getColumnIndexOrThrow
          // throws if any of the 35 named columns is absent, so a schema mismatch fails here
          // rather than partway through the rows.
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfFullPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "full_phone_number");
          final int _cursorIndexOfZip = CursorUtil.getColumnIndexOrThrow(_cursor, "zip");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfPending = CursorUtil.getColumnIndexOrThrow(_cursor, "pending");
          final int _cursorIndexOfBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "blocked");
          final int _cursorIndexOfEbs = CursorUtil.getColumnIndexOrThrow(_cursor, "ebs");
          final int _cursorIndexOfHasCard = CursorUtil.getColumnIndexOrThrow(_cursor, "has_card");
          final int _cursorIndexOfAppointmentsLastYear = CursorUtil.getColumnIndexOrThrow(_cursor, "appointments_last_year");
          final int _cursorIndexOfLastAppointmentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_appointment_date");
          final int _cursorIndexOfNextAppointmentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "next_appointment_date");
          final int _cursorIndexOfTotalPayments = CursorUtil.getColumnIndexOrThrow(_cursor, "total_payments");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "policy_user_id");
          final int _cursorIndexOfDeposit = CursorUtil.getColumnIndexOrThrow(_cursor, "policy_deposit");
          final int _cursorIndexOfDepositType = CursorUtil.getColumnIndexOrThrow(_cursor, "policy_deposit_type");
          final int _cursorIndexOfDepositFee = CursorUtil.getColumnIndexOrThrow(_cursor, "policy_deposit_fee");
          final int _cursorIndexOfDepositPolicy = CursorUtil.getColumnIndexOrThrow(_cursor, "policy_deposit_policy");
          final int _cursorIndexOfCancel = CursorUtil.getColumnIndexOrThrow(_cursor, "policy_cancel");
          final int _cursorIndexOfCancelAdvanceHours = CursorUtil.getColumnIndexOrThrow(_cursor, "policy_cancel_advance_hours");
          final int _cursorIndexOfCancelFee = CursorUtil.getColumnIndexOrThrow(_cursor, "policy_cancel_fee");
          final int _cursorIndexOfNoshowFee = CursorUtil.getColumnIndexOrThrow(_cursor, "policy_noshow_fee");
          final int _cursorIndexOfCancelPolicy = CursorUtil.getColumnIndexOrThrow(_cursor, "policy_cancel_policy");
          final int _cursorIndexOfBeingLate = CursorUtil.getColumnIndexOrThrow(_cursor, "policy_being_late");
          final int _cursorIndexOfLateMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "policy_late_minutes");
          final int _cursorIndexOfLateMinutesCancel = CursorUtil.getColumnIndexOrThrow(_cursor, "policy_late_minutes_cancel");
          final int _cursorIndexOfLateFee = CursorUtil.getColumnIndexOrThrow(_cursor, "policy_late_fee");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "policy_type");
          final int _cursorIndexOfAgeLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "policy_age_limit");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "policy_created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "policy_updated_at");
          // Sized from the row count so the list does not need to grow while rows are added.
          final List<Client> _result = new ArrayList<Client>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Client _item;
            // uid is nullable, so it is checked with isNull first. A NULL value stays null instead
            // of being read as a number.
            final Long _tmpuid;
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _tmpuid = null;
            } else {
              _tmpuid = _cursor.getLong(_cursorIndexOfUid);
            }
            final long _tmpid;
            // id is read straight into a primitive long with no NULL check, matching the bind
            // side, which always writes a number.
            _tmpid = _cursor.getLong(_cursorIndexOfId);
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
            final String _tmpemail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpemail = null;
            } else {
              _tmpemail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpphone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpphone = null;
            } else {
              _tmpphone = _cursor.getString(_cursorIndexOfPhone);
            }
            final String _tmpfull_phone_number;
            if (_cursor.isNull(_cursorIndexOfFullPhoneNumber)) {
              _tmpfull_phone_number = null;
            } else {
              _tmpfull_phone_number = _cursor.getString(_cursorIndexOfFullPhoneNumber);
            }
            final String _tmpzip;
            if (_cursor.isNull(_cursorIndexOfZip)) {
              _tmpzip = null;
            } else {
              _tmpzip = _cursor.getString(_cursorIndexOfZip);
            }
            final String _tmpavatar;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmpavatar = null;
            } else {
              _tmpavatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            final int _tmppending;
            // The integer flags and counters are read without NULL checks, matching the bind side,
            // which always writes numbers for them.
            _tmppending = _cursor.getInt(_cursorIndexOfPending);
            final int _tmpblocked;
            _tmpblocked = _cursor.getInt(_cursorIndexOfBlocked);
            final int _tmpebs;
            _tmpebs = _cursor.getInt(_cursorIndexOfEbs);
            final int _tmphas_card;
            _tmphas_card = _cursor.getInt(_cursorIndexOfHasCard);
            final int _tmpappointments_last_year;
            _tmpappointments_last_year = _cursor.getInt(_cursorIndexOfAppointmentsLastYear);
            final String _tmplast_appointment_date;
            if (_cursor.isNull(_cursorIndexOfLastAppointmentDate)) {
              _tmplast_appointment_date = null;
            } else {
              _tmplast_appointment_date = _cursor.getString(_cursorIndexOfLastAppointmentDate);
            }
            final String _tmpnext_appointment_date;
            if (_cursor.isNull(_cursorIndexOfNextAppointmentDate)) {
              _tmpnext_appointment_date = null;
            } else {
              _tmpnext_appointment_date = _cursor.getString(_cursorIndexOfNextAppointmentDate);
            }
            final double _tmptotal_payments;
            _tmptotal_payments = _cursor.getDouble(_cursorIndexOfTotalPayments);
            final ClientPolicy _tmpPolicy;
            // The policy is built only if at least one of its eighteen columns is not NULL. The
            // condition negates an AND of isNull checks, so a single non-NULL column, for example
            // a policy_user_id of 12 with everything else NULL, is enough to create a
            // ClientPolicy.
            if (!(_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfDeposit) && _cursor.isNull(_cursorIndexOfDepositType) && _cursor.isNull(_cursorIndexOfDepositFee) && _cursor.isNull(_cursorIndexOfDepositPolicy) && _cursor.isNull(_cursorIndexOfCancel) && _cursor.isNull(_cursorIndexOfCancelAdvanceHours) && _cursor.isNull(_cursorIndexOfCancelFee) && _cursor.isNull(_cursorIndexOfNoshowFee) && _cursor.isNull(_cursorIndexOfCancelPolicy) && _cursor.isNull(_cursorIndexOfBeingLate) && _cursor.isNull(_cursorIndexOfLateMinutes) && _cursor.isNull(_cursorIndexOfLateMinutesCancel) && _cursor.isNull(_cursorIndexOfLateFee) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfAgeLimit) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt))) {
              final long _tmpuser_id;
              // Inside this branch only the text columns get their own NULL checks. The numeric
              // policy columns are read directly.
              _tmpuser_id = _cursor.getLong(_cursorIndexOfUserId);
              final int _tmpdeposit;
              _tmpdeposit = _cursor.getInt(_cursorIndexOfDeposit);
              final String _tmpdeposit_type;
              if (_cursor.isNull(_cursorIndexOfDepositType)) {
                _tmpdeposit_type = null;
              } else {
                _tmpdeposit_type = _cursor.getString(_cursorIndexOfDepositType);
              }
              final double _tmpdeposit_fee;
              _tmpdeposit_fee = _cursor.getDouble(_cursorIndexOfDepositFee);
              final String _tmpdeposit_policy;
              if (_cursor.isNull(_cursorIndexOfDepositPolicy)) {
                _tmpdeposit_policy = null;
              } else {
                _tmpdeposit_policy = _cursor.getString(_cursorIndexOfDepositPolicy);
              }
              final int _tmpcancel;
              _tmpcancel = _cursor.getInt(_cursorIndexOfCancel);
              final int _tmpcancel_advance_hours;
              _tmpcancel_advance_hours = _cursor.getInt(_cursorIndexOfCancelAdvanceHours);
              final double _tmpcancel_fee;
              _tmpcancel_fee = _cursor.getDouble(_cursorIndexOfCancelFee);
              final double _tmpnoshow_fee;
              _tmpnoshow_fee = _cursor.getDouble(_cursorIndexOfNoshowFee);
              final String _tmpcancel_policy;
              if (_cursor.isNull(_cursorIndexOfCancelPolicy)) {
                _tmpcancel_policy = null;
              } else {
                _tmpcancel_policy = _cursor.getString(_cursorIndexOfCancelPolicy);
              }
              final int _tmpbeing_late;
              _tmpbeing_late = _cursor.getInt(_cursorIndexOfBeingLate);
              final int _tmplate_minutes;
              _tmplate_minutes = _cursor.getInt(_cursorIndexOfLateMinutes);
              final int _tmplate_minutes_cancel;
              _tmplate_minutes_cancel = _cursor.getInt(_cursorIndexOfLateMinutesCancel);
              final double _tmplate_fee;
              _tmplate_fee = _cursor.getDouble(_cursorIndexOfLateFee);
              final String _tmptype;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmptype = null;
              } else {
                _tmptype = _cursor.getString(_cursorIndexOfType);
              }
              final int _tmpage_limit;
              _tmpage_limit = _cursor.getInt(_cursorIndexOfAgeLimit);
              final String _tmpcreated_at;
              if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmpcreated_at = null;
              } else {
                _tmpcreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
              }
              final String _tmpupdated_at;
              if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmpupdated_at = null;
              } else {
                _tmpupdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
              }
              // The eighteen values are passed by position and must match the order of
              // ClientPolicy's constructor parameters. Several of them share a type (int, double
              // or String), so a swap would still compile and silently mix up fields.
              _tmpPolicy = new ClientPolicy(_tmpuser_id,_tmpdeposit,_tmpdeposit_type,_tmpdeposit_fee,_tmpdeposit_policy,_tmpcancel,_tmpcancel_advance_hours,_tmpcancel_fee,_tmpnoshow_fee,_tmpcancel_policy,_tmpbeing_late,_tmplate_minutes,_tmplate_minutes_cancel,_tmplate_fee,_tmptype,_tmpage_limit,_tmpcreated_at,_tmpupdated_at);
            } else {
              // Every policy column is NULL, so the client gets no policy. This matches what bind
              // writes when a client's policy is null.
              _tmpPolicy = null;
            }
            // These arguments are also positional and must stay in the order of Client's
            // constructor, with the policy last.
            _item = new Client(_tmpuid,_tmpid,_tmpfirst_name,_tmplast_name,_tmpemail,_tmpphone,_tmpfull_phone_number,_tmpzip,_tmpavatar,_tmppending,_tmpblocked,_tmpebs,_tmphas_card,_tmpappointments_last_year,_tmplast_appointment_date,_tmpnext_appointment_date,_tmptotal_payments,_tmpPolicy);
            _result.add(_item);
          }
          // The list keeps the order in which the query returned the rows, which is the
          // case-insensitive first_name order.
          return _result;
        } finally {
          // The cursor is closed first and the query is then released to the pool. Both steps run
          // even if mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Uses the same mapping as selectAll but keeps only rows whose blocked equals exactly 0. Any
  // other value, such as 1 or 2 set through blockClient, excludes the row. Rows are ordered by the
  // same case-insensitive first_name sort, and an empty result is an empty list.
  @Override
  public Object selectAllNonBlock(final Continuation<? super List<Client>> $completion) {
    final String _sql = "Select * from Clients where blocked = 0 ORDER BY first_name COLLATE NOCASE";
    // Zero argument slots, because the filter value is written into the SQL text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets cancelling the coroutine cancel this read, just as in selectAll.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Client>>() {
      @Override
      public List<Client> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // This index lookup and the row mapping below repeat selectAll's. A column change needs
          // the same edit in all three readers.
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfFullPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "full_phone_number");
          final int _cursorIndexOfZip = CursorUtil.getColumnIndexOrThrow(_cursor, "zip");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfPending = CursorUtil.getColumnIndexOrThrow(_cursor, "pending");
          final int _cursorIndexOfBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "blocked");
          final int _cursorIndexOfEbs = CursorUtil.getColumnIndexOrThrow(_cursor, "ebs");
          final int _cursorIndexOfHasCard = CursorUtil.getColumnIndexOrThrow(_cursor, "has_card");
          final int _cursorIndexOfAppointmentsLastYear = CursorUtil.getColumnIndexOrThrow(_cursor, "appointments_last_year");
          final int _cursorIndexOfLastAppointmentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_appointment_date");
          final int _cursorIndexOfNextAppointmentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "next_appointment_date");
          final int _cursorIndexOfTotalPayments = CursorUtil.getColumnIndexOrThrow(_cursor, "total_payments");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "policy_user_id");
          final int _cursorIndexOfDeposit = CursorUtil.getColumnIndexOrThrow(_cursor, "policy_deposit");
          final int _cursorIndexOfDepositType = CursorUtil.getColumnIndexOrThrow(_cursor, "policy_deposit_type");
          final int _cursorIndexOfDepositFee = CursorUtil.getColumnIndexOrThrow(_cursor, "policy_deposit_fee");
          final int _cursorIndexOfDepositPolicy = CursorUtil.getColumnIndexOrThrow(_cursor, "policy_deposit_policy");
          final int _cursorIndexOfCancel = CursorUtil.getColumnIndexOrThrow(_cursor, "policy_cancel");
          final int _cursorIndexOfCancelAdvanceHours = CursorUtil.getColumnIndexOrThrow(_cursor, "policy_cancel_advance_hours");
          final int _cursorIndexOfCancelFee = CursorUtil.getColumnIndexOrThrow(_cursor, "policy_cancel_fee");
          final int _cursorIndexOfNoshowFee = CursorUtil.getColumnIndexOrThrow(_cursor, "policy_noshow_fee");
          final int _cursorIndexOfCancelPolicy = CursorUtil.getColumnIndexOrThrow(_cursor, "policy_cancel_policy");
          final int _cursorIndexOfBeingLate = CursorUtil.getColumnIndexOrThrow(_cursor, "policy_being_late");
          final int _cursorIndexOfLateMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "policy_late_minutes");
          final int _cursorIndexOfLateMinutesCancel = CursorUtil.getColumnIndexOrThrow(_cursor, "policy_late_minutes_cancel");
          final int _cursorIndexOfLateFee = CursorUtil.getColumnIndexOrThrow(_cursor, "policy_late_fee");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "policy_type");
          final int _cursorIndexOfAgeLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "policy_age_limit");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "policy_created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "policy_updated_at");
          final List<Client> _result = new ArrayList<Client>(_cursor.getCount());
          // Each remaining row becomes one Client. blocked is still read back, and because of the
          // WHERE clause it is always 0 here.
          while(_cursor.moveToNext()) {
            final Client _item;
            final Long _tmpuid;
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _tmpuid = null;
            } else {
              _tmpuid = _cursor.getLong(_cursorIndexOfUid);
            }
            final long _tmpid;
            _tmpid = _cursor.getLong(_cursorIndexOfId);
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
            final String _tmpemail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpemail = null;
            } else {
              _tmpemail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpphone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpphone = null;
            } else {
              _tmpphone = _cursor.getString(_cursorIndexOfPhone);
            }
            final String _tmpfull_phone_number;
            if (_cursor.isNull(_cursorIndexOfFullPhoneNumber)) {
              _tmpfull_phone_number = null;
            } else {
              _tmpfull_phone_number = _cursor.getString(_cursorIndexOfFullPhoneNumber);
            }
            final String _tmpzip;
            if (_cursor.isNull(_cursorIndexOfZip)) {
              _tmpzip = null;
            } else {
              _tmpzip = _cursor.getString(_cursorIndexOfZip);
            }
            final String _tmpavatar;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmpavatar = null;
            } else {
              _tmpavatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            final int _tmppending;
            _tmppending = _cursor.getInt(_cursorIndexOfPending);
            final int _tmpblocked;
            _tmpblocked = _cursor.getInt(_cursorIndexOfBlocked);
            final int _tmpebs;
            _tmpebs = _cursor.getInt(_cursorIndexOfEbs);
            final int _tmphas_card;
            _tmphas_card = _cursor.getInt(_cursorIndexOfHasCard);
            final int _tmpappointments_last_year;
            _tmpappointments_last_year = _cursor.getInt(_cursorIndexOfAppointmentsLastYear);
            final String _tmplast_appointment_date;
            if (_cursor.isNull(_cursorIndexOfLastAppointmentDate)) {
              _tmplast_appointment_date = null;
            } else {
              _tmplast_appointment_date = _cursor.getString(_cursorIndexOfLastAppointmentDate);
            }
            final String _tmpnext_appointment_date;
            if (_cursor.isNull(_cursorIndexOfNextAppointmentDate)) {
              _tmpnext_appointment_date = null;
            } else {
              _tmpnext_appointment_date = _cursor.getString(_cursorIndexOfNextAppointmentDate);
            }
            final double _tmptotal_payments;
            _tmptotal_payments = _cursor.getDouble(_cursorIndexOfTotalPayments);
            final ClientPolicy _tmpPolicy;
            // The same rule as in selectAll applies: the policy is null only when all eighteen
            // policy columns are NULL.
            if (!(_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfDeposit) && _cursor.isNull(_cursorIndexOfDepositType) && _cursor.isNull(_cursorIndexOfDepositFee) && _cursor.isNull(_cursorIndexOfDepositPolicy) && _cursor.isNull(_cursorIndexOfCancel) && _cursor.isNull(_cursorIndexOfCancelAdvanceHours) && _cursor.isNull(_cursorIndexOfCancelFee) && _cursor.isNull(_cursorIndexOfNoshowFee) && _cursor.isNull(_cursorIndexOfCancelPolicy) && _cursor.isNull(_cursorIndexOfBeingLate) && _cursor.isNull(_cursorIndexOfLateMinutes) && _cursor.isNull(_cursorIndexOfLateMinutesCancel) && _cursor.isNull(_cursorIndexOfLateFee) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfAgeLimit) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt))) {
              final long _tmpuser_id;
              _tmpuser_id = _cursor.getLong(_cursorIndexOfUserId);
              final int _tmpdeposit;
              _tmpdeposit = _cursor.getInt(_cursorIndexOfDeposit);
              final String _tmpdeposit_type;
              if (_cursor.isNull(_cursorIndexOfDepositType)) {
                _tmpdeposit_type = null;
              } else {
                _tmpdeposit_type = _cursor.getString(_cursorIndexOfDepositType);
              }
              final double _tmpdeposit_fee;
              _tmpdeposit_fee = _cursor.getDouble(_cursorIndexOfDepositFee);
              final String _tmpdeposit_policy;
              if (_cursor.isNull(_cursorIndexOfDepositPolicy)) {
                _tmpdeposit_policy = null;
              } else {
                _tmpdeposit_policy = _cursor.getString(_cursorIndexOfDepositPolicy);
              }
              final int _tmpcancel;
              _tmpcancel = _cursor.getInt(_cursorIndexOfCancel);
              final int _tmpcancel_advance_hours;
              _tmpcancel_advance_hours = _cursor.getInt(_cursorIndexOfCancelAdvanceHours);
              final double _tmpcancel_fee;
              _tmpcancel_fee = _cursor.getDouble(_cursorIndexOfCancelFee);
              final double _tmpnoshow_fee;
              _tmpnoshow_fee = _cursor.getDouble(_cursorIndexOfNoshowFee);
              final String _tmpcancel_policy;
              if (_cursor.isNull(_cursorIndexOfCancelPolicy)) {
                _tmpcancel_policy = null;
              } else {
                _tmpcancel_policy = _cursor.getString(_cursorIndexOfCancelPolicy);
              }
              final int _tmpbeing_late;
              _tmpbeing_late = _cursor.getInt(_cursorIndexOfBeingLate);
              final int _tmplate_minutes;
              _tmplate_minutes = _cursor.getInt(_cursorIndexOfLateMinutes);
              final int _tmplate_minutes_cancel;
              _tmplate_minutes_cancel = _cursor.getInt(_cursorIndexOfLateMinutesCancel);
              final double _tmplate_fee;
              _tmplate_fee = _cursor.getDouble(_cursorIndexOfLateFee);
              final String _tmptype;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmptype = null;
              } else {
                _tmptype = _cursor.getString(_cursorIndexOfType);
              }
              final int _tmpage_limit;
              _tmpage_limit = _cursor.getInt(_cursorIndexOfAgeLimit);
              final String _tmpcreated_at;
              if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmpcreated_at = null;
              } else {
                _tmpcreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
              }
              final String _tmpupdated_at;
              if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmpupdated_at = null;
              } else {
                _tmpupdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
              }
              // The argument order must match ClientPolicy's constructor, as in the other readers.
              _tmpPolicy = new ClientPolicy(_tmpuser_id,_tmpdeposit,_tmpdeposit_type,_tmpdeposit_fee,_tmpdeposit_policy,_tmpcancel,_tmpcancel_advance_hours,_tmpcancel_fee,_tmpnoshow_fee,_tmpcancel_policy,_tmpbeing_late,_tmplate_minutes,_tmplate_minutes_cancel,_tmplate_fee,_tmptype,_tmpage_limit,_tmpcreated_at,_tmpupdated_at);
            } else {
              _tmpPolicy = null;
            }
            _item = new Client(_tmpuid,_tmpid,_tmpfirst_name,_tmplast_name,_tmpemail,_tmpphone,_tmpfull_phone_number,_tmpzip,_tmpavatar,_tmppending,_tmpblocked,_tmpebs,_tmphas_card,_tmpappointments_last_year,_tmplast_appointment_date,_tmpnext_appointment_date,_tmptotal_payments,_tmpPolicy);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and then the pooled query is released, even when mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Looks up a client by its id column and returns it, or null when no row matches. Only the first
  // cursor row is used. If several rows shared an id, the result would be whichever one SQLite
  // returned first, since the query has no ORDER BY.
  @Override
  public Object getClientById(final int id, final Continuation<? super Client> $completion) {
    final String _sql = "SELECT * FROM Clients WHERE id = ?";
    // One placeholder, so the query is acquired with one argument slot. id is bound to slot 1
    // here, before the callable runs on the database executor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Lets cancelling the coroutine cancel this read, just as in the list queries.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Client>() {
      @Override
      public Client call() throws Exception {
        // The cursor is opened, mapped and closed entirely inside this call.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The same 35 column lookups as the list readers. A missing column throws before any row
          // is read.
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfFullPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "full_phone_number");
          final int _cursorIndexOfZip = CursorUtil.getColumnIndexOrThrow(_cursor, "zip");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfPending = CursorUtil.getColumnIndexOrThrow(_cursor, "pending");
          final int _cursorIndexOfBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "blocked");
          final int _cursorIndexOfEbs = CursorUtil.getColumnIndexOrThrow(_cursor, "ebs");
          final int _cursorIndexOfHasCard = CursorUtil.getColumnIndexOrThrow(_cursor, "has_card");
          final int _cursorIndexOfAppointmentsLastYear = CursorUtil.getColumnIndexOrThrow(_cursor, "appointments_last_year");
          final int _cursorIndexOfLastAppointmentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_appointment_date");
          final int _cursorIndexOfNextAppointmentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "next_appointment_date");
          final int _cursorIndexOfTotalPayments = CursorUtil.getColumnIndexOrThrow(_cursor, "total_payments");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "policy_user_id");
          final int _cursorIndexOfDeposit = CursorUtil.getColumnIndexOrThrow(_cursor, "policy_deposit");
          final int _cursorIndexOfDepositType = CursorUtil.getColumnIndexOrThrow(_cursor, "policy_deposit_type");
          final int _cursorIndexOfDepositFee = CursorUtil.getColumnIndexOrThrow(_cursor, "policy_deposit_fee");
          final int _cursorIndexOfDepositPolicy = CursorUtil.getColumnIndexOrThrow(_cursor, "policy_deposit_policy");
          final int _cursorIndexOfCancel = CursorUtil.getColumnIndexOrThrow(_cursor, "policy_cancel");
          final int _cursorIndexOfCancelAdvanceHours = CursorUtil.getColumnIndexOrThrow(_cursor, "policy_cancel_advance_hours");
          final int _cursorIndexOfCancelFee = CursorUtil.getColumnIndexOrThrow(_cursor, "policy_cancel_fee");
          final int _cursorIndexOfNoshowFee = CursorUtil.getColumnIndexOrThrow(_cursor, "policy_noshow_fee");
          final int _cursorIndexOfCancelPolicy = CursorUtil.getColumnIndexOrThrow(_cursor, "policy_cancel_policy");
          final int _cursorIndexOfBeingLate = CursorUtil.getColumnIndexOrThrow(_cursor, "policy_being_late");
          final int _cursorIndexOfLateMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "policy_late_minutes");
          final int _cursorIndexOfLateMinutesCancel = CursorUtil.getColumnIndexOrThrow(_cursor, "policy_late_minutes_cancel");
          final int _cursorIndexOfLateFee = CursorUtil.getColumnIndexOrThrow(_cursor, "policy_late_fee");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "policy_type");
          final int _cursorIndexOfAgeLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "policy_age_limit");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "policy_created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "policy_updated_at");
          final Client _result;
          // moveToFirst returns false on an empty result, which selects the null branch at the
          // end.
          if(_cursor.moveToFirst()) {
            final Long _tmpuid;
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _tmpuid = null;
            } else {
              _tmpuid = _cursor.getLong(_cursorIndexOfUid);
            }
            final long _tmpid;
            _tmpid = _cursor.getLong(_cursorIndexOfId);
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
            final String _tmpemail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpemail = null;
            } else {
              _tmpemail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpphone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpphone = null;
            } else {
              _tmpphone = _cursor.getString(_cursorIndexOfPhone);
            }
            final String _tmpfull_phone_number;
            if (_cursor.isNull(_cursorIndexOfFullPhoneNumber)) {
              _tmpfull_phone_number = null;
            } else {
              _tmpfull_phone_number = _cursor.getString(_cursorIndexOfFullPhoneNumber);
            }
            final String _tmpzip;
            if (_cursor.isNull(_cursorIndexOfZip)) {
              _tmpzip = null;
            } else {
              _tmpzip = _cursor.getString(_cursorIndexOfZip);
            }
            final String _tmpavatar;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmpavatar = null;
            } else {
              _tmpavatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            final int _tmppending;
            _tmppending = _cursor.getInt(_cursorIndexOfPending);
            final int _tmpblocked;
            _tmpblocked = _cursor.getInt(_cursorIndexOfBlocked);
            final int _tmpebs;
            _tmpebs = _cursor.getInt(_cursorIndexOfEbs);
            final int _tmphas_card;
            _tmphas_card = _cursor.getInt(_cursorIndexOfHasCard);
            final int _tmpappointments_last_year;
            _tmpappointments_last_year = _cursor.getInt(_cursorIndexOfAppointmentsLastYear);
            final String _tmplast_appointment_date;
            if (_cursor.isNull(_cursorIndexOfLastAppointmentDate)) {
              _tmplast_appointment_date = null;
            } else {
              _tmplast_appointment_date = _cursor.getString(_cursorIndexOfLastAppointmentDate);
            }
            final String _tmpnext_appointment_date;
            if (_cursor.isNull(_cursorIndexOfNextAppointmentDate)) {
              _tmpnext_appointment_date = null;
            } else {
              _tmpnext_appointment_date = _cursor.getString(_cursorIndexOfNextAppointmentDate);
            }
            final double _tmptotal_payments;
            _tmptotal_payments = _cursor.getDouble(_cursorIndexOfTotalPayments);
            final ClientPolicy _tmpPolicy;
            // The policy is rebuilt under the same all-NULL rule as the list readers.
            if (!(_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfDeposit) && _cursor.isNull(_cursorIndexOfDepositType) && _cursor.isNull(_cursorIndexOfDepositFee) && _cursor.isNull(_cursorIndexOfDepositPolicy) && _cursor.isNull(_cursorIndexOfCancel) && _cursor.isNull(_cursorIndexOfCancelAdvanceHours) && _cursor.isNull(_cursorIndexOfCancelFee) && _cursor.isNull(_cursorIndexOfNoshowFee) && _cursor.isNull(_cursorIndexOfCancelPolicy) && _cursor.isNull(_cursorIndexOfBeingLate) && _cursor.isNull(_cursorIndexOfLateMinutes) && _cursor.isNull(_cursorIndexOfLateMinutesCancel) && _cursor.isNull(_cursorIndexOfLateFee) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfAgeLimit) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt))) {
              final long _tmpuser_id;
              _tmpuser_id = _cursor.getLong(_cursorIndexOfUserId);
              final int _tmpdeposit;
              _tmpdeposit = _cursor.getInt(_cursorIndexOfDeposit);
              final String _tmpdeposit_type;
              if (_cursor.isNull(_cursorIndexOfDepositType)) {
                _tmpdeposit_type = null;
              } else {
                _tmpdeposit_type = _cursor.getString(_cursorIndexOfDepositType);
              }
              final double _tmpdeposit_fee;
              _tmpdeposit_fee = _cursor.getDouble(_cursorIndexOfDepositFee);
              final String _tmpdeposit_policy;
              if (_cursor.isNull(_cursorIndexOfDepositPolicy)) {
                _tmpdeposit_policy = null;
              } else {
                _tmpdeposit_policy = _cursor.getString(_cursorIndexOfDepositPolicy);
              }
              final int _tmpcancel;
              _tmpcancel = _cursor.getInt(_cursorIndexOfCancel);
              final int _tmpcancel_advance_hours;
              _tmpcancel_advance_hours = _cursor.getInt(_cursorIndexOfCancelAdvanceHours);
              final double _tmpcancel_fee;
              _tmpcancel_fee = _cursor.getDouble(_cursorIndexOfCancelFee);
              final double _tmpnoshow_fee;
              _tmpnoshow_fee = _cursor.getDouble(_cursorIndexOfNoshowFee);
              final String _tmpcancel_policy;
              if (_cursor.isNull(_cursorIndexOfCancelPolicy)) {
                _tmpcancel_policy = null;
              } else {
                _tmpcancel_policy = _cursor.getString(_cursorIndexOfCancelPolicy);
              }
              final int _tmpbeing_late;
              _tmpbeing_late = _cursor.getInt(_cursorIndexOfBeingLate);
              final int _tmplate_minutes;
              _tmplate_minutes = _cursor.getInt(_cursorIndexOfLateMinutes);
              final int _tmplate_minutes_cancel;
              _tmplate_minutes_cancel = _cursor.getInt(_cursorIndexOfLateMinutesCancel);
              final double _tmplate_fee;
              _tmplate_fee = _cursor.getDouble(_cursorIndexOfLateFee);
              final String _tmptype;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmptype = null;
              } else {
                _tmptype = _cursor.getString(_cursorIndexOfType);
              }
              final int _tmpage_limit;
              _tmpage_limit = _cursor.getInt(_cursorIndexOfAgeLimit);
              final String _tmpcreated_at;
              if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmpcreated_at = null;
              } else {
                _tmpcreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
              }
              final String _tmpupdated_at;
              if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmpupdated_at = null;
              } else {
                _tmpupdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
              }
              _tmpPolicy = new ClientPolicy(_tmpuser_id,_tmpdeposit,_tmpdeposit_type,_tmpdeposit_fee,_tmpdeposit_policy,_tmpcancel,_tmpcancel_advance_hours,_tmpcancel_fee,_tmpnoshow_fee,_tmpcancel_policy,_tmpbeing_late,_tmplate_minutes,_tmplate_minutes_cancel,_tmplate_fee,_tmptype,_tmpage_limit,_tmpcreated_at,_tmpupdated_at);
            } else {
              _tmpPolicy = null;
            }
            // A single Client is built with the same positional constructor order as the list
            // readers use.
            _result = new Client(_tmpuid,_tmpid,_tmpfirst_name,_tmplast_name,_tmpemail,_tmpphone,_tmpfull_phone_number,_tmpzip,_tmpavatar,_tmppending,_tmpblocked,_tmpebs,_tmphas_card,_tmpappointments_last_year,_tmplast_appointment_date,_tmpnext_appointment_date,_tmptotal_payments,_tmpPolicy);
          } else {
            // No matching row, so the caller receives null rather than an exception.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor and the pooled query are released even if mapping throws, in the same order
          // as the other readers.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Reports no type converters for this DAO. Every column maps directly to a long, int, double or
  // String, which the statements and cursors handle without conversion.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
