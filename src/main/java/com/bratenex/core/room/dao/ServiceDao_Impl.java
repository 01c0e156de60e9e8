/*
 * Stores services, colors and categories in the SQLite tables `services`, `colors` and
 * `categories`, and reads them back as model objects. Every method except the combined insert runs
 * its work through CoroutinesRoom.execute. The constructor builds insert adapters, one update
 * adapter and three shared DELETE statements against the same database handle, and each
 * single-table write runs in its own transaction. Service rows carry two converted values in both
 * directions: the `selected` boolean is stored as 1 or 0, and restrictions pass through
 * RoomTypeConverter as text. Categories with their services take two queries: the categories give
 * the ids, then services whose category_id is among them fill one list per id.
 */
package com.bratenex.core.room.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bratenex.core.room.RoomTypeConverter;
import com.bratenex.core.room.models.Category;
import com.bratenex.core.room.models.CategoryWithServices;
import com.bratenex.core.room.models.Color;
import com.bratenex.core.room.models.Service;
import com.bratenex.core.room.models.ServiceDayRestrictions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ServiceDao_Impl implements ServiceDao {
  // Handle that every adapter, shared statement and query here runs against; its beginTransaction
  // and endTransaction calls group each write.
  private final RoomDatabase __db;

  // Reused for every insertServices call; INSERT OR REPLACE lets a row that clashes with an
  // existing unique key replace it instead of failing the batch.
  private final EntityInsertionAdapter<Service> __insertionAdapterOfService;

  private final EntityInsertionAdapter<Color> __insertionAdapterOfColor;

  private final EntityInsertionAdapter<Category> __insertionAdapterOfCategory;

  // Writes a whole Service over the row that matches its id; updateServices is its only user.
  private final EntityDeletionOrUpdateAdapter<Service> __updateAdapterOfService;

  // Three separate compiled DELETE statements, one per table, each acquired and released by its
  // own nuke method.
  private final SharedSQLiteStatement __preparedStmtOfNukeServicesTable;

  private final SharedSQLiteStatement __preparedStmtOfNukeCategoryTable;

  private final SharedSQLiteStatement __preparedStmtOfNukeColorTable;

  public ServiceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfService = new EntityInsertionAdapter<Service>(__db) {
      @Override
      protected String createQuery() {
        // Nineteen columns; the bind method below fills indexes 1 to 19 in this exact order, so a
        // column added here needs a matching bind call at the right index.
        return "INSERT OR REPLACE INTO `services` (`id`,`user_id`,`category_id`,`color_id`,`name`,`price`,`duration`,`description`,`active`,`ord`,`orderby`,`restricted`,`app_id`,`group_id`,`price_and_up`,`selected`,`image`,`restrictions`,`qty`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Service value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUser_id());
        stmt.bindLong(3, value.getCategory_id());
        stmt.bindLong(4, value.getColor_id());
        // The nullable text columns (name, description, image) bind SQL NULL when the getter
        // returns null, because bindString does not take null.
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        // Price is the one floating point column and is bound as a double; every other numeric
        // field is bound as a long.
        stmt.bindDouble(6, value.getPrice());
        stmt.bindLong(7, value.getDuration());
        if (value.getDescription() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDescription());
        }
        // Plain int fields are widened to long for binding, so no value is lost on the way in.
        stmt.bindLong(9, value.getActive());
        stmt.bindLong(10, value.getOrd());
        stmt.bindLong(11, value.getOrderby());
        stmt.bindLong(12, value.getRestricted());
        stmt.bindLong(13, value.getApp_id());
        stmt.bindLong(14, value.getGroup_id());
        stmt.bindLong(15, value.getPrice_and_up());
        // The boolean goes in as 1 for true and 0 for false; the readers below turn any nonzero
        // value back into true.
        final int _tmp;
        _tmp = value.getSelected() ? 1 : 0;
        stmt.bindLong(16, _tmp);
        if (value.getImage() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getImage());
        }
        final String _tmp_1;
        // RoomTypeConverter turns the restrictions object into text; a null result from the
        // converter is stored as SQL NULL.
        _tmp_1 = RoomTypeConverter.fromServiceDayRestrictions(value.getRestrictions());
        if (_tmp_1 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_1);
        }
        stmt.bindLong(19, value.getQty());
      }
    };
    this.__insertionAdapterOfColor = new EntityInsertionAdapter<Color>(__db) {
      @Override
      protected String createQuery() {
        // Colors use their own key column idColor; INSERT OR REPLACE replaces a clashing row
        // instead of failing.
        return "INSERT OR REPLACE INTO `colors` (`idColor`,`name`,`code`,`default_color`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Color value) {
        stmt.bindLong(1, value.getIdColor());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // The code text, like the name, may be null and is then stored as SQL NULL.
        if (value.getCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCode());
        }
        stmt.bindLong(4, value.getDefault_color());
      }
    };
    this.__insertionAdapterOfCategory = new EntityInsertionAdapter<Category>(__db) {
      @Override
      protected String createQuery() {
        // Category rows hold color_id as a plain number, next to the name, the active flag and the
        // sort order.
        return "INSERT OR REPLACE INTO `categories` (`idCategory`,`name`,`color_id`,`active`,`ord`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Category value) {
        stmt.bindLong(1, value.getIdCategory());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getColor_id());
        stmt.bindLong(4, value.getActive());
        stmt.bindLong(5, value.getOrd());
      }
    };
    this.__updateAdapterOfService = new EntityDeletionOrUpdateAdapter<Service>(__db) {
      @Override
      protected String createQuery() {
        // UPDATE OR ABORT with 20 parameters: 1 to 19 are the new values in column order and the
        // 20th is the id in the WHERE clause. A Service whose id matches no row changes nothing
        // and raises no error.
        return "UPDATE OR ABORT `services` SET `id` = ?,`user_id` = ?,`category_id` = ?,`color_id` = ?,`name` = ?,`price` = ?,`duration` = ?,`description` = ?,`active` = ?,`ord` = ?,`orderby` = ?,`restricted` = ?,`app_id` = ?,`group_id` = ?,`price_and_up` = ?,`selected` = ?,`image` = ?,`restrictions` = ?,`qty` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Service value) {
        // Indexes 1 to 19 repeat the insert adapter's bindings one for one, so the two bind
        // methods must be kept in step.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUser_id());
        stmt.bindLong(3, value.getCategory_id());
        stmt.bindLong(4, value.getColor_id());
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        stmt.bindDouble(6, value.getPrice());
        stmt.bindLong(7, value.getDuration());
        if (value.getDescription() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDescription());
        }
        stmt.bindLong(9, value.getActive());
        stmt.bindLong(10, value.getOrd());
        stmt.bindLong(11, value.getOrderby());
        stmt.bindLong(12, value.getRestricted());
        stmt.bindLong(13, value.getApp_id());
        stmt.bindLong(14, value.getGroup_id());
        stmt.bindLong(15, value.getPrice_and_up());
        final int _tmp;
        _tmp = value.getSelected() ? 1 : 0;
        stmt.bindLong(16, _tmp);
        if (value.getImage() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getImage());
        }
        final String _tmp_1;
        // Same conversion of restrictions to text as on insert, so updated and inserted rows store
        // the same form.
        _tmp_1 = RoomTypeConverter.fromServiceDayRestrictions(value.getRestrictions());
        if (_tmp_1 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_1);
        }
        stmt.bindLong(19, value.getQty());
        // The WHERE id comes from the same getId as index 1, so the row is found by the entity's
        // id and its id column keeps the same value.
        stmt.bindLong(20, value.getId());
      }
    };
    // Each DELETE has no WHERE clause and removes every row of its table.
    this.__preparedStmtOfNukeServicesTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM services";
        return _query;
      }
    };
    this.__preparedStmtOfNukeCategoryTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM categories";
        return _query;
      }
    };
    this.__preparedStmtOfNukeColorTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM colors";
        return _query;
      }
    };
  }

  @Override
  public Object insertServices(final List<Service> services, final Continuation<? super Unit> $completion) {
    // The true flag asks CoroutinesRoom to run this write on its transaction dispatcher.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All services in the list commit together: an error on any row rolls back the rows
          // already written in this call.
          __insertionAdapterOfService.insert(services);
          // Marked successful only after every insert returned; if an insert throws, this is
          // skipped and endTransaction rolls back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertColors(final List<Color> colors, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Same one-transaction batch rule for colors: all of the list or none of it.
          __insertionAdapterOfColor.insert(colors);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertCategories(final List<Category> category, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Same one-transaction batch rule for categories.
          __insertionAdapterOfCategory.insert(category);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // withTransaction suspends until the whole body completes; if the body throws, everything it
  // wrote is rolled back instead of leaving some tables changed and others not. The body receives
  // this instance as its DAO, so its calls reach the methods of this class.
  @Override
  public Object insert(final List<Color> colors, final List<Category> category,
      final List<Service> services, final Continuation<? super Unit> $completion) {
    // Runs the interface's own body (clear the three tables, then refill them) in one transaction.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ServiceDao.DefaultImpls.insert(ServiceDao_Impl.this, colors, category, services, __cont), $completion);
  }

  @Override
  public Object updateServices(final Service services, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle finds the row by id through the WHERE binding; the number of changed rows is
          // not passed back to the caller.
          __updateAdapterOfService.handle(services);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object nukeServicesTable(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before the transaction and released in the outer finally, so the shared
        // statement goes back for reuse even if the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfNukeServicesTable.acquire();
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
          __preparedStmtOfNukeServicesTable.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object nukeCategoryTable(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Same acquire, transaction, release order as nukeServicesTable, on the categories
        // statement.
        final SupportSQLiteStatement _stmt = __preparedStmtOfNukeCategoryTable.acquire();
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
          __preparedStmtOfNukeCategoryTable.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object nukeColorTable(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Same acquire, transaction, release order, on the colors statement.
        final SupportSQLiteStatement _stmt = __preparedStmtOfNukeColorTable.acquire();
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
          __preparedStmtOfNukeColorTable.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object selectAllServices(final int active, final Continuation<? super List<Service>> $completion) {
    // Only services whose active column equals the argument, sorted by ord ascending.
    final String _sql = "Select * from services where active = ? ORDER BY ord";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound here, before the callable runs, so the statement is complete when the query runs on
    // another thread; it is released in the callable's finally.
    _statement.bindLong(_argIndex, active);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false: a single read that needs no transaction, so it runs on the query dispatcher.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Service>>() {
      @Override
      public List<Service> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column is located by name once; a missing column throws before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfColorId = CursorUtil.getColumnIndexOrThrow(_cursor, "color_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfOrd = CursorUtil.getColumnIndexOrThrow(_cursor, "ord");
          final int _cursorIndexOfOrderby = CursorUtil.getColumnIndexOrThrow(_cursor, "orderby");
          final int _cursorIndexOfRestricted = CursorUtil.getColumnIndexOrThrow(_cursor, "restricted");
          final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_id");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
          final int _cursorIndexOfPriceAndUp = CursorUtil.getColumnIndexOrThrow(_cursor, "price_and_up");
          final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfRestrictions = CursorUtil.getColumnIndexOrThrow(_cursor, "restrictions");
          final int _cursorIndexOfQty = CursorUtil.getColumnIndexOrThrow(_cursor, "qty");
          // Capacity comes from the row count; no matching rows gives an empty list, never null.
          final List<Service> _result = new ArrayList<Service>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Service _item;
            final int _tmpid;
            _tmpid = _cursor.getInt(_cursorIndexOfId);
            final int _tmpuser_id;
            _tmpuser_id = _cursor.getInt(_cursorIndexOfUserId);
            final int _tmpcategory_id;
            _tmpcategory_id = _cursor.getInt(_cursorIndexOfCategoryId);
            final int _tmpcolor_id;
            _tmpcolor_id = _cursor.getInt(_cursorIndexOfColorId);
            final String _tmpname;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpname = null;
            } else {
              _tmpname = _cursor.getString(_cursorIndexOfName);
            }
            final double _tmpprice;
            // Read back as a double, mirroring bindDouble in the adapters.
            _tmpprice = _cursor.getDouble(_cursorIndexOfPrice);
            final int _tmpduration;
            _tmpduration = _cursor.getInt(_cursorIndexOfDuration);
            final String _tmpdescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpdescription = null;
            } else {
              _tmpdescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final int _tmpactive;
            _tmpactive = _cursor.getInt(_cursorIndexOfActive);
            final int _tmpord;
            _tmpord = _cursor.getInt(_cursorIndexOfOrd);
            final int _tmporderby;
            _tmporderby = _cursor.getInt(_cursorIndexOfOrderby);
            final int _tmprestricted;
            _tmprestricted = _cursor.getInt(_cursorIndexOfRestricted);
            final int _tmpapp_id;
            _tmpapp_id = _cursor.getInt(_cursorIndexOfAppId);
            final int _tmpgroup_id;
            _tmpgroup_id = _cursor.getInt(_cursorIndexOfGroupId);
            final int _tmpprice_and_up;
            _tmpprice_and_up = _cursor.getInt(_cursorIndexOfPriceAndUp);
            final boolean _tmpselected;
            final int _tmp;
            // Any nonzero stored value becomes true, so both 1 and 2 read as selected.
            _tmp = _cursor.getInt(_cursorIndexOfSelected);
            _tmpselected = _tmp != 0;
            final String _tmpimage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpimage = null;
            } else {
              _tmpimage = _cursor.getString(_cursorIndexOfImage);
            }
            final ServiceDayRestrictions _tmprestrictions;
            final String _tmp_1;
            // A NULL column passes null to the converter, which decides what the Service receives
            // in that case.
            if (_cursor.isNull(_cursorIndexOfRestrictions)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfRestrictions);
            }
            _tmprestrictions = RoomTypeConverter.toServiceDayRestrictions(_tmp_1);
            final int _tmpqty;
            _tmpqty = _cursor.getInt(_cursorIndexOfQty);
            // Argument order follows the Service constructor and matches the column order of the
            // insert adapter.
            _item = new Service(_tmpid,_tmpuser_id,_tmpcategory_id,_tmpcolor_id,_tmpname,_tmpprice,_tmpduration,_tmpdescription,_tmpactive,_tmpord,_tmporderby,_tmprestricted,_tmpapp_id,_tmpgroup_id,_tmpprice_and_up,_tmpselected,_tmpimage,_tmprestrictions,_tmpqty);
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
  public Object selectAllServices(final Continuation<? super List<Service>> $completion) {
    // Same row mapping as the filtered overload, but with no WHERE clause: every service, sorted
    // by ord.
    final String _sql = "Select * from services ORDER BY ord";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Service>>() {
      @Override
      public List<Service> call() throws Exception {
        // The statement has no arguments, so it is acquired with a count of 0 and needs no
        // binding.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfColorId = CursorUtil.getColumnIndexOrThrow(_cursor, "color_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfOrd = CursorUtil.getColumnIndexOrThrow(_cursor, "ord");
          final int _cursorIndexOfOrderby = CursorUtil.getColumnIndexOrThrow(_cursor, "orderby");
          final int _cursorIndexOfRestricted = CursorUtil.getColumnIndexOrThrow(_cursor, "restricted");
          final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_id");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
          final int _cursorIndexOfPriceAndUp = CursorUtil.getColumnIndexOrThrow(_cursor, "price_and_up");
          final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfRestrictions = CursorUtil.getColumnIndexOrThrow(_cursor, "restrictions");
          final int _cursorIndexOfQty = CursorUtil.getColumnIndexOrThrow(_cursor, "qty");
          final List<Service> _result = new ArrayList<Service>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Service _item;
            final int _tmpid;
            _tmpid = _cursor.getInt(_cursorIndexOfId);
            final int _tmpuser_id;
            _tmpuser_id = _cursor.getInt(_cursorIndexOfUserId);
            final int _tmpcategory_id;
            _tmpcategory_id = _cursor.getInt(_cursorIndexOfCategoryId);
            final int _tmpcolor_id;
            _tmpcolor_id = _cursor.getInt(_cursorIndexOfColorId);
            final String _tmpname;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpname = null;
            } else {
              _tmpname = _cursor.getString(_cursorIndexOfName);
            }
            final double _tmpprice;
            _tmpprice = _cursor.getDouble(_cursorIndexOfPrice);
            final int _tmpduration;
            _tmpduration = _cursor.getInt(_cursorIndexOfDuration);
            final String _tmpdescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpdescription = null;
            } else {
              _tmpdescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final int _tmpactive;
            _tmpactive = _cursor.getInt(_cursorIndexOfActive);
            final int _tmpord;
            _tmpord = _cursor.getInt(_cursorIndexOfOrd);
            final int _tmporderby;
            _tmporderby = _cursor.getInt(_cursorIndexOfOrderby);
            final int _tmprestricted;
            _tmprestricted = _cursor.getInt(_cursorIndexOfRestricted);
            final int _tmpapp_id;
            _tmpapp_id = _cursor.getInt(_cursorIndexOfAppId);
            final int _tmpgroup_id;
            _tmpgroup_id = _cursor.getInt(_cursorIndexOfGroupId);
            final int _tmpprice_and_up;
            _tmpprice_and_up = _cursor.getInt(_cursorIndexOfPriceAndUp);
            final boolean _tmpselected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSelected);
            _tmpselected = _tmp != 0;
            final String _tmpimage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpimage = null;
            } else {
              _tmpimage = _cursor.getString(_cursorIndexOfImage);
            }
            final ServiceDayRestrictions _tmprestrictions;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfRestrictions)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfRestrictions);
            }
            _tmprestrictions = RoomTypeConverter.toServiceDayRestrictions(_tmp_1);
            final int _tmpqty;
            _tmpqty = _cursor.getInt(_cursorIndexOfQty);
            _item = new Service(_tmpid,_tmpuser_id,_tmpcategory_id,_tmpcolor_id,_tmpname,_tmpprice,_tmpduration,_tmpdescription,_tmpactive,_tmpord,_tmporderby,_tmprestricted,_tmpapp_id,_tmpgroup_id,_tmpprice_and_up,_tmpselected,_tmpimage,_tmprestrictions,_tmpqty);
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
  public Object selectAllCategory(final Continuation<? super List<Category>> $completion) {
    // The active filter is the literal 1, so inactive categories never appear here; rows come
    // sorted by ord.
    final String _sql = "Select * from categories where active = 1 ORDER BY ord";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Category>>() {
      @Override
      public List<Category> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "idCategory");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfColorId = CursorUtil.getColumnIndexOrThrow(_cursor, "color_id");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfOrd = CursorUtil.getColumnIndexOrThrow(_cursor, "ord");
          // An empty or fully inactive categories table gives an empty list.
          final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Category _item;
            final int _tmpidCategory;
            _tmpidCategory = _cursor.getInt(_cursorIndexOfIdCategory);
            final String _tmpname;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpname = null;
            } else {
              _tmpname = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpcolor_id;
            _tmpcolor_id = _cursor.getInt(_cursorIndexOfColorId);
            final int _tmpactive;
            _tmpactive = _cursor.getInt(_cursorIndexOfActive);
            final int _tmpord;
            _tmpord = _cursor.getInt(_cursorIndexOfOrd);
            _item = new Category(_tmpidCategory,_tmpname,_tmpcolor_id,_tmpactive,_tmpord);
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
  public Object selectAllJoinCategory(final boolean enabled, final Continuation<? super List<Service>> $completion) {
    // Reads only the services table; the boolean argument picks which active value to match.
    final String _sql = "Select * from services where active =? order by ord";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // true binds 1 and false binds 0, so selectAllJoinCategory(true) returns the same rows as
    // selectAllServices(1), and false the same as selectAllServices(0).
    final int _tmp = enabled ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Service>>() {
      @Override
      public List<Service> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfColorId = CursorUtil.getColumnIndexOrThrow(_cursor, "color_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfOrd = CursorUtil.getColumnIndexOrThrow(_cursor, "ord");
          final int _cursorIndexOfOrderby = CursorUtil.getColumnIndexOrThrow(_cursor, "orderby");
          final int _cursorIndexOfRestricted = CursorUtil.getColumnIndexOrThrow(_cursor, "restricted");
          final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_id");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
          final int _cursorIndexOfPriceAndUp = CursorUtil.getColumnIndexOrThrow(_cursor, "price_and_up");
          final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfRestrictions = CursorUtil.getColumnIndexOrThrow(_cursor, "restrictions");
          final int _cursorIndexOfQty = CursorUtil.getColumnIndexOrThrow(_cursor, "qty");
          final List<Service> _result = new ArrayList<Service>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Service _item;
            final int _tmpid;
            _tmpid = _cursor.getInt(_cursorIndexOfId);
            final int _tmpuser_id;
            _tmpuser_id = _cursor.getInt(_cursorIndexOfUserId);
            final int _tmpcategory_id;
            _tmpcategory_id = _cursor.getInt(_cursorIndexOfCategoryId);
            final int _tmpcolor_id;
            _tmpcolor_id = _cursor.getInt(_cursorIndexOfColorId);
            final String _tmpname;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpname = null;
            } else {
              _tmpname = _cursor.getString(_cursorIndexOfName);
            }
            final double _tmpprice;
            _tmpprice = _cursor.getDouble(_cursorIndexOfPrice);
            final int _tmpduration;
            _tmpduration = _cursor.getInt(_cursorIndexOfDuration);
            final String _tmpdescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpdescription = null;
            } else {
              _tmpdescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final int _tmpactive;
            _tmpactive = _cursor.getInt(_cursorIndexOfActive);
            final int _tmpord;
            _tmpord = _cursor.getInt(_cursorIndexOfOrd);
            final int _tmporderby;
            _tmporderby = _cursor.getInt(_cursorIndexOfOrderby);
            final int _tmprestricted;
            _tmprestricted = _cursor.getInt(_cursorIndexOfRestricted);
            final int _tmpapp_id;
            _tmpapp_id = _cursor.getInt(_cursorIndexOfAppId);
            final int _tmpgroup_id;
            _tmpgroup_id = _cursor.getInt(_cursorIndexOfGroupId);
            final int _tmpprice_and_up;
            _tmpprice_and_up = _cursor.getInt(_cursorIndexOfPriceAndUp);
            final boolean _tmpselected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSelected);
            _tmpselected = _tmp != 0;
            final String _tmpimage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpimage = null;
            } else {
              _tmpimage = _cursor.getString(_cursorIndexOfImage);
            }
            final ServiceDayRestrictions _tmprestrictions;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfRestrictions)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfRestrictions);
            }
            // Restrictions text is turned back into an object by the same converter used when
            // writing.
            _tmprestrictions = RoomTypeConverter.toServiceDayRestrictions(_tmp_1);
            final int _tmpqty;
            _tmpqty = _cursor.getInt(_cursorIndexOfQty);
            _item = new Service(_tmpid,_tmpuser_id,_tmpcategory_id,_tmpcolor_id,_tmpname,_tmpprice,_tmpduration,_tmpdescription,_tmpactive,_tmpord,_tmporderby,_tmprestricted,_tmpapp_id,_tmpgroup_id,_tmpprice_and_up,_tmpselected,_tmpimage,_tmprestrictions,_tmpqty);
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
  public Object selectAllColors(final Continuation<? super List<Color>> $completion) {
    // Sorted by idColor ascending, with no filter.
    final String _sql = "select * from colors order by idColor";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Color>>() {
      @Override
      public List<Color> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdColor = CursorUtil.getColumnIndexOrThrow(_cursor, "idColor");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfDefaultColor = CursorUtil.getColumnIndexOrThrow(_cursor, "default_color");
          final List<Color> _result = new ArrayList<Color>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Color _item;
            final int _tmpidColor;
            _tmpidColor = _cursor.getInt(_cursorIndexOfIdColor);
            final String _tmpname;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpname = null;
            } else {
              _tmpname = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpcode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpcode = null;
            } else {
              _tmpcode = _cursor.getString(_cursorIndexOfCode);
            }
            final int _tmpdefault_color;
            // default_color is read as a plain int and passed to Color unchanged.
            _tmpdefault_color = _cursor.getInt(_cursorIndexOfDefaultColor);
            _item = new Color(_tmpidColor,_tmpname,_tmpcode,_tmpdefault_color);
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
  public Object getCategoryWithServices(
      final Continuation<? super List<CategoryWithServices>> $completion) {
    // No active filter here: every category row is read, active or not, with no ORDER BY.
    final String _sql = "Select * from categories";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CategoryWithServices>>() {
      @Override
      public List<CategoryWithServices> call() throws Exception {
        // This cursor is walked twice: the first pass collects keys, the second builds results.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfIdCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "idCategory");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfColorId = CursorUtil.getColumnIndexOrThrow(_cursor, "color_id");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfOrd = CursorUtil.getColumnIndexOrThrow(_cursor, "ord");
          // Maps category id to the list its services go into; each id gets an empty list first,
          // so a category with no services yields an empty list, not null.
          final LongSparseArray<ArrayList<Service>> _collectionServices = new LongSparseArray<ArrayList<Service>>();
          while (_cursor.moveToNext()) {
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfIdCategory);
            // A repeated id keeps the list already put for it, so rows with the same id would
            // share one list.
            if (!_collectionServices.containsKey(_tmpKey)) {
              _collectionServices.put(_tmpKey, new ArrayList<Service>());
            }
          }
          // Back to before the first row so the second loop starts at row 0; without this it would
          // see no rows.
          _cursor.moveToPosition(-1);
          // Fills the map's lists in place and must finish before the second loop reads them.
          __fetchRelationshipservicesAscomBratenexCoreRoomModelsService(_collectionServices);
          final List<CategoryWithServices> _result = new ArrayList<CategoryWithServices>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CategoryWithServices _item;
            final int _tmpidCategory;
            _tmpidCategory = _cursor.getInt(_cursorIndexOfIdCategory);
            final String _tmpname;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpname = null;
            } else {
              _tmpname = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpcolor_id;
            _tmpcolor_id = _cursor.getInt(_cursorIndexOfColorId);
            final int _tmpactive;
            _tmpactive = _cursor.getInt(_cursorIndexOfActive);
            final int _tmpord;
            _tmpord = _cursor.getInt(_cursorIndexOfOrd);
            final Category _tmpCategory;
            _tmpCategory = new Category(_tmpidCategory,_tmpname,_tmpcolor_id,_tmpactive,_tmpord);
            final ArrayList<Service> _tmpServicesCollection;
            final long _tmpKey_1;
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfIdCategory);
            // The first loop put every id from this cursor into the map, so this get returns a
            // list for each category.
            _tmpServicesCollection = _collectionServices.get(_tmpKey_1);
            _item = new CategoryWithServices(_tmpCategory,_tmpServicesCollection);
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

  // Returns an empty list: no type converter classes are listed here.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Given category ids as keys with lists as values, appends to each list the services whose
  // category_id equals that key; it changes only the lists held in the map.
  private void __fetchRelationshipservicesAscomBratenexCoreRoomModelsService(final LongSparseArray<ArrayList<Service>> _map) {
    // No keys, so there is nothing to look up and no query runs.
    if (_map.isEmpty()) {
      return;
    }
    // More keys than one statement may bind: RelationUtil splits the map into chunks and calls
    // this method for each. If the limit is 999, 1500 categories run as two queries of 999 and 501
    // ids.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipservicesAscomBratenexCoreRoomModelsService(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Services are selected with no ORDER BY, so the order inside each category's list is whatever
    // SQLite returns, not ord.
    _stringBuilder.append("SELECT `id`,`user_id`,`category_id`,`color_id`,`name`,`price`,`duration`,`description`,`active`,`ord`,`orderby`,`restricted`,`app_id`,`group_id`,`price_and_up`,`selected`,`image`,`restrictions`,`qty` FROM `services` WHERE `category_id` IN (");
    final int _inputSize = _map.size();
    // One placeholder per key: two keys give `IN (?,?)`, and the argument count equals the key
    // count.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the map's own order from index 1, one per placeholder.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
    // The key column is found by name; if it were absent the method returns and every list stays
    // as it was.
    final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "category_id");
    if (_itemKeyIndex == -1) {
      return;
    }
      // Fixed positions follow the SELECT column list, id at 0 through qty at 18, so a change to
      // that list means changing these indexes too.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfUserId = 1;
      final int _cursorIndexOfCategoryId = 2;
      final int _cursorIndexOfColorId = 3;
      final int _cursorIndexOfName = 4;
      final int _cursorIndexOfPrice = 5;
      final int _cursorIndexOfDuration = 6;
      final int _cursorIndexOfDescription = 7;
      final int _cursorIndexOfActive = 8;
      final int _cursorIndexOfOrd = 9;
      final int _cursorIndexOfOrderby = 10;
      final int _cursorIndexOfRestricted = 11;
      final int _cursorIndexOfAppId = 12;
      final int _cursorIndexOfGroupId = 13;
      final int _cursorIndexOfPriceAndUp = 14;
      final int _cursorIndexOfSelected = 15;
      final int _cursorIndexOfImage = 16;
      final int _cursorIndexOfRestrictions = 17;
      final int _cursorIndexOfQty = 18;
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        // The row's category_id picks which list the service goes into.
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<Service> _tmpRelation = _map.get(_tmpKey);
        // A row whose category_id has no list in the map is skipped.
        if (_tmpRelation != null) {
          final Service _item_1;
          final int _tmpid;
          _tmpid = _cursor.getInt(_cursorIndexOfId);
          final int _tmpuser_id;
          _tmpuser_id = _cursor.getInt(_cursorIndexOfUserId);
          final int _tmpcategory_id;
          _tmpcategory_id = _cursor.getInt(_cursorIndexOfCategoryId);
          final int _tmpcolor_id;
          _tmpcolor_id = _cursor.getInt(_cursorIndexOfColorId);
          final String _tmpname;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpname = null;
          } else {
            _tmpname = _cursor.getString(_cursorIndexOfName);
          }
          final double _tmpprice;
          _tmpprice = _cursor.getDouble(_cursorIndexOfPrice);
          final int _tmpduration;
          _tmpduration = _cursor.getInt(_cursorIndexOfDuration);
          final String _tmpdescription;
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpdescription = null;
          } else {
            _tmpdescription = _cursor.getString(_cursorIndexOfDescription);
          }
          final int _tmpactive;
          _tmpactive = _cursor.getInt(_cursorIndexOfActive);
          final int _tmpord;
          _tmpord = _cursor.getInt(_cursorIndexOfOrd);
          final int _tmporderby;
          _tmporderby = _cursor.getInt(_cursorIndexOfOrderby);
          final int _tmprestricted;
          _tmprestricted = _cursor.getInt(_cursorIndexOfRestricted);
          final int _tmpapp_id;
          _tmpapp_id = _cursor.getInt(_cursorIndexOfAppId);
          final int _tmpgroup_id;
          _tmpgroup_id = _cursor.getInt(_cursorIndexOfGroupId);
          final int _tmpprice_and_up;
          _tmpprice_and_up = _cursor.getInt(_cursorIndexOfPriceAndUp);
          final boolean _tmpselected;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfSelected);
          _tmpselected = _tmp != 0;
          final String _tmpimage;
          if (_cursor.isNull(_cursorIndexOfImage)) {
            _tmpimage = null;
          } else {
            _tmpimage = _cursor.getString(_cursorIndexOfImage);
          }
          final ServiceDayRestrictions _tmprestrictions;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfRestrictions)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfRestrictions);
          }
          _tmprestrictions = RoomTypeConverter.toServiceDayRestrictions(_tmp_1);
          final int _tmpqty;
          _tmpqty = _cursor.getInt(_cursorIndexOfQty);
          _item_1 = new Service(_tmpid,_tmpuser_id,_tmpcategory_id,_tmpcolor_id,_tmpname,_tmpprice,_tmpduration,_tmpdescription,_tmpactive,_tmpord,_tmporderby,_tmprestricted,_tmpapp_id,_tmpgroup_id,_tmpprice_and_up,_tmpselected,_tmpimage,_tmprestrictions,_tmpqty);
          // Each service carries one category_id, so it lands in exactly one category's list.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // The cursor is closed on every path, including the early return when the key column is
      // missing.
      _cursor.close();
    }
  }
}
