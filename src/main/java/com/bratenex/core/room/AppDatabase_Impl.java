/*
 * Room's concrete AppDatabase opens the SQLite file through a RoomOpenHelper, creates, drops,
 * checks and clears the ten app tables, and hands out one lazily built instance of each of seven
 * DAOs. A new file gets its tables from createAllTables and is stamped with the identity hash. An
 * existing file has that hash compared and, after migrations, has its live schema checked against
 * onValidateSchema's expected TableInfo objects. Table and column names recur in the DDL, the
 * validation maps, the tracker list, dropAllTables and clearAllTables, so a schema change must be
 * made in all of them together.
 */
package com.bratenex.core.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.bratenex.core.room.dao.UserDao;
import com.bratenex.core.room.dao.UserDao_Impl;
import com.bratenex.core.room.dao.ServiceDao;
import com.bratenex.core.room.dao.ServiceDao_Impl;
import com.bratenex.core.room.dao.SettingsDao;
import com.bratenex.core.room.dao.SettingsDao_Impl;
import com.bratenex.core.room.dao.WorkSettingsDao;
import com.bratenex.core.room.dao.WorkSettingsDao_Impl;
import com.bratenex.core.room.dao.ProfessionDao;
import com.bratenex.core.room.dao.ProfessionDao_Impl;
import com.bratenex.core.room.dao.ClientDao;
import com.bratenex.core.room.dao.ClientDao_Impl;
import com.bratenex.core.room.dao.SubscriptionDao;
import com.bratenex.core.room.dao.SubscriptionDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field starts null and is set once by its getter. volatile makes a DAO built under the
  // lock visible, fully constructed, to threads that read the field without locking.
  private volatile UserDao _userDao;

  private volatile ServiceDao _serviceDao;

  private volatile SettingsDao _settingsDao;

  private volatile WorkSettingsDao _workSettingsDao;

  private volatile ProfessionDao _professionDao;

  private volatile ClientDao _clientDao;

  private volatile SubscriptionDao _subscriptionDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // RoomOpenHelper turns the SQLite helper's create, upgrade and open events into calls on this
    // delegate. It also checks the identity hash given after the delegate against the row that
    // createAllTables writes into room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(5910) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // This runs when the file has no schema yet, and again after dropAllTables on a
        // destructive rebuild; IF NOT EXISTS leaves any table already present untouched. In user,
        // id is the whole key with no AUTOINCREMENT, so each row's id is the inserted value. The
        // NOT NULL columns, id through last_name, are exactly the ones onValidateSchema marks
        // notNull true, and phone through switchto_active are nullable.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER NOT NULL, `api_token` TEXT NOT NULL, `role` TEXT NOT NULL, `email` TEXT NOT NULL, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `phone` TEXT, `phone_prefix` TEXT, `zip` TEXT, `language` TEXT, `token_expires` TEXT, `switchto_active` INTEGER, PRIMARY KEY(`id`))");
        // services has 19 columns, all NOT NULL except image, so description and restrictions
        // accept an empty string but reject null. The key is id without AUTOINCREMENT, and no
        // index is declared on user_id or category_id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `services` (`id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `category_id` INTEGER NOT NULL, `color_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `price` REAL NOT NULL, `duration` INTEGER NOT NULL, `description` TEXT NOT NULL, `active` INTEGER NOT NULL, `ord` INTEGER NOT NULL, `orderby` INTEGER NOT NULL, `restricted` INTEGER NOT NULL, `app_id` INTEGER NOT NULL, `group_id` INTEGER NOT NULL, `price_and_up` INTEGER NOT NULL, `selected` INTEGER NOT NULL, `image` TEXT, `restrictions` TEXT NOT NULL, `qty` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // settings keys on a uuid declared INTEGER PRIMARY KEY AUTOINCREMENT without NOT NULL.
        // SQLite assigns the value when null is inserted and does not reuse values freed by
        // deletes, and validation expects notNull false for this column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `settings` (`uuid` INTEGER PRIMARY KEY AUTOINCREMENT, `reminders_1` INTEGER NOT NULL, `reminders_3` INTEGER NOT NULL, `reminders_5` INTEGER NOT NULL, `reminders_10` INTEGER NOT NULL, `preferred_day` TEXT, `preferred_time` TEXT, `alergic_to` TEXT, `wd_monday` INTEGER NOT NULL, `wd_tuesday` INTEGER NOT NULL, `wd_wednesday` INTEGER NOT NULL, `wd_thursday` INTEGER NOT NULL, `wd_friday` INTEGER NOT NULL, `wd_saturday` INTEGER NOT NULL, `wd_sunday` INTEGER NOT NULL, `pause_between_appointments` INTEGER NOT NULL, `default_slot_time` INTEGER NOT NULL, `busines_hour_from` TEXT, `busines_hour_to` TEXT, `display_prices` INTEGER NOT NULL, `display_hours` INTEGER NOT NULL, `display_health` INTEGER NOT NULL, `tip` INTEGER NOT NULL, `visible_address` INTEGER NOT NULL, `sync_calendar` INTEGER NOT NULL, `accept_payments` INTEGER NOT NULL, `accept_website_booking` INTEGER NOT NULL, `auto_confirm_appointments` INTEGER NOT NULL, `allow_recurring_book_client` INTEGER NOT NULL, `hours_limit` INTEGER NOT NULL, `hours_limit_active` INTEGER NOT NULL, `prevent_clients_book` INTEGER NOT NULL)");
        // workSettings uses the same uuid key as settings. Each day's _from and _to times are NOT
        // NULL, while the fourteen _block_from and _block_to times may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `workSettings` (`uuid` INTEGER PRIMARY KEY AUTOINCREMENT, `user_id` INTEGER NOT NULL, `monday_from` TEXT NOT NULL, `tuesday_from` TEXT NOT NULL, `wednesday_from` TEXT NOT NULL, `thursday_from` TEXT NOT NULL, `friday_from` TEXT NOT NULL, `saturday_from` TEXT NOT NULL, `sunday_from` TEXT NOT NULL, `monday_to` TEXT NOT NULL, `tuesday_to` TEXT NOT NULL, `wednesday_to` TEXT NOT NULL, `thursday_to` TEXT NOT NULL, `friday_to` TEXT NOT NULL, `saturday_to` TEXT NOT NULL, `sunday_to` TEXT NOT NULL, `monday` INTEGER NOT NULL, `tuesday` INTEGER NOT NULL, `wednesday` INTEGER NOT NULL, `thursday` INTEGER NOT NULL, `friday` INTEGER NOT NULL, `saturday` INTEGER NOT NULL, `sunday` INTEGER NOT NULL, `monday_walkin` INTEGER NOT NULL, `tuesday_walkin` INTEGER NOT NULL, `wednesday_walkin` INTEGER NOT NULL, `thursday_walkin` INTEGER NOT NULL, `friday_walkin` INTEGER NOT NULL, `saturday_walkin` INTEGER NOT NULL, `sunday_walkin` INTEGER NOT NULL, `optimize_scheduling` INTEGER NOT NULL, `pause_between_appointments` INTEGER NOT NULL, `display_hours` INTEGER NOT NULL, `display_prices` INTEGER NOT NULL, `monday_block_from` TEXT, `monday_block_to` TEXT, `tuesday_block_from` TEXT, `tuesday_block_to` TEXT, `wednesday_block_from` TEXT, `wednesday_block_to` TEXT, `thursday_block_from` TEXT, `thursday_block_to` TEXT, `friday_block_from` TEXT, `friday_block_to` TEXT, `saturday_block_from` TEXT, `saturday_block_to` TEXT, `sunday_block_from` TEXT, `sunday_block_to` TEXT, `available_future_days` INTEGER NOT NULL, `accept_new_clients_text` TEXT NOT NULL, `accept_new_clients` INTEGER NOT NULL, `prevent_clients_reschedule` INTEGER NOT NULL)");
        // profession keys on id without AUTOINCREMENT, and all four of its columns are NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `profession` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `display_order` INTEGER NOT NULL, `app_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Clients keeps a local uid key separate from id. id has no UNIQUE constraint or index, so
        // the table itself lets two rows share one id. All 18 policy_ columns are nullable, so a
        // client row can exist with no policy data at all.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Clients` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER NOT NULL, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `email` TEXT NOT NULL, `phone` TEXT NOT NULL, `full_phone_number` TEXT, `zip` TEXT, `avatar` TEXT, `pending` INTEGER NOT NULL, `blocked` INTEGER NOT NULL, `ebs` INTEGER NOT NULL, `has_card` INTEGER NOT NULL, `appointments_last_year` INTEGER NOT NULL, `last_appointment_date` TEXT, `next_appointment_date` TEXT, `total_payments` REAL NOT NULL, `policy_user_id` INTEGER, `policy_deposit` INTEGER, `policy_deposit_type` TEXT, `policy_deposit_fee` REAL, `policy_deposit_policy` TEXT, `policy_cancel` INTEGER, `policy_cancel_advance_hours` INTEGER, `policy_cancel_fee` REAL, `policy_noshow_fee` REAL, `policy_cancel_policy` TEXT, `policy_being_late` INTEGER, `policy_late_minutes` INTEGER, `policy_late_minutes_cancel` INTEGER, `policy_late_fee` REAL, `policy_type` TEXT, `policy_age_limit` INTEGER, `policy_created_at` TEXT, `policy_updated_at` TEXT)");
        // subscription keys on uid declared NOT NULL with no AUTOINCREMENT, unlike the uid of
        // Clients, so every insert must supply it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `subscription` (`uid` INTEGER NOT NULL, `id` INTEGER NOT NULL, `active` INTEGER NOT NULL, `on_hold` INTEGER NOT NULL, `subscription_expires_on` TEXT NOT NULL, PRIMARY KEY(`uid`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `categories` (`idCategory` INTEGER NOT NULL, `name` TEXT NOT NULL, `color_id` INTEGER NOT NULL, `active` INTEGER NOT NULL, `ord` INTEGER NOT NULL, PRIMARY KEY(`idCategory`))");
        // The index is created after categories because an index needs its table. Its name, column
        // and non-unique flag must match the index that onValidateSchema expects for categories.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_categories_color_id` ON `categories` (`color_id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `colors` (`idColor` INTEGER NOT NULL, `name` TEXT NOT NULL, `code` TEXT NOT NULL, `default_color` INTEGER NOT NULL, PRIMARY KEY(`idColor`))");
        // The two-column key stores each (user_id, profession_id) pair at most once. For example,
        // (7, 3) and (7, 4) can coexist, but a second (7, 3) conflicts.
        db.execSQL("CREATE TABLE IF NOT EXISTS `selected_professions` (`user_id` INTEGER NOT NULL, `profession_id` INTEGER NOT NULL, PRIMARY KEY(`user_id`, `profession_id`))");
        // room_master_table is Room's own bookkeeping table. It is created here with the app
        // tables but does not appear in dropAllTables, the tracker list or clearAllTables.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps one row at a fixed id holding the same hash string passed to
        // RoomOpenHelper below. On later opens Room compares the stored value with that string and
        // throws if they differ.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3b0869343c74f04270b5736c9cfe349d')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // This is reached on Room's destructive fallback. No foreign keys link the tables, so the
        // drop order carries no constraint.
        db.execSQL("DROP TABLE IF EXISTS `user`");
        db.execSQL("DROP TABLE IF EXISTS `services`");
        db.execSQL("DROP TABLE IF EXISTS `settings`");
        db.execSQL("DROP TABLE IF EXISTS `workSettings`");
        db.execSQL("DROP TABLE IF EXISTS `profession`");
        db.execSQL("DROP TABLE IF EXISTS `Clients`");
        db.execSQL("DROP TABLE IF EXISTS `subscription`");
        db.execSQL("DROP TABLE IF EXISTS `categories`");
        db.execSQL("DROP TABLE IF EXISTS `colors`");
        db.execSQL("DROP TABLE IF EXISTS `selected_professions`");
        // mCallbacks holds the callbacks registered on the builder; it is read once into a local,
        // and the loop is skipped when it is null.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            // Callbacks learn that the data was wiped only after every table has been dropped.
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        // RoomOpenHelper calls this after createAllTables, so registered callbacks can already
        // write into the new tables.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // mDatabase is set first, so Room calls made during tracker setup or from the callbacks
        // below run on this connection.
        mDatabase = db;
        // The invalidation tracker is prepared on this connection at every open, before any onOpen
        // callback receives the database.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Before any migration step runs, DBUtil removes the FTS sync triggers Room keeps in the
        // file.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Each table gets an expected TableInfo that is compared with TableInfo.read, which reads
        // the live schema from the file. A Column gives the name, the type affinity, notNull, the
        // position in the primary key (0 for none, 1 and up for key columns), a null default and
        // the source of the definition. The map capacity equals the column count, which is 12 for
        // user.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(12);
        // id is the only key column of user, so it is the only one here with position 1.
        _columnsUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("api_token", new TableInfo.Column("api_token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("role", new TableInfo.Column("role", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("first_name", new TableInfo.Column("first_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("last_name", new TableInfo.Column("last_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // From phone onward every user column is notNull false, matching the DDL that omits NOT
        // NULL for them.
        _columnsUser.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("phone_prefix", new TableInfo.Column("phone_prefix", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("zip", new TableInfo.Column("zip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("token_expires", new TableInfo.Column("token_expires", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("switchto_active", new TableInfo.Column("switchto_active", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
        // equals compares columns, foreign keys and indices; because columns sit in a map keyed by
        // name, their order in the file does not matter.
        final TableInfo _existingUser = TableInfo.read(db, "user");
        if (!_infoUser.equals(_existingUser)) {
          // The first table that differs ends validation. The message names the table, its entity
          // class, and both the expected and found schemas, which is what Room reports when a
          // migration leaves the file wrong.
          return new RoomOpenHelper.ValidationResult(false, "user(com.bratenex.core.room.models.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // services: 19 columns, 18 of them notNull true; only image is false, as in the DDL.
        final HashMap<String, TableInfo.Column> _columnsServices = new HashMap<String, TableInfo.Column>(19);
        _columnsServices.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServices.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServices.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServices.put("color_id", new TableInfo.Column("color_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServices.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServices.put("price", new TableInfo.Column("price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServices.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServices.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServices.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServices.put("ord", new TableInfo.Column("ord", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServices.put("orderby", new TableInfo.Column("orderby", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServices.put("restricted", new TableInfo.Column("restricted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServices.put("app_id", new TableInfo.Column("app_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServices.put("group_id", new TableInfo.Column("group_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServices.put("price_and_up", new TableInfo.Column("price_and_up", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServices.put("selected", new TableInfo.Column("selected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServices.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServices.put("restrictions", new TableInfo.Column("restrictions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServices.put("qty", new TableInfo.Column("qty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets mean that no foreign keys or indices are expected, so a stray index added to
        // services would fail validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysServices = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesServices = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoServices = new TableInfo("services", _columnsServices, _foreignKeysServices, _indicesServices);
        final TableInfo _existingServices = TableInfo.read(db, "services");
        if (!_infoServices.equals(_existingServices)) {
          return new RoomOpenHelper.ValidationResult(false, "services(com.bratenex.core.room.models.Service).\n"
                  + " Expected:\n" + _infoServices + "\n"
                  + " Found:\n" + _existingServices);
        }
        // In settings, uuid has key position 1 with notNull false, mirroring its AUTOINCREMENT
        // declaration without NOT NULL. Of the other 31 columns, only preferred_day,
        // preferred_time, alergic_to and the two busines_hour_ values are nullable.
        final HashMap<String, TableInfo.Column> _columnsSettings = new HashMap<String, TableInfo.Column>(32);
        _columnsSettings.put("uuid", new TableInfo.Column("uuid", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("reminders_1", new TableInfo.Column("reminders_1", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("reminders_3", new TableInfo.Column("reminders_3", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("reminders_5", new TableInfo.Column("reminders_5", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("reminders_10", new TableInfo.Column("reminders_10", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("preferred_day", new TableInfo.Column("preferred_day", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("preferred_time", new TableInfo.Column("preferred_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("alergic_to", new TableInfo.Column("alergic_to", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("wd_monday", new TableInfo.Column("wd_monday", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("wd_tuesday", new TableInfo.Column("wd_tuesday", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("wd_wednesday", new TableInfo.Column("wd_wednesday", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("wd_thursday", new TableInfo.Column("wd_thursday", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("wd_friday", new TableInfo.Column("wd_friday", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("wd_saturday", new TableInfo.Column("wd_saturday", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("wd_sunday", new TableInfo.Column("wd_sunday", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("pause_between_appointments", new TableInfo.Column("pause_between_appointments", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("default_slot_time", new TableInfo.Column("default_slot_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("busines_hour_from", new TableInfo.Column("busines_hour_from", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("busines_hour_to", new TableInfo.Column("busines_hour_to", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("display_prices", new TableInfo.Column("display_prices", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("display_hours", new TableInfo.Column("display_hours", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("display_health", new TableInfo.Column("display_health", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("tip", new TableInfo.Column("tip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("visible_address", new TableInfo.Column("visible_address", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("sync_calendar", new TableInfo.Column("sync_calendar", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("accept_payments", new TableInfo.Column("accept_payments", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("accept_website_booking", new TableInfo.Column("accept_website_booking", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("auto_confirm_appointments", new TableInfo.Column("auto_confirm_appointments", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("allow_recurring_book_client", new TableInfo.Column("allow_recurring_book_client", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("hours_limit", new TableInfo.Column("hours_limit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("hours_limit_active", new TableInfo.Column("hours_limit_active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("prevent_clients_book", new TableInfo.Column("prevent_clients_book", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSettings = new TableInfo("settings", _columnsSettings, _foreignKeysSettings, _indicesSettings);
        final TableInfo _existingSettings = TableInfo.read(db, "settings");
        if (!_infoSettings.equals(_existingSettings)) {
          return new RoomOpenHelper.ValidationResult(false, "settings(com.bratenex.core.room.models.Settings).\n"
                  + " Expected:\n" + _infoSettings + "\n"
                  + " Found:\n" + _existingSettings);
        }
        // The 52 columns of workSettings break down as uuid and user_id (2), seven _from and seven
        // _to times plus seven day ints and seven _walkin ints (28), four scheduling and display
        // ints (4), fourteen block times (14), and four trailing columns from
        // available_future_days on (4): 2 + 28 + 4 + 14 + 4 = 52.
        final HashMap<String, TableInfo.Column> _columnsWorkSettings = new HashMap<String, TableInfo.Column>(52);
        // uuid has the same key shape as in settings: position 1, notNull false.
        _columnsWorkSettings.put("uuid", new TableInfo.Column("uuid", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkSettings.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkSettings.put("monday_from", new TableInfo.Column("monday_from", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkSettings.put("tuesday_from", new TableInfo.Column("tuesday_from", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkSettings.put("wednesday_from", new TableInfo.Column("wednesday_from", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkSettings.put("thursday_from", new TableInfo.Column("thursday_from", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkSettings.put("friday_from", new TableInfo.Column("friday_from", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkSettings.put("saturday_from", new TableInfo.Column("saturday_from", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkSettings.put("sunday_from", new TableInfo.Column("sunday_from", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkSettings.put("monday_to", new TableInfo.Column("monday_to", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkSettings.put("tuesday_to", new TableInfo.Column("tuesday_to", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkSettings.put("wednesday_to", new TableInfo.Column("wednesday_to", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkSettings.put("thursday_to", new TableInfo.Column("thursday_to", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkSettings.put("friday_to", new TableInfo.Column("friday_to", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkSettings.put("saturday_to", new TableInfo.Column("saturday_to", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkSettings.put("sunday_to", new TableInfo.Column("sunday_to", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkSettings.put("monday", new TableInfo.Column("monday", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkSettings.put("tuesday", new TableInfo.Column("tuesday", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkSettings.put("wednesday", new TableInfo.Column("wednesday", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkSettings.put("thursday", new TableInfo.Column("thursday", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkSettings.put("friday", new TableInfo.Column("friday", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkSettings.put("saturday", new TableInfo.Column("saturday", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkSettings.put("sunday", new TableInfo.Column("sunday", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkSettings.put("monday_walkin", new TableInfo.Column("monday_walkin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkSettings.put("tuesday_walkin", new TableInfo.Column("tuesday_walkin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkSettings.put("wednesday_walkin", new TableInfo.Column("wednesday_walkin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkSettings.put("thursday_walkin", new TableInfo.Column("thursday_walkin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkSettings.put("friday_walkin", new TableInfo.Column("friday_walkin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkSettings.put("saturday_walkin", new TableInfo.Column("saturday_walkin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkSettings.put("sunday_walkin", new TableInfo.Column("sunday_walkin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkSettings.put("optimize_scheduling", new TableInfo.Column("optimize_scheduling", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkSettings.put("pause_between_appointments", new TableInfo.Column("pause_between_appointments", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkSettings.put("display_hours", new TableInfo.Column("display_hours", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkSettings.put("display_prices", new TableInfo.Column("display_prices", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The fourteen block times are the only columns of workSettings after uuid that may be
        // null.
        _columnsWorkSettings.put("monday_block_from", new TableInfo.Column("monday_block_from", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkSettings.put("monday_block_to", new TableInfo.Column("monday_block_to", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkSettings.put("tuesday_block_from", new TableInfo.Column("tuesday_block_from", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkSettings.put("tuesday_block_to", new TableInfo.Column("tuesday_block_to", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkSettings.put("wednesday_block_from", new TableInfo.Column("wednesday_block_from", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkSettings.put("wednesday_block_to", new TableInfo.Column("wednesday_block_to", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkSettings.put("thursday_block_from", new TableInfo.Column("thursday_block_from", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkSettings.put("thursday_block_to", new TableInfo.Column("thursday_block_to", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkSettings.put("friday_block_from", new TableInfo.Column("friday_block_from", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkSettings.put("friday_block_to", new TableInfo.Column("friday_block_to", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkSettings.put("saturday_block_from", new TableInfo.Column("saturday_block_from", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkSettings.put("saturday_block_to", new TableInfo.Column("saturday_block_to", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkSettings.put("sunday_block_from", new TableInfo.Column("sunday_block_from", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkSettings.put("sunday_block_to", new TableInfo.Column("sunday_block_to", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkSettings.put("available_future_days", new TableInfo.Column("available_future_days", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkSettings.put("accept_new_clients_text", new TableInfo.Column("accept_new_clients_text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkSettings.put("accept_new_clients", new TableInfo.Column("accept_new_clients", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkSettings.put("prevent_clients_reschedule", new TableInfo.Column("prevent_clients_reschedule", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWorkSettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWorkSettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWorkSettings = new TableInfo("workSettings", _columnsWorkSettings, _foreignKeysWorkSettings, _indicesWorkSettings);
        final TableInfo _existingWorkSettings = TableInfo.read(db, "workSettings");
        if (!_infoWorkSettings.equals(_existingWorkSettings)) {
          return new RoomOpenHelper.ValidationResult(false, "workSettings(com.bratenex.core.room.models.WorkSettings).\n"
                  + " Expected:\n" + _infoWorkSettings + "\n"
                  + " Found:\n" + _existingWorkSettings);
        }
        // profession has four columns, all notNull, and id is the sole key column.
        final HashMap<String, TableInfo.Column> _columnsProfession = new HashMap<String, TableInfo.Column>(4);
        _columnsProfession.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfession.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfession.put("display_order", new TableInfo.Column("display_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfession.put("app_id", new TableInfo.Column("app_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProfession = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProfession = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProfession = new TableInfo("profession", _columnsProfession, _foreignKeysProfession, _indicesProfession);
        final TableInfo _existingProfession = TableInfo.read(db, "profession");
        if (!_infoProfession.equals(_existingProfession)) {
          return new RoomOpenHelper.ValidationResult(false, "profession(com.bratenex.core.room.models.Profession).\n"
                  + " Expected:\n" + _infoProfession + "\n"
                  + " Found:\n" + _existingProfession);
        }
        // The 35 Clients columns are uid, then 16 client columns from id to total_payments, then
        // 18 policy_ columns: 1 + 16 + 18 = 35.
        final HashMap<String, TableInfo.Column> _columnsClients = new HashMap<String, TableInfo.Column>(35);
        // uid is key position 1 with notNull false, matching its AUTOINCREMENT declaration without
        // NOT NULL.
        _columnsClients.put("uid", new TableInfo.Column("uid", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // id is an ordinary notNull column with position 0, not part of the key.
        _columnsClients.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClients.put("first_name", new TableInfo.Column("first_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClients.put("last_name", new TableInfo.Column("last_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClients.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClients.put("phone", new TableInfo.Column("phone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClients.put("full_phone_number", new TableInfo.Column("full_phone_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClients.put("zip", new TableInfo.Column("zip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClients.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClients.put("pending", new TableInfo.Column("pending", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClients.put("blocked", new TableInfo.Column("blocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClients.put("ebs", new TableInfo.Column("ebs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClients.put("has_card", new TableInfo.Column("has_card", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClients.put("appointments_last_year", new TableInfo.Column("appointments_last_year", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClients.put("last_appointment_date", new TableInfo.Column("last_appointment_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClients.put("next_appointment_date", new TableInfo.Column("next_appointment_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClients.put("total_payments", new TableInfo.Column("total_payments", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // From here every policy_ column is notNull false, matching the nullable DDL.
        _columnsClients.put("policy_user_id", new TableInfo.Column("policy_user_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClients.put("policy_deposit", new TableInfo.Column("policy_deposit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClients.put("policy_deposit_type", new TableInfo.Column("policy_deposit_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClients.put("policy_deposit_fee", new TableInfo.Column("policy_deposit_fee", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClients.put("policy_deposit_policy", new TableInfo.Column("policy_deposit_policy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClients.put("policy_cancel", new TableInfo.Column("policy_cancel", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClients.put("policy_cancel_advance_hours", new TableInfo.Column("policy_cancel_advance_hours", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClients.put("policy_cancel_fee", new TableInfo.Column("policy_cancel_fee", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClients.put("policy_noshow_fee", new TableInfo.Column("policy_noshow_fee", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClients.put("policy_cancel_policy", new TableInfo.Column("policy_cancel_policy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClients.put("policy_being_late", new TableInfo.Column("policy_being_late", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClients.put("policy_late_minutes", new TableInfo.Column("policy_late_minutes", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClients.put("policy_late_minutes_cancel", new TableInfo.Column("policy_late_minutes_cancel", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClients.put("policy_late_fee", new TableInfo.Column("policy_late_fee", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClients.put("policy_type", new TableInfo.Column("policy_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClients.put("policy_age_limit", new TableInfo.Column("policy_age_limit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClients.put("policy_created_at", new TableInfo.Column("policy_created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClients.put("policy_updated_at", new TableInfo.Column("policy_updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysClients = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesClients = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoClients = new TableInfo("Clients", _columnsClients, _foreignKeysClients, _indicesClients);
        final TableInfo _existingClients = TableInfo.read(db, "Clients");
        if (!_infoClients.equals(_existingClients)) {
          return new RoomOpenHelper.ValidationResult(false, "Clients(com.bratenex.core.room.models.Client).\n"
                  + " Expected:\n" + _infoClients + "\n"
                  + " Found:\n" + _existingClients);
        }
        // subscription has five columns, all notNull.
        final HashMap<String, TableInfo.Column> _columnsSubscription = new HashMap<String, TableInfo.Column>(5);
        // uid is notNull true here, unlike the uid of Clients, because its DDL declares NOT NULL.
        _columnsSubscription.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscription.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscription.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscription.put("on_hold", new TableInfo.Column("on_hold", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscription.put("subscription_expires_on", new TableInfo.Column("subscription_expires_on", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubscription = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubscription = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubscription = new TableInfo("subscription", _columnsSubscription, _foreignKeysSubscription, _indicesSubscription);
        final TableInfo _existingSubscription = TableInfo.read(db, "subscription");
        if (!_infoSubscription.equals(_existingSubscription)) {
          return new RoomOpenHelper.ValidationResult(false, "subscription(com.bratenex.core.room.models.Subscription).\n"
                  + " Expected:\n" + _infoSubscription + "\n"
                  + " Found:\n" + _existingSubscription);
        }
        final HashMap<String, TableInfo.Column> _columnsCategories = new HashMap<String, TableInfo.Column>(5);
        // The key column of categories is idCategory rather than id, spelled the same as in the
        // DDL.
        _columnsCategories.put("idCategory", new TableInfo.Column("idCategory", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("color_id", new TableInfo.Column("color_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("ord", new TableInfo.Column("ord", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategories = new HashSet<TableInfo.ForeignKey>(0);
        // categories is the only table with an expected index: non-unique, named
        // index_categories_color_id, on color_id ascending, exactly as createAllTables creates it.
        // Changing only one side makes validation fail.
        final HashSet<TableInfo.Index> _indicesCategories = new HashSet<TableInfo.Index>(1);
        _indicesCategories.add(new TableInfo.Index("index_categories_color_id", false, Arrays.asList("color_id"), Arrays.asList("ASC")));
        final TableInfo _infoCategories = new TableInfo("categories", _columnsCategories, _foreignKeysCategories, _indicesCategories);
        final TableInfo _existingCategories = TableInfo.read(db, "categories");
        if (!_infoCategories.equals(_existingCategories)) {
          return new RoomOpenHelper.ValidationResult(false, "categories(com.bratenex.core.room.models.Category).\n"
                  + " Expected:\n" + _infoCategories + "\n"
                  + " Found:\n" + _existingCategories);
        }
        // colors has four columns, all notNull, with idColor as the key.
        final HashMap<String, TableInfo.Column> _columnsColors = new HashMap<String, TableInfo.Column>(4);
        _columnsColors.put("idColor", new TableInfo.Column("idColor", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsColors.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsColors.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsColors.put("default_color", new TableInfo.Column("default_color", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysColors = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesColors = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoColors = new TableInfo("colors", _columnsColors, _foreignKeysColors, _indicesColors);
        final TableInfo _existingColors = TableInfo.read(db, "colors");
        if (!_infoColors.equals(_existingColors)) {
          return new RoomOpenHelper.ValidationResult(false, "colors(com.bratenex.core.room.models.Color).\n"
                  + " Expected:\n" + _infoColors + "\n"
                  + " Found:\n" + _existingColors);
        }
        final HashMap<String, TableInfo.Column> _columnsSelectedProfessions = new HashMap<String, TableInfo.Column>(2);
        // Key positions 1 and 2 record the order of the composite key, user_id then profession_id,
        // as declared in PRIMARY KEY(user_id, profession_id).
        _columnsSelectedProfessions.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelectedProfessions.put("profession_id", new TableInfo.Column("profession_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSelectedProfessions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSelectedProfessions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSelectedProfessions = new TableInfo("selected_professions", _columnsSelectedProfessions, _foreignKeysSelectedProfessions, _indicesSelectedProfessions);
        final TableInfo _existingSelectedProfessions = TableInfo.read(db, "selected_professions");
        // This is the last table checked, so a mismatch here means the nine tables before it
        // already matched.
        if (!_infoSelectedProfessions.equals(_existingSelectedProfessions)) {
          return new RoomOpenHelper.ValidationResult(false, "selected_professions(com.bratenex.core.room.models.SelectedProfessions).\n"
                  + " Expected:\n" + _infoSelectedProfessions + "\n"
                  + " Found:\n" + _existingSelectedProfessions);
        }
        // This point is reached only when all ten tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3b0869343c74f04270b5736c9cfe349d", "3b0869343c74f04270b5736c9cfe349d");
    // The helper's file name and open callback come from the builder configuration; config.name is
    // null for an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // Building the helper does not open the file; the delegate's callbacks run when a readable or
    // writable database is first requested.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These ten names are the tables whose changes the tracker reports to observers, so each must
    // be spelled as in createAllTables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user","services","settings","workSettings","profession","Clients","subscription","categories","colors","selected_professions");
  }

  @Override
  public void clearAllTables() {
    // Room throws here when this is called on the main thread, unless the builder allowed
    // main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All ten DELETEs share one transaction. If any of them throws, setTransactionSuccessful is
      // skipped and endTransaction rolls every table back, so the tables are not left half
      // cleared.
      super.beginTransaction();
      // No foreign keys link the tables, so the delete order does not matter.
      _db.execSQL("DELETE FROM `user`");
      _db.execSQL("DELETE FROM `services`");
      _db.execSQL("DELETE FROM `settings`");
      _db.execSQL("DELETE FROM `workSettings`");
      _db.execSQL("DELETE FROM `profession`");
      _db.execSQL("DELETE FROM `Clients`");
      _db.execSQL("DELETE FROM `subscription`");
      _db.execSQL("DELETE FROM `categories`");
      _db.execSQL("DELETE FROM `colors`");
      _db.execSQL("DELETE FROM `selected_professions`");
      super.setTransactionSuccessful();
    } finally {
      // The checkpoint and VACUUM run in finally, so they follow a rollback as well as a commit.
      super.endTransaction();
      // A FULL WAL checkpoint copies the write-ahead log into the main file before VACUUM rebuilds
      // that file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so when clearAllTables runs within an outer
      // transaction that is still open, the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the type-converter classes that its implementation declares; Room
    // checks these against the converters supplied to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ServiceDao.class, ServiceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SettingsDao.class, SettingsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WorkSettingsDao.class, WorkSettingsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProfessionDao.class, ProfessionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ClientDao.class, ClientDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SubscriptionDao.class, SubscriptionDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // There are no auto-migration specs, so this set is empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // There are no auto migrations either, so moving between schema versions depends on migrations
    // given to the builder or on the destructive fallback.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public UserDao userDao() {
    // The field is read once without locking as a fast path, then again inside the lock. For
    // example, threads A and B both see null: A takes the lock and builds the DAO, and B then
    // enters, finds the field set, and returns A's instance.
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          // The DAO is built with this database, so its queries use this instance's open helper,
          // transactions and invalidation tracker.
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public ServiceDao serviceDao() {
    // This follows the same pattern as userDao. The lock is the database object itself and is
    // shared by all seven getters, so a first call here can briefly wait while another DAO is
    // being built.
    if (_serviceDao != null) {
      return _serviceDao;
    } else {
      synchronized(this) {
        if(_serviceDao == null) {
          _serviceDao = new ServiceDao_Impl(this);
        }
        return _serviceDao;
      }
    }
  }

  @Override
  public SettingsDao settingsDao() {
    // Once set, the field is never reassigned, so every caller receives the same SettingsDao.
    if (_settingsDao != null) {
      return _settingsDao;
    } else {
      synchronized(this) {
        if(_settingsDao == null) {
          _settingsDao = new SettingsDao_Impl(this);
        }
        return _settingsDao;
      }
    }
  }

  @Override
  public WorkSettingsDao workSettingsDao() {
    // The check inside synchronized stops two threads that both saw null from building two
    // WorkSettingsDao_Impl objects.
    if (_workSettingsDao != null) {
      return _workSettingsDao;
    } else {
      synchronized(this) {
        if(_workSettingsDao == null) {
          _workSettingsDao = new WorkSettingsDao_Impl(this);
        }
        return _workSettingsDao;
      }
    }
  }

  @Override
  public ProfessionDao professionDao() {
    // After the first call, reads take the unlocked path and cost only a volatile read.
    if (_professionDao != null) {
      return _professionDao;
    } else {
      synchronized(this) {
        if(_professionDao == null) {
          _professionDao = new ProfessionDao_Impl(this);
        }
        return _professionDao;
      }
    }
  }

  @Override
  public ClientDao clientDao() {
    // ClientDao follows the same rule: it is built lazily, only once, and shared.
    if (_clientDao != null) {
      return _clientDao;
    } else {
      synchronized(this) {
        if(_clientDao == null) {
          _clientDao = new ClientDao_Impl(this);
        }
        return _clientDao;
      }
    }
  }

  @Override
  public SubscriptionDao subscriptionDao() {
    // The value is returned inside the lock after the recheck, so the caller gets the instance
    // stored under that lock.
    if (_subscriptionDao != null) {
      return _subscriptionDao;
    } else {
      synchronized(this) {
        if(_subscriptionDao == null) {
          _subscriptionDao = new SubscriptionDao_Impl(this);
        }
        return _subscriptionDao;
      }
    }
  }
}
