/*
 * Declares the study-plan database as a Room database: four tables (plans, plan items, schedules,
 * reminders) and four read-only views that join or aggregate them. The nested delegate passed to
 * RoomOpenHelper creates the schema on first open, drops it on destructive migration, forwards
 * lifecycle events to registered callbacks, and checks on open that the on-disk tables and views
 * still match the expected shape. The invalidation tracker maps each view to the tables it reads,
 * so observers of a view hear about writes to those tables. Each DAO is created lazily, once per
 * database instance, under the instance lock. clearAllTables deletes every row in one transaction
 * and then compacts the file.
 */
package org.valnoria.ldssa.model.db.studyplan;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.ViewInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import org.valnoria.ldssa.model.db.studyplan.studyplan.StudyPlanDao;
import org.valnoria.ldssa.model.db.studyplan.studyplan.StudyPlanDao_Impl;
import org.valnoria.ldssa.model.db.studyplan.studyplanitem.StudyPlanItemDao;
import org.valnoria.ldssa.model.db.studyplan.studyplanitem.StudyPlanItemDao_Impl;
import org.valnoria.ldssa.model.db.studyplan.studyplanlistitem.StudyPlanListDao;
import org.valnoria.ldssa.model.db.studyplan.studyplanlistitem.StudyPlanListDao_Impl;
import org.valnoria.ldssa.model.db.studyplan.studyplanreminder.StudyPlanReminderDao;
import org.valnoria.ldssa.model.db.studyplan.studyplanreminder.StudyPlanReminderDao_Impl;
import org.valnoria.ldssa.model.db.studyplan.studyplanschedule.StudyPlanScheduleDao;
import org.valnoria.ldssa.model.db.studyplan.studyplanschedule.StudyPlanScheduleDao_Impl;

/**
 * Concrete database whose DAO getters and schema callbacks are reached through the abstract
 * StudyPlanDatabase type.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StudyPlanDatabase_Impl extends StudyPlanDatabase {
  // Lazily created DAO caches; volatile so a DAO published by one thread under the lock is fully
  // visible to threads that read the field without locking.
  private volatile StudyPlanDao _studyPlanDao;

  private volatile StudyPlanItemDao _studyPlanItemDao;

  private volatile StudyPlanListDao _studyPlanListDao;

  private volatile StudyPlanScheduleDao _studyPlanScheduleDao;

  private volatile StudyPlanReminderDao _studyPlanReminderDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 4 passed to the delegate is the schema version the open helper compares against the
    // stored version to decide between create, migrate or open as is.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      // Runs only when the database file is new. Order matters: every table a view reads is
      // created before that view, and StudyPlanListItem comes last because it joins the
      // StudyPlanProgress view.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Plans are keyed by a text id; dirty and syncedToServer are INTEGER NOT NULL columns, so
        // every insert must supply a value for each.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StudyPlan` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `locale` TEXT, `bookId` TEXT, `title` TEXT NOT NULL, `imageRenditions` TEXT, `universalLinkUrl` TEXT, `position` INTEGER NOT NULL, `created` TEXT NOT NULL, `lastModified` TEXT NOT NULL, `dirty` INTEGER NOT NULL, `syncedToServer` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Non-unique index, so several plans may share a bookId, and rows with a null bookId are
        // still allowed.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_StudyPlan_bookId` ON `StudyPlan` (`bookId`)");
        // Each item belongs to a plan through studyPlanId, but no foreign key exists, so deleting
        // a plan does not remove its items here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StudyPlanItem` (`id` TEXT NOT NULL, `studyPlanId` TEXT NOT NULL, `locale` TEXT, `bookId` TEXT NOT NULL, `docId` TEXT NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT, `imageRenditions` TEXT, `completed` INTEGER NOT NULL, `position` INTEGER NOT NULL, `startParagraphAid` TEXT NOT NULL, `endParagraphAid` TEXT NOT NULL, `sectionStartDate` TEXT, `sectionEndDate` TEXT, `created` TEXT NOT NULL, `lastModified` TEXT, `dirty` INTEGER NOT NULL, `syncedToServer` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Supports the studyPlanId lookups that all four views make when joining items to plans or
        // counting a plan's items.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_StudyPlanItem_studyPlanId` ON `StudyPlanItem` (`studyPlanId`)");
        // Schedules link to plans only through studyPlanId, with no index or foreign key; endDate
        // is the only nullable column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StudyPlanSchedule` (`id` TEXT NOT NULL, `studyPlanId` TEXT NOT NULL, `startDate` TEXT NOT NULL, `endDate` TEXT, `daysOfWeek` TEXT NOT NULL, `created` TEXT NOT NULL, `lastModified` TEXT NOT NULL, `dirty` INTEGER NOT NULL, `syncedToServer` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Reminder rows mirror the schedule table's layout plus an enabled flag and an optional
        // time.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StudyPlanReminder` (`id` TEXT NOT NULL, `studyPlanId` TEXT NOT NULL, `enabled` INTEGER NOT NULL, `startDate` TEXT NOT NULL, `time` TEXT, `daysOfWeek` TEXT NOT NULL, `created` TEXT NOT NULL, `lastModified` TEXT NOT NULL, `dirty` INTEGER NOT NULL, `syncedToServer` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Inner join: an item whose studyPlanId matches no plan is left out of this view, and a
        // plan with no items yields no rows.
        _db.execSQL("CREATE VIEW `StudyPlanItemListItem` AS SELECT StudyPlan.id AS planId, StudyPlan.bookId AS planBookId, StudyPlan.type AS planType, StudyPlan.position, StudyPlan.locale AS planLocale, StudyPlanItem.sectionStartDate AS sectionStartDate, StudyPlanItem.sectionEndDate AS sectionEndDate, StudyPlanItem.id AS itemId, StudyPlanItem.bookId AS itemBookId, StudyPlanItem.docId AS itemDocId, StudyPlanItem.position AS itemPosition, StudyPlanItem.title AS itemTitle, StudyPlanItem.subtitle AS itemSubtitle, StudyPlanItem.imageRenditions AS itemImageRenditions, StudyPlanItem.completed AS completed FROM StudyPlanItem JOIN StudyPlan ON StudyPlan.id = StudyPlanItem.studyPlanId");
        // Progress per plan is the average of completed times 100; if completed holds 0 or 1, a
        // plan with 4 items and 1 completed gives avg 0.25, so progress is 25.0. A plan with no
        // items gets no row here.
        _db.execSQL("CREATE VIEW `StudyPlanProgress` AS SELECT StudyPlan.id as studyPlanId, avg(StudyPlanItem.completed) * 100 AS progress FROM StudyPlanItem JOIN StudyPlan ON StudyPlan.id = StudyPlanItem.studyPlanId GROUP BY StudyPlan.id");
        // One row per plan and section date pair; the two subqueries count that section's items
        // and its completed items. For 3 items sharing the same dates with 2 completed, itemCount
        // is 3 and itemCompletedCount is 2. Because SQL equality with NULL is never true, a
        // section with a null start or end date gets counts of 0.
        _db.execSQL("CREATE VIEW `StudyPlanSectionStatus` AS SELECT StudyPlanItem.studyPlanId AS studyPlanId, position, sectionStartDate, sectionEndDate, (SELECT count(1) FROM StudyPlanItem AS subItemCount WHERE studyPlanId = StudyPlanItem.studyPlanId AND sectionStartDate = StudyPlanItem.sectionStartDate AND sectionEndDate = StudyPlanItem.sectionEndDate) AS itemCount, (SELECT count(1) FROM StudyPlanItem AS subItemCount WHERE studyPlanId = StudyPlanItem.studyPlanId AND sectionStartDate = StudyPlanItem.sectionStartDate AND sectionEndDate = StudyPlanItem.sectionEndDate AND completed = 1) AS itemCompletedCount FROM StudyPlanItem GROUP BY studyPlanId, sectionStartDate, sectionEndDate ORDER BY studyPlanId, position");
        // Left joins keep every plan even with no items, reminder or schedule; the missing side
        // reads as NULL, so progress is NULL for an empty plan. count(DISTINCT sectionStartDate)
        // ignores NULL dates, while totalItems counts every item of the plan.
        _db.execSQL("CREATE VIEW `StudyPlanListItem` AS SELECT StudyPlan.id AS studyPlanId, StudyPlan.type, StudyPlan.position, StudyPlan.title, StudyPlan.imageRenditions, StudyPlan.bookId, StudyPlanProgress.progress, StudyPlanReminder.enabled AS reminderEnabled, (SELECT count(DISTINCT sectionStartDate) FROM StudyPlanItem WHERE StudyPlanItem.studyPlanId = StudyPlan.id) AS totalSections, (SELECT count(id) FROM StudyPlanItem WHERE StudyPlanItem.studyPlanId = StudyPlan.id) AS totalItems, StudyPlanSchedule.daysOfWeek AS scheduleDaysOfWeek, StudyPlanSchedule.endDate AS scheduleEndDate FROM StudyPlan LEFT JOIN StudyPlanProgress ON StudyPlanProgress.studyPlanId = StudyPlan.id LEFT JOIN StudyPlanReminder ON StudyPlanReminder.studyPlanId = StudyPlan.id LEFT JOIN StudyPlanSchedule ON StudyPlanSchedule.studyPlanId = StudyPlan.id");
        // Room reads the hash stored here on later opens and compares it with the hash compiled
        // into this class, to tell whether the file's schema matches this code.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd9082abf96ae675bd9cc4ad956ee47b3')");
      }

      // Runs when a migration path is missing and destructive migration is allowed; RoomOpenHelper
      // then calls createAllTables to rebuild an empty schema.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `StudyPlan`");
        _db.execSQL("DROP TABLE IF EXISTS `StudyPlanItem`");
        _db.execSQL("DROP TABLE IF EXISTS `StudyPlanSchedule`");
        _db.execSQL("DROP TABLE IF EXISTS `StudyPlanReminder`");
        _db.execSQL("DROP VIEW IF EXISTS `StudyPlanItemListItem`");
        _db.execSQL("DROP VIEW IF EXISTS `StudyPlanProgress`");
        _db.execSQL("DROP VIEW IF EXISTS `StudyPlanSectionStatus`");
        _db.execSQL("DROP VIEW IF EXISTS `StudyPlanListItem`");
        // mCallbacks is the list of callbacks registered with the database builder and may be null
        // when none were added.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Only notifies the registered callbacks; the tables themselves were already made in
      // createAllTables.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // mDatabase is stored and the invalidation tracker set up before any callback runs, so a
      // callback that touches the database sees both ready.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Removes Room's full-text-search sync triggers before migrations run; this schema declares
      // no FTS tables, so the shadow table map in createInvalidationTracker is empty too.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // No work is needed after a migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected description of each table and view, reads the live one from the
      // database, and returns a failed result naming the first mismatch with both descriptions;
      // tables are checked before views, and success comes only if all eight match.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column gives name, SQL type, NOT NULL flag and primary-key position (1 for id, 0
        // otherwise), with no default value; these must agree exactly with the CREATE TABLE
        // statement above.
        final HashMap<String, TableInfo.Column> _columnsStudyPlan = new HashMap<String, TableInfo.Column>(12);
        _columnsStudyPlan.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudyPlan.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudyPlan.put("locale", new TableInfo.Column("locale", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudyPlan.put("bookId", new TableInfo.Column("bookId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudyPlan.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudyPlan.put("imageRenditions", new TableInfo.Column("imageRenditions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudyPlan.put("universalLinkUrl", new TableInfo.Column("universalLinkUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudyPlan.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudyPlan.put("created", new TableInfo.Column("created", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudyPlan.put("lastModified", new TableInfo.Column("lastModified", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudyPlan.put("dirty", new TableInfo.Column("dirty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudyPlan.put("syncedToServer", new TableInfo.Column("syncedToServer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys are expected; the single index must match index_StudyPlan_bookId by
        // name, uniqueness and column.
        final HashSet<TableInfo.ForeignKey> _foreignKeysStudyPlan = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStudyPlan = new HashSet<TableInfo.Index>(1);
        _indicesStudyPlan.add(new TableInfo.Index("index_StudyPlan_bookId", false, Arrays.asList("bookId")));
        final TableInfo _infoStudyPlan = new TableInfo("StudyPlan", _columnsStudyPlan, _foreignKeysStudyPlan, _indicesStudyPlan);
        // Reads the table's real columns, foreign keys and indices from the open database for
        // comparison.
        final TableInfo _existingStudyPlan = TableInfo.read(_db, "StudyPlan");
        // Any difference, such as a column made nullable or a missing index, fails validation, and
        // the open is then refused.
        if (!_infoStudyPlan.equals(_existingStudyPlan)) {
          return new RoomOpenHelper.ValidationResult(false, "StudyPlan(org.valnoria.ldssa.model.db.studyplan.studyplan.StudyPlan).\n"
                  + " Expected:\n" + _infoStudyPlan + "\n"
                  + " Found:\n" + _existingStudyPlan);
        }
        // Unlike StudyPlan, lastModified is expected nullable here, matching the StudyPlanItem
        // CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsStudyPlanItem = new HashMap<String, TableInfo.Column>(18);
        _columnsStudyPlanItem.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudyPlanItem.put("studyPlanId", new TableInfo.Column("studyPlanId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudyPlanItem.put("locale", new TableInfo.Column("locale", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudyPlanItem.put("bookId", new TableInfo.Column("bookId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudyPlanItem.put("docId", new TableInfo.Column("docId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudyPlanItem.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudyPlanItem.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudyPlanItem.put("imageRenditions", new TableInfo.Column("imageRenditions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudyPlanItem.put("completed", new TableInfo.Column("completed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudyPlanItem.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudyPlanItem.put("startParagraphAid", new TableInfo.Column("startParagraphAid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudyPlanItem.put("endParagraphAid", new TableInfo.Column("endParagraphAid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudyPlanItem.put("sectionStartDate", new TableInfo.Column("sectionStartDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudyPlanItem.put("sectionEndDate", new TableInfo.Column("sectionEndDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudyPlanItem.put("created", new TableInfo.Column("created", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudyPlanItem.put("lastModified", new TableInfo.Column("lastModified", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudyPlanItem.put("dirty", new TableInfo.Column("dirty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudyPlanItem.put("syncedToServer", new TableInfo.Column("syncedToServer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStudyPlanItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStudyPlanItem = new HashSet<TableInfo.Index>(1);
        // Must stay in step with the index created in createAllTables, or validation fails on
        // every open.
        _indicesStudyPlanItem.add(new TableInfo.Index("index_StudyPlanItem_studyPlanId", false, Arrays.asList("studyPlanId")));
        final TableInfo _infoStudyPlanItem = new TableInfo("StudyPlanItem", _columnsStudyPlanItem, _foreignKeysStudyPlanItem, _indicesStudyPlanItem);
        final TableInfo _existingStudyPlanItem = TableInfo.read(_db, "StudyPlanItem");
        if (!_infoStudyPlanItem.equals(_existingStudyPlanItem)) {
          return new RoomOpenHelper.ValidationResult(false, "StudyPlanItem(org.valnoria.ldssa.model.db.studyplan.studyplanitem.StudyPlanItem).\n"
                  + " Expected:\n" + _infoStudyPlanItem + "\n"
                  + " Found:\n" + _existingStudyPlanItem);
        }
        // Nine columns expected, with endDate the only nullable one.
        final HashMap<String, TableInfo.Column> _columnsStudyPlanSchedule = new HashMap<String, TableInfo.Column>(9);
        _columnsStudyPlanSchedule.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudyPlanSchedule.put("studyPlanId", new TableInfo.Column("studyPlanId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudyPlanSchedule.put("startDate", new TableInfo.Column("startDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudyPlanSchedule.put("endDate", new TableInfo.Column("endDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudyPlanSchedule.put("daysOfWeek", new TableInfo.Column("daysOfWeek", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudyPlanSchedule.put("created", new TableInfo.Column("created", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudyPlanSchedule.put("lastModified", new TableInfo.Column("lastModified", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudyPlanSchedule.put("dirty", new TableInfo.Column("dirty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudyPlanSchedule.put("syncedToServer", new TableInfo.Column("syncedToServer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStudyPlanSchedule = new HashSet<TableInfo.ForeignKey>(0);
        // Empty index set, because createAllTables makes no index on this table.
        final HashSet<TableInfo.Index> _indicesStudyPlanSchedule = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStudyPlanSchedule = new TableInfo("StudyPlanSchedule", _columnsStudyPlanSchedule, _foreignKeysStudyPlanSchedule, _indicesStudyPlanSchedule);
        final TableInfo _existingStudyPlanSchedule = TableInfo.read(_db, "StudyPlanSchedule");
        if (!_infoStudyPlanSchedule.equals(_existingStudyPlanSchedule)) {
          return new RoomOpenHelper.ValidationResult(false, "StudyPlanSchedule(org.valnoria.ldssa.model.db.studyplan.studyplanschedule.StudyPlanSchedule).\n"
                  + " Expected:\n" + _infoStudyPlanSchedule + "\n"
                  + " Found:\n" + _existingStudyPlanSchedule);
        }
        // Ten columns expected; time is the only nullable one.
        final HashMap<String, TableInfo.Column> _columnsStudyPlanReminder = new HashMap<String, TableInfo.Column>(10);
        _columnsStudyPlanReminder.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudyPlanReminder.put("studyPlanId", new TableInfo.Column("studyPlanId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudyPlanReminder.put("enabled", new TableInfo.Column("enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudyPlanReminder.put("startDate", new TableInfo.Column("startDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudyPlanReminder.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudyPlanReminder.put("daysOfWeek", new TableInfo.Column("daysOfWeek", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudyPlanReminder.put("created", new TableInfo.Column("created", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudyPlanReminder.put("lastModified", new TableInfo.Column("lastModified", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudyPlanReminder.put("dirty", new TableInfo.Column("dirty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudyPlanReminder.put("syncedToServer", new TableInfo.Column("syncedToServer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStudyPlanReminder = new HashSet<TableInfo.ForeignKey>(0);
        // No index is expected here either, matching the reminder CREATE statement.
        final HashSet<TableInfo.Index> _indicesStudyPlanReminder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStudyPlanReminder = new TableInfo("StudyPlanReminder", _columnsStudyPlanReminder, _foreignKeysStudyPlanReminder, _indicesStudyPlanReminder);
        final TableInfo _existingStudyPlanReminder = TableInfo.read(_db, "StudyPlanReminder");
        if (!_infoStudyPlanReminder.equals(_existingStudyPlanReminder)) {
          return new RoomOpenHelper.ValidationResult(false, "StudyPlanReminder(org.valnoria.ldssa.model.db.studyplan.studyplanreminder.StudyPlanReminder).\n"
                  + " Expected:\n" + _infoStudyPlanReminder + "\n"
                  + " Found:\n" + _existingStudyPlanReminder);
        }
        // Views are compared by name and full SQL text, so any edit to a view's SQL here must be
        // made word for word in createAllTables too.
        final ViewInfo _infoStudyPlanItemListItem = new ViewInfo("StudyPlanItemListItem", "CREATE VIEW `StudyPlanItemListItem` AS SELECT StudyPlan.id AS planId, StudyPlan.bookId AS planBookId, StudyPlan.type AS planType, StudyPlan.position, StudyPlan.locale AS planLocale, StudyPlanItem.sectionStartDate AS sectionStartDate, StudyPlanItem.sectionEndDate AS sectionEndDate, StudyPlanItem.id AS itemId, StudyPlanItem.bookId AS itemBookId, StudyPlanItem.docId AS itemDocId, StudyPlanItem.position AS itemPosition, StudyPlanItem.title AS itemTitle, StudyPlanItem.subtitle AS itemSubtitle, StudyPlanItem.imageRenditions AS itemImageRenditions, StudyPlanItem.completed AS completed FROM StudyPlanItem JOIN StudyPlan ON StudyPlan.id = StudyPlanItem.studyPlanId");
        final ViewInfo _existingStudyPlanItemListItem = ViewInfo.read(_db, "StudyPlanItemListItem");
        if (!_infoStudyPlanItemListItem.equals(_existingStudyPlanItemListItem)) {
          return new RoomOpenHelper.ValidationResult(false, "StudyPlanItemListItem(org.valnoria.ldssa.model.db.studyplan.studyplanlistitem.StudyPlanItemListItem).\n"
                  + " Expected:\n" + _infoStudyPlanItemListItem + "\n"
                  + " Found:\n" + _existingStudyPlanItemListItem);
        }
        // Same SQL as the progress view created in createAllTables; StudyPlanListItem depends on
        // this view's progress column.
        final ViewInfo _infoStudyPlanProgress = new ViewInfo("StudyPlanProgress", "CREATE VIEW `StudyPlanProgress` AS SELECT StudyPlan.id as studyPlanId, avg(StudyPlanItem.completed) * 100 AS progress FROM StudyPlanItem JOIN StudyPlan ON StudyPlan.id = StudyPlanItem.studyPlanId GROUP BY StudyPlan.id");
        final ViewInfo _existingStudyPlanProgress = ViewInfo.read(_db, "StudyPlanProgress");
        if (!_infoStudyPlanProgress.equals(_existingStudyPlanProgress)) {
          return new RoomOpenHelper.ValidationResult(false, "StudyPlanProgress(org.valnoria.ldssa.model.db.studyplan.studyplanprogress.StudyPlanProgress).\n"
                  + " Expected:\n" + _infoStudyPlanProgress + "\n"
                  + " Found:\n" + _existingStudyPlanProgress);
        }
        // The stored SQL for this view must match character for character, including the subquery
        // alias and ORDER BY.
        final ViewInfo _infoStudyPlanSectionStatus = new ViewInfo("StudyPlanSectionStatus", "CREATE VIEW `StudyPlanSectionStatus` AS SELECT StudyPlanItem.studyPlanId AS studyPlanId, position, sectionStartDate, sectionEndDate, (SELECT count(1) FROM StudyPlanItem AS subItemCount WHERE studyPlanId = StudyPlanItem.studyPlanId AND sectionStartDate = StudyPlanItem.sectionStartDate AND sectionEndDate = StudyPlanItem.sectionEndDate) AS itemCount, (SELECT count(1) FROM StudyPlanItem AS subItemCount WHERE studyPlanId = StudyPlanItem.studyPlanId AND sectionStartDate = StudyPlanItem.sectionStartDate AND sectionEndDate = StudyPlanItem.sectionEndDate AND completed = 1) AS itemCompletedCount FROM StudyPlanItem GROUP BY studyPlanId, sectionStartDate, sectionEndDate ORDER BY studyPlanId, position");
        final ViewInfo _existingStudyPlanSectionStatus = ViewInfo.read(_db, "StudyPlanSectionStatus");
        if (!_infoStudyPlanSectionStatus.equals(_existingStudyPlanSectionStatus)) {
          return new RoomOpenHelper.ValidationResult(false, "StudyPlanSectionStatus(org.valnoria.ldssa.model.db.studyplan.studyplansectionstatus.StudyPlanSectionStatus).\n"
                  + " Expected:\n" + _infoStudyPlanSectionStatus + "\n"
                  + " Found:\n" + _existingStudyPlanSectionStatus);
        }
        // Checked last, matching the order in which the views are created.
        final ViewInfo _infoStudyPlanListItem = new ViewInfo("StudyPlanListItem", "CREATE VIEW `StudyPlanListItem` AS SELECT StudyPlan.id AS studyPlanId, StudyPlan.type, StudyPlan.position, StudyPlan.title, StudyPlan.imageRenditions, StudyPlan.bookId, StudyPlanProgress.progress, StudyPlanReminder.enabled AS reminderEnabled, (SELECT count(DISTINCT sectionStartDate) FROM StudyPlanItem WHERE StudyPlanItem.studyPlanId = StudyPlan.id) AS totalSections, (SELECT count(id) FROM StudyPlanItem WHERE StudyPlanItem.studyPlanId = StudyPlan.id) AS totalItems, StudyPlanSchedule.daysOfWeek AS scheduleDaysOfWeek, StudyPlanSchedule.endDate AS scheduleEndDate FROM StudyPlan LEFT JOIN StudyPlanProgress ON StudyPlanProgress.studyPlanId = StudyPlan.id LEFT JOIN StudyPlanReminder ON StudyPlanReminder.studyPlanId = StudyPlan.id LEFT JOIN StudyPlanSchedule ON StudyPlanSchedule.studyPlanId = StudyPlan.id");
        final ViewInfo _existingStudyPlanListItem = ViewInfo.read(_db, "StudyPlanListItem");
        if (!_infoStudyPlanListItem.equals(_existingStudyPlanListItem)) {
          return new RoomOpenHelper.ValidationResult(false, "StudyPlanListItem(org.valnoria.ldssa.model.db.studyplan.studyplanlistitem.StudyPlanListItem).\n"
                  + " Expected:\n" + _infoStudyPlanListItem + "\n"
                  + " Found:\n" + _existingStudyPlanListItem);
        }
        // All four tables and four views matched, so the open proceeds.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d9082abf96ae675bd9cc4ad956ee47b3", "d8e588f5ef2139b14555e4d594b102b2");
    // Wraps the RoomOpenHelper callback in a SQLite helper configuration that uses the database
    // name and context from the builder configuration.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration builds the actual open helper; the database file is
    // opened and the callback runs only on first access.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Tells the tracker which base tables each view reads, so a write to a table also invalidates
  // observers of the views built on it. For example, a write to StudyPlanReminder invalidates only
  // studyplanlistitem, while a write to StudyPlanItem invalidates all four views.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty because no table here has a full-text-search shadow table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(4);
    HashSet<String> _tables = new HashSet<String>(2);
    _tables.add("StudyPlanItem");
    _tables.add("StudyPlan");
    // View names are given in lower case as keys here; the table sets list the tables each view's
    // SQL reads.
    _viewTables.put("studyplanitemlistitem", _tables);
    HashSet<String> _tables_1 = new HashSet<String>(2);
    _tables_1.add("StudyPlanItem");
    _tables_1.add("StudyPlan");
    _viewTables.put("studyplanprogress", _tables_1);
    HashSet<String> _tables_2 = new HashSet<String>(1);
    _tables_2.add("StudyPlanItem");
    // The section status view reads StudyPlanItem alone, so plan edits do not invalidate it.
    _viewTables.put("studyplansectionstatus", _tables_2);
    HashSet<String> _tables_3 = new HashSet<String>(4);
    _tables_3.add("StudyPlanItem");
    _tables_3.add("StudyPlan");
    _tables_3.add("StudyPlanReminder");
    _tables_3.add("StudyPlanSchedule");
    // The list view reads StudyPlanProgress, so it inherits that view's tables and adds the
    // reminder and schedule tables it joins.
    _viewTables.put("studyplanlistitem", _tables_3);
    // These four names are the tables the tracker watches; views need no entry here because they
    // are resolved through the map above.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "StudyPlan","StudyPlanItem","StudyPlanSchedule","StudyPlanReminder");
  }

  // Removes every row from the four tables as one unit; views hold no rows of their own and need
  // no delete.
  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because the deletes and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes commit together or not at all; endTransaction in the finally block rolls
      // back if any delete throws.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `StudyPlan`");
      _db.execSQL("DELETE FROM `StudyPlanItem`");
      _db.execSQL("DELETE FROM `StudyPlanSchedule`");
      _db.execSQL("DELETE FROM `StudyPlanReminder`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Forces a full write-ahead-log checkpoint so the deleted rows leave the log as well; the
      // returned cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so compaction is skipped when the caller still
      // holds an outer transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Double-checked lazy creation: the first caller builds the DAO under the instance lock, and
  // later callers get the cached one without locking.
  @Override
  public StudyPlanDao getStudyPlanDao() {
    // Fast path reads the volatile field without taking the lock.
    if (_studyPlanDao != null) {
      return _studyPlanDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so two threads that both missed the fast path do not create
        // two DAOs.
        if(_studyPlanDao == null) {
          _studyPlanDao = new StudyPlanDao_Impl(this);
        }
        return _studyPlanDao;
      }
    }
  }

  // Same lazy, locked creation as getStudyPlanDao, cached in its own field.
  @Override
  public StudyPlanItemDao getStudyPlanItemDao() {
    if (_studyPlanItemDao != null) {
      return _studyPlanItemDao;
    } else {
      synchronized(this) {
        if(_studyPlanItemDao == null) {
          _studyPlanItemDao = new StudyPlanItemDao_Impl(this);
        }
        return _studyPlanItemDao;
      }
    }
  }

  // Same pattern; this DAO is backed by the list view types rather than its own table.
  @Override
  public StudyPlanListDao getStudyPlanListDao() {
    if (_studyPlanListDao != null) {
      return _studyPlanListDao;
    } else {
      synchronized(this) {
        if(_studyPlanListDao == null) {
          _studyPlanListDao = new StudyPlanListDao_Impl(this);
        }
        return _studyPlanListDao;
      }
    }
  }

  // Same lazy, locked creation, sharing the instance lock with the other getters.
  @Override
  public StudyPlanScheduleDao getStudyPlanScheduleDao() {
    if (_studyPlanScheduleDao != null) {
      return _studyPlanScheduleDao;
    } else {
      synchronized(this) {
        if(_studyPlanScheduleDao == null) {
          _studyPlanScheduleDao = new StudyPlanScheduleDao_Impl(this);
        }
        return _studyPlanScheduleDao;
      }
    }
  }

  // Last of the DAO getters, using the same once-only creation and volatile cache.
  @Override
  public StudyPlanReminderDao getStudyPlanReminderDao() {
    if (_studyPlanReminderDao != null) {
      return _studyPlanReminderDao;
    } else {
      synchronized(this) {
        if(_studyPlanReminderDao == null) {
          _studyPlanReminderDao = new StudyPlanReminderDao_Impl(this);
        }
        return _studyPlanReminderDao;
      }
    }
  }
}
