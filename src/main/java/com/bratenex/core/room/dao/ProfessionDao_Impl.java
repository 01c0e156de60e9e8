/*
 * Stores professions and per-user profession selections in the SQLite tables `profession` and
 * `selected_professions`, and reads them back as model objects. Every operation is a suspend call
 * that CoroutinesRoom.execute runs away from the caller's thread. Writes use insert adapters and
 * one shared DELETE statement, all built once in the constructor against the same database handle,
 * and each write wraps its batch in its own transaction. Plain reads map cursor rows straight to
 * Profession. Loading users with their professions takes two queries inside one transaction: the
 * `user` rows supply ids as keys, then a join through `selected_professions` fills one list per
 * key.
 */
package com.bratenex.core.room.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bratenex.core.room.models.Profession;
import com.bratenex.core.room.models.SelectedProfessions;
import com.bratenex.core.room.models.User;
import com.bratenex.core.room.models.UserWithProfessions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProfessionDao_Impl implements ProfessionDao {
  // Single database handle shared by every adapter, statement and query below; its
  // beginTransaction and endTransaction calls are what group each write and the two-query user
  // read.
  private final RoomDatabase __db;

  // Built once and reused for every insertAll call; INSERT OR REPLACE makes a row that clashes
  // with an existing unique key replace that row instead of failing the whole batch.
  private final EntityInsertionAdapter<Profession> __insertionAdapterOfProfession;

  private final EntityInsertionAdapter<SelectedProfessions> __insertionAdapterOfSelectedProfessions;

  // One compiled DELETE kept for reuse; nukeTable must acquire it and release it afterwards so the
  // next call can get it again.
  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  public ProfessionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProfession = new EntityInsertionAdapter<Profession>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `profession` (`id`,`name`,`display_order`,`app_id`) VALUES (?,?,?,?)";
      }

      // Bind indexes follow the column list in the INSERT text, 1 to 4, so adding or reordering a
      // column means changing the query and these calls together.
      @Override
      protected void bind(SupportSQLiteStatement stmt, Profession value) {
        stmt.bindLong(1, value.getId());
        // A null name is stored as SQL NULL, because bindString itself does not take a null value.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getDisplay_order());
        stmt.bindLong(4, value.getApp_id());
      }
    };
    // Each SelectedProfessions row is the pair (user_id, profession_id), and this junction table
    // is what the user relation query joins on.
    this.__insertionAdapterOfSelectedProfessions = new EntityInsertionAdapter<SelectedProfessions>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `selected_professions` (`user_id`,`profession_id`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SelectedProfessions value) {
        stmt.bindLong(1, value.getUser_id());
        stmt.bindLong(2, value.getProfession_id());
      }
    };
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM profession";
        return _query;
      }
    };
  }

  @Override
  public Object insertAll(final List<Profession> profession, final Continuation<? super Unit> $completion) {
    // The true flag asks CoroutinesRoom to run the callable as a write on its transaction
    // dispatcher rather than on the query dispatcher.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The whole list is inserted inside one transaction, so a failure on any row rolls back
        // the rows already written: with three items and an error on the second, none of the three
        // are kept.
        __db.beginTransaction();
        try {
          __insertionAdapterOfProfession.insert(profession);
          // Marked successful only after every insert has returned; endTransaction in the finally
          // block then commits, and without this line the batch would be rolled back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertSelectedProfessions(final List<SelectedProfessions> selectedProfessions, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Same all-or-nothing rule as insertAll: the selection list commits as one batch or not
          // at all.
          __insertionAdapterOfSelectedProfessions.insert(selectedProfessions);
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
        // The statement is acquired before the transaction opens and released in the outer
        // finally, so it goes back for reuse even when the delete throws.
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
  public Object getAllProfession(final Continuation<? super List<Profession>> $completion) {
    // Rows come back sorted by display_order ascending; rows with equal display_order have no
    // fixed order among themselves.
    final String _sql = "Select * from profession ORDER BY display_order";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Passing this signal into execute lets cancelling the calling coroutine abort the running
    // query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Profession>>() {
      @Override
      public List<Profession> call() throws Exception {
        // A single SELECT, so it runs without an explicit transaction.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop; a missing column throws
          // here instead of producing wrong values later.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "display_order");
          final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_id");
          // Sized from the row count so the list does not grow while filling; an empty table gives
          // an empty list, never null.
          final List<Profession> _result = new ArrayList<Profession>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Profession _item;
            final int _tmpid;
            _tmpid = _cursor.getInt(_cursorIndexOfId);
            final String _tmpname;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpname = null;
            } else {
              _tmpname = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpdisplay_order;
            _tmpdisplay_order = _cursor.getInt(_cursorIndexOfDisplayOrder);
            final int _tmpapp_id;
            _tmpapp_id = _cursor.getInt(_cursorIndexOfAppId);
            _item = new Profession(_tmpid,_tmpname,_tmpdisplay_order,_tmpapp_id);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getUserProfessions(final Continuation<? super List<UserWithProfessions>> $completion) {
    final String _sql = "SELECT * FROM user";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Unlike the plain read, this one passes true and opens its own transaction because it runs
    // two queries; keeping both inside one transaction stops a write between them from pairing
    // users with a changed set of professions.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<UserWithProfessions>>() {
      @Override
      public List<UserWithProfessions> call() throws Exception {
        __db.beginTransaction();
        try {
          // This cursor is walked twice: the first pass only collects ids, the second builds the
          // result objects.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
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
            // Maps each user id to the list its professions are added to; every id gets an empty
            // list first, so a user with no selections ends up with an empty list, not null.
            final LongSparseArray<ArrayList<Profession>> _collectionProfessions = new LongSparseArray<ArrayList<Profession>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              // A repeated id keeps the list already put for it, so rows with the same id would
              // share one list.
              if (!_collectionProfessions.containsKey(_tmpKey)) {
                _collectionProfessions.put(_tmpKey, new ArrayList<Profession>());
              }
            }
            // Moving to -1, before the first row, lets the second loop's moveToNext start again at
            // row 0; without it the second loop would see no rows at all.
            _cursor.moveToPosition(-1);
            // Fills the lists held in the map in place, so it must run before the second loop
            // reads them.
            __fetchRelationshipprofessionAscomBratenexCoreRoomModelsProfession(_collectionProfessions);
            final List<UserWithProfessions> _result = new ArrayList<UserWithProfessions>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final UserWithProfessions _item;
              final long _tmpid;
              _tmpid = _cursor.getLong(_cursorIndexOfId);
              final String _tmpapi_token;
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
              // Kept as a boxed Integer so a NULL column stays null instead of turning into 0.
              final Integer _tmpswitchto_active;
              if (_cursor.isNull(_cursorIndexOfSwitchtoActive)) {
                _tmpswitchto_active = null;
              } else {
                _tmpswitchto_active = _cursor.getInt(_cursorIndexOfSwitchtoActive);
              }
              final User _tmpUser;
              _tmpUser = new User(_tmpid,_tmpapi_token,_tmprole,_tmpemail,_tmpfirst_name,_tmplast_name,_tmpphone,_tmpphone_prefix,_tmpzip,_tmplanguage,_tmptoken_expires,_tmpswitchto_active);
              final ArrayList<Profession> _tmpProfessionsCollection;
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              // The first loop put every id from this cursor into the map, so this get finds a
              // list for each row.
              _tmpProfessionsCollection = _collectionProfessions.get(_tmpKey_1);
              _item = new UserWithProfessions(_tmpUser,_tmpProfessionsCollection);
              _result.add(_item);
            }
            // Nothing was written, but marking success lets endTransaction close the transaction
            // as committed rather than rolled back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns an empty list: no type converter classes are declared for this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Takes a map whose keys are user ids and whose values are lists, and appends to each list the
  // professions linked to that user through `selected_professions`; it returns nothing and works
  // only by changing the lists inside the map.
  private void __fetchRelationshipprofessionAscomBratenexCoreRoomModelsProfession(final LongSparseArray<ArrayList<Profession>> _map) {
    // No keys means nothing to look up, so no query runs.
    if (_map.isEmpty()) {
      return;
    }
    // More keys than one statement may bind: RelationUtil splits the map into smaller chunks and
    // calls this method again for each chunk. If the limit is 999, 2500 keys run as three queries
    // of 999, 999 and 502 ids.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipprofessionAscomBratenexCoreRoomModelsProfession(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Joins the junction to `profession` and selects the junction's user_id after the four
    // profession columns, so each result row says which user it belongs to.
    _stringBuilder.append("SELECT `profession`.`id` AS `id`,`profession`.`name` AS `name`,`profession`.`display_order` AS `display_order`,`profession`.`app_id` AS `app_id`,_junction.`user_id` FROM `selected_professions` AS _junction INNER JOIN `profession` ON (_junction.`profession_id` = `profession`.`id`) WHERE _junction.`user_id` IN (");
    final int _inputSize = _map.size();
    // One placeholder per key: three keys give `IN (?,?,?)`, and the argument count below equals
    // the key count.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the map's own order starting at index 1, matching the placeholders one to
    // one.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
    // the junction's key column, after the 4 columns of Profession
    final int _itemKeyIndex = 4;
    if (_itemKeyIndex == -1) {
      return;
    }
      // These fixed positions match the SELECT list above, so the column order there and these
      // indexes must change together.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfDisplayOrder = 2;
      final int _cursorIndexOfAppId = 3;
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<Profession> _tmpRelation = _map.get(_tmpKey);
        // A row whose user id has no list in the map is skipped.
        if (_tmpRelation != null) {
          final Profession _item_1;
          final int _tmpid;
          _tmpid = _cursor.getInt(_cursorIndexOfId);
          final String _tmpname;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpname = null;
          } else {
            _tmpname = _cursor.getString(_cursorIndexOfName);
          }
          final int _tmpdisplay_order;
          _tmpdisplay_order = _cursor.getInt(_cursorIndexOfDisplayOrder);
          final int _tmpapp_id;
          _tmpapp_id = _cursor.getInt(_cursorIndexOfAppId);
          _item_1 = new Profession(_tmpid,_tmpname,_tmpdisplay_order,_tmpapp_id);
          // A profession chosen by two users is built twice, once into each user's list.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
