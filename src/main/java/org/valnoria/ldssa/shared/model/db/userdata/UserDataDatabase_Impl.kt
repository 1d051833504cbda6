/*
 * Gives the abstract UserDataDatabase its concrete Room wiring: one DAO accessor per data area,
 * the table and view names used for change tracking and for wiping, the type-converter and
 * auto-migration requirements, and the list of migrations. Each DAO is built lazily on first
 * request and is handed this database instance. The same 35 table names appear, in the same order,
 * in both createInvalidationTracker and clearAllTables, so adding, removing or renaming a table
 * means editing both lists. Migrations and the open delegate are not kept in fields; each call to
 * those overrides builds new objects.
 */
package org.valnoria.ldssa.shared.model.db.userdata

import androidx.room.migration.AutoMigrationSpec
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.Migration
import androidx.work.impl.WorkDatabase_AutoMigration_Impl
import androidx.work.impl.WorkDatabase_ImplOpenDelegate

import kotlin.reflect.KClass

import org.valnoria.ldssa.shared.model.db.gl.migration.GlDatabaseMigration2
import org.valnoria.ldssa.shared.model.db.userdata.annotation.AnnotationDao_Impl
import org.valnoria.ldssa.shared.model.db.userdata.annotationset.AnnotationSetDao_Impl
import org.valnoria.ldssa.shared.model.db.userdata.badgecatalogdatecheck.CatalogBadgeLastCheckedDao_Impl
import org.valnoria.ldssa.shared.model.db.userdata.bookmark.BookmarkDao_Impl
import org.valnoria.ldssa.shared.model.db.userdata.contentitemannotationsyncqueue.ContentItemAnnotationSyncQueueDao_Impl
import org.valnoria.ldssa.shared.model.db.userdata.customcollection.CustomCollectionDao_Impl
import org.valnoria.ldssa.shared.model.db.userdata.customcollectionitem.CustomCollectionItemDao_Impl
import org.valnoria.ldssa.shared.model.db.userdata.dailystudystreak.DailyStudyStreakDao_Impl
import org.valnoria.ldssa.shared.model.db.userdata.dailystudystreakserverdata.DailyStudyStreakServerDataDao_Impl
import org.valnoria.ldssa.shared.model.db.userdata.folder.FolderDao_Impl
import org.valnoria.ldssa.shared.model.db.userdata.folderannotation.FolderAnnotationDao_Impl
import org.valnoria.ldssa.shared.model.db.userdata.highlight.HighlightDao_Impl
import org.valnoria.ldssa.shared.model.db.userdata.history.HistoryDao_Impl
import org.valnoria.ldssa.shared.model.db.userdata.homescreenItem.HomeScreenItemDao_Impl
import org.valnoria.ldssa.shared.model.db.userdata.itembadge.ItemBadgeDao_Impl
import org.valnoria.ldssa.shared.model.db.userdata.languagenotifications.LanguageNotificationDao_Impl
import org.valnoria.ldssa.shared.model.db.userdata.link.LinkDao_Impl
import org.valnoria.ldssa.shared.model.db.userdata.mediahistory.MediaHistoryDao_Impl
import org.valnoria.ldssa.shared.model.db.userdata.note.NoteDao_Impl
import org.valnoria.ldssa.shared.model.db.userdata.notefts.NoteFtsDao_Impl
import org.valnoria.ldssa.shared.model.db.userdata.patriarchalblessing.PatriarchalBlessingDao_Impl
import org.valnoria.ldssa.shared.model.db.userdata.patriarchalblessingstatus.PatriarchalBlessingStatusDao_Impl
import org.valnoria.ldssa.shared.model.db.userdata.playlist.PlaylistDao_Impl
import org.valnoria.ldssa.shared.model.db.userdata.playlistitem.PlaylistItemDao_Impl
import org.valnoria.ldssa.shared.model.db.userdata.screen.ScreenDao_Impl
import org.valnoria.ldssa.shared.model.db.userdata.searchhistory.SearchHistoryDao_Impl
import org.valnoria.ldssa.shared.model.db.userdata.sharedWithMe.SharedWithMeDao_Impl
import org.valnoria.ldssa.shared.model.db.userdata.studyplan.StudyPlanDao_Impl
import org.valnoria.ldssa.shared.model.db.userdata.studyplanitem.StudyPlanItemDao_Impl
import org.valnoria.ldssa.shared.model.db.userdata.studyplanlistitem.StudyPlanListDao_Impl
import org.valnoria.ldssa.shared.model.db.userdata.studyplanreminder.StudyPlanReminderDao_Impl
import org.valnoria.ldssa.shared.model.db.userdata.studyplanschedule.StudyPlanScheduleDao_Impl
import org.valnoria.ldssa.shared.model.db.userdata.syncsortstatus.SyncSortStatusDao_Impl
import org.valnoria.ldssa.shared.model.db.userdata.syncstatus.SyncStatusDao_Impl
import org.valnoria.ldssa.shared.model.db.userdata.tag.TagDao_Impl
import org.valnoria.ldssa.shared.model.db.userdata.tagannotation.TagAnnotationDao_Impl

@Suppress(names = arrayOf("CAST_NEVER_SUCCEEDS", "ktlint:standard:max-line-length", "ktlint:standard:property-naming"))
public class UserDataDatabase_Impl() : UserDataDatabase() {
    /**
     * Every DAO field follows one pattern: a Kotlin lazy holder whose block builds the DAO with
     * this database as its argument. The default lazy mode is synchronized, so even concurrent
     * first calls to an accessor end with a single instance per database object. Nothing is built
     * until the matching accessor reads .value, so DAOs that are never requested cost nothing.
     */
    private val _annotationSetDao: Lazy<AnnotationSetDao_Impl> = lazy {
        AnnotationSetDao_Impl(this)
    }

    private val _annotationDao: Lazy<AnnotationDao_Impl> = lazy {
        AnnotationDao_Impl(this)
    }

    private val _catalogBadgeLastCheckedDao: Lazy<CatalogBadgeLastCheckedDao_Impl> = lazy {
        CatalogBadgeLastCheckedDao_Impl(this)
    }

    private val _bookmarkDao: Lazy<BookmarkDao_Impl> = lazy {
        BookmarkDao_Impl(this)
    }

    private val _contentItemAnnotationSyncQueueDao: Lazy<ContentItemAnnotationSyncQueueDao_Impl> = lazy {
        ContentItemAnnotationSyncQueueDao_Impl(this)
    }

    private val _customCollectionDao: Lazy<CustomCollectionDao_Impl> = lazy {
        CustomCollectionDao_Impl(this)
    }

    private val _customCollectionItemDao: Lazy<CustomCollectionItemDao_Impl> = lazy {
        CustomCollectionItemDao_Impl(this)
    }

    private val _highlightDao: Lazy<HighlightDao_Impl> = lazy {
        HighlightDao_Impl(this)
    }

    private val _itemBadgeDao: Lazy<ItemBadgeDao_Impl> = lazy {
        ItemBadgeDao_Impl(this)
    }

    private val _linkDao: Lazy<LinkDao_Impl> = lazy {
        LinkDao_Impl(this)
    }

    private val _noteDao: Lazy<NoteDao_Impl> = lazy {
        NoteDao_Impl(this)
    }

    private val _folderDao: Lazy<FolderDao_Impl> = lazy {
        FolderDao_Impl(this)
    }

    private val _folderAnnotationDao: Lazy<FolderAnnotationDao_Impl> = lazy {
        FolderAnnotationDao_Impl(this)
    }

    /**
     * The NoteFts DAO gets its own lazy instance like the others. Change notifications for its
     * table come through Note, because of the shadow mapping in createInvalidationTracker.
     */
    private val _noteFtsDao: Lazy<NoteFtsDao_Impl> = lazy {
        NoteFtsDao_Impl(this)
    }

    private val _screenDao: Lazy<ScreenDao_Impl> = lazy {
        ScreenDao_Impl(this)
    }

    private val _syncStatusDao: Lazy<SyncStatusDao_Impl> = lazy {
        SyncStatusDao_Impl(this)
    }

    private val _syncSortStatusDao: Lazy<SyncSortStatusDao_Impl> = lazy {
        SyncSortStatusDao_Impl(this)
    }

    private val _tagDao: Lazy<TagDao_Impl> = lazy {
        TagDao_Impl(this)
    }

    private val _tagAnnotationDao: Lazy<TagAnnotationDao_Impl> = lazy {
        TagAnnotationDao_Impl(this)
    }

    private val _studyPlanDao: Lazy<StudyPlanDao_Impl> = lazy {
        StudyPlanDao_Impl(this)
    }

    private val _studyPlanItemDao: Lazy<StudyPlanItemDao_Impl> = lazy {
        StudyPlanItemDao_Impl(this)
    }

    /**
     * Unlike every other DAO here, StudyPlanList has no same-named table in the tracked or cleared
     * lists. The closest name, studyplanlistitem, appears only as a key of the view map in
     * createInvalidationTracker.
     */
    private val _studyPlanListDao: Lazy<StudyPlanListDao_Impl> = lazy {
        StudyPlanListDao_Impl(this)
    }

    private val _studyPlanScheduleDao: Lazy<StudyPlanScheduleDao_Impl> = lazy {
        StudyPlanScheduleDao_Impl(this)
    }

    private val _studyPlanReminderDao: Lazy<StudyPlanReminderDao_Impl> = lazy {
        StudyPlanReminderDao_Impl(this)
    }

    private val _historyDao: Lazy<HistoryDao_Impl> = lazy {
        HistoryDao_Impl(this)
    }

    private val _mediaHistoryDao: Lazy<MediaHistoryDao_Impl> = lazy {
        MediaHistoryDao_Impl(this)
    }

    private val _searchHistoryDao: Lazy<SearchHistoryDao_Impl> = lazy {
        SearchHistoryDao_Impl(this)
    }

    private val _homeScreenItemDao: Lazy<HomeScreenItemDao_Impl> = lazy {
        HomeScreenItemDao_Impl(this)
    }

    private val _languageNotificationDao: Lazy<LanguageNotificationDao_Impl> = lazy {
        LanguageNotificationDao_Impl(this)
    }

    private val _dailyStudyStreakServerDataDao: Lazy<DailyStudyStreakServerDataDao_Impl> = lazy {
        DailyStudyStreakServerDataDao_Impl(this)
    }

    private val _dailyStudyStreakDao: Lazy<DailyStudyStreakDao_Impl> = lazy {
        DailyStudyStreakDao_Impl(this)
    }

    private val _patriarchalBlessingDao: Lazy<PatriarchalBlessingDao_Impl> = lazy {
        PatriarchalBlessingDao_Impl(this)
    }

    private val _patriarchalBlessingStatusDao: Lazy<PatriarchalBlessingStatusDao_Impl> = lazy {
        PatriarchalBlessingStatusDao_Impl(this)
    }

    private val _playlistDao: Lazy<PlaylistDao_Impl> = lazy {
        PlaylistDao_Impl(this)
    }

    private val _playlistItemDao: Lazy<PlaylistItemDao_Impl> = lazy {
        PlaylistItemDao_Impl(this)
    }

    private val _sharedWithMeDao: Lazy<SharedWithMeDao_Impl> = lazy {
        SharedWithMeDao_Impl(this)
    }

    /**
     * Builds the tracker that tells observers which tables changed. It takes this database, a
     * shadow-table map, a map from view names to their source tables, and the vararg list of real
     * table names, which matches the clearAllTables list one for one.
     */
    public override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
        // Maps the full-text table NoteFts to Note, so observers of NoteFts are driven by changes
        // recorded on Note. Without this entry, queries over NoteFts would not be refreshed when
        // notes are edited.
        _shadowTablesMap.put("NoteFts", "Note")
        // The view map sends a write on any listed source table to observers of the view that
        // depends on it. For example, an insert into StudyPlanReminder only reaches
        // studyplanlistitem, which is the one view listing that table. A change to StudyPlanItem
        // reaches all four views. A change to StudyPlan reaches three of them, but not
        // studyplansectionstatus, which depends on StudyPlanItem alone.
        return InvalidationTracker(
            this,
            _shadowTablesMap,
            mutableMapOf(
                "studyplanitemlistitem" to mutableSetOf("studyplanitem", "studyplan"),
                "studyplanprogress" to mutableSetOf("StudyPlanItem", "StudyPlan"),
                "studyplansectionstatus" to mutableSetOf("StudyPlanItem"),
                "studyplanlistitem" to mutableSetOf(
                    "StudyPlanItem",
                    "StudyPlan",
                    "StudyPlanReminder",
                    "StudyPlanSchedule",
                ),
            ),
            "AnnotationSet",
            "Annotation",
            "CatalogBadgeLastChecked",
            "Bookmark",
            "ContentItemAnnotationSyncQueue",
            "CustomCollection",
            "CustomCollectionItem",
            "Highlight",
            "ItemBadge",
            "Link",
            "Note",
            "Folder",
            "FolderAnnotation",
            "NoteFts",
            "Screen",
            "SyncStatus",
            "SyncSortStatus",
            "Tag",
            "TagAnnotation",
            "StudyPlan",
            "StudyPlanItem",
            "StudyPlanSchedule",
            "StudyPlanReminder",
            "History",
            "MediaHistory",
            "SearchHistory",
            "HomeScreenItem",
            "LanguageNotification",
            "DailyStudyStreak",
            "DailyStudyStreakServerData",
            "PatriarchalBlessing",
            "PatriarchalBlessingStatus",
            "Playlist",
            "PlaylistItem",
            "SharedWithMe",
        )
    }

    /**
     * Deletes every row from the 35 listed tables, the same names and order as the tracker list.
     * Passing true tells Room the schema has foreign keys, so it deals with constraint checks
     * around the deletes instead of relying on the order of the names. A table left out of this
     * list would keep its rows after a wipe.
     */
    public override fun clearAllTables(): Unit = performClear(
        true,
        "AnnotationSet",
        "Annotation",
        "CatalogBadgeLastChecked",
        "Bookmark",
        "ContentItemAnnotationSyncQueue",
        "CustomCollection",
        "CustomCollectionItem",
        "Highlight",
        "ItemBadge",
        "Link",
        "Note",
        "Folder",
        "FolderAnnotation",
        "NoteFts",
        "Screen",
        "SyncStatus",
        "SyncSortStatus",
        "Tag",
        "TagAnnotation",
        "StudyPlan",
        "StudyPlanItem",
        "StudyPlanSchedule",
        "StudyPlanReminder",
        "History",
        "MediaHistory",
        "SearchHistory",
        "HomeScreenItem",
        "LanguageNotification",
        "DailyStudyStreak",
        "DailyStudyStreakServerData",
        "PatriarchalBlessing",
        "PatriarchalBlessingStatus",
        "Playlist",
        "PlaylistItem",
        "SharedWithMe",
    )

    /**
     * Maps every one of the 36 DAO classes to an empty list, stating that none of them needs a
     * type converter supplied from outside. This includes StudyPlanListDao_Impl, which has no
     * same-named table. A DAO added later needs its own entry here, with any converter classes it
     * requires.
     */
    protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> = mapOf(AnnotationSetDao_Impl::class to emptyList(),
                AnnotationDao_Impl::class to emptyList(),
                CatalogBadgeLastCheckedDao_Impl::class to emptyList(),
                BookmarkDao_Impl::class to emptyList(),
                ContentItemAnnotationSyncQueueDao_Impl::class to emptyList(),
                CustomCollectionDao_Impl::class to emptyList(),
                CustomCollectionItemDao_Impl::class to emptyList(),
                HighlightDao_Impl::class to emptyList(),
                ItemBadgeDao_Impl::class to emptyList(),
                LinkDao_Impl::class to emptyList(),
                NoteDao_Impl::class to emptyList(),
                FolderDao_Impl::class to emptyList(),
                FolderAnnotationDao_Impl::class to emptyList(),
                NoteFtsDao_Impl::class to emptyList(),
                ScreenDao_Impl::class to emptyList(),
                SyncStatusDao_Impl::class to emptyList(),
                SyncSortStatusDao_Impl::class to emptyList(),
                TagDao_Impl::class to emptyList(),
                TagAnnotationDao_Impl::class to emptyList(),
                StudyPlanDao_Impl::class to emptyList(),
                StudyPlanItemDao_Impl::class to emptyList(),
                StudyPlanListDao_Impl::class to emptyList(),
                StudyPlanScheduleDao_Impl::class to emptyList(),
                StudyPlanReminderDao_Impl::class to emptyList(),
                HistoryDao_Impl::class to emptyList(),
                MediaHistoryDao_Impl::class to emptyList(),
                SearchHistoryDao_Impl::class to emptyList(),
                HomeScreenItemDao_Impl::class to emptyList(),
                LanguageNotificationDao_Impl::class to emptyList(),
                DailyStudyStreakServerDataDao_Impl::class to emptyList(),
                DailyStudyStreakDao_Impl::class to emptyList(),
                PatriarchalBlessingDao_Impl::class to emptyList(),
                PatriarchalBlessingStatusDao_Impl::class to emptyList(),
                PlaylistDao_Impl::class to emptyList(),
                PlaylistItemDao_Impl::class to emptyList(),
                SharedWithMeDao_Impl::class to emptyList())

    /**
     * An empty set means no AutoMigrationSpec instances need to be provided. The
     * autoMigrationSpecs map passed to createAutoMigrations is therefore not read.
     */
    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf()

    /**
     * Returns seven migration objects in a fixed order, built fresh on every call. Six are
     * GlDatabaseMigration2 instances, each given three integers, and one is a
     * WorkDatabase_AutoMigration_Impl given a single integer. The autoMigrationSpecs argument is
     * never consulted, which fits the empty set returned by getRequiredAutoMigrationSpecClasses.
     */
    public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
            AutoMigrationSpec>): List<Migration> {
        val _autoMigrations: MutableList<Migration> = mutableListOf()
        // The integer arguments are passed through as written. Within this list, the second
        // argument of one GlDatabaseMigration2 call sometimes equals the first argument of the
        // next (26, 27) and sometimes does not (19 then 25), so the entries do not form one
        // unbroken chain. The third argument rises by one per entry, from 23 to 28, with 24 to 28
        // coming after the WorkDatabase entry.
        _autoMigrations.add(GlDatabaseMigration2(18, 19, 23))
        _autoMigrations.add(WorkDatabase_AutoMigration_Impl(5))
        _autoMigrations.add(GlDatabaseMigration2(25, 26, 24))
        _autoMigrations.add(GlDatabaseMigration2(26, 27, 25))
        _autoMigrations.add(GlDatabaseMigration2(27, 28, 26))
        _autoMigrations.add(GlDatabaseMigration2(29, 30, 27))
        _autoMigrations.add(GlDatabaseMigration2(31, 32, 28))
        return _autoMigrations
    }

    /**
     * Supplies the delegate that Room uses while opening the database, built with this instance. A
     * new delegate object is created on each call.
     */
    public override fun createOpenDelegate(): RoomOpenDelegate = WorkDatabase_ImplOpenDelegate(this)

    /**
     * Every accessor from here on returns the value of its lazy field. The first call constructs
     * the DAO, and every later call on the same database returns that same object.
     */
    public override fun annotationSetDao(): AnnotationSetDao_Impl = _annotationSetDao.value

    public override fun annotationDao(): AnnotationDao_Impl = _annotationDao.value

    public override fun catalogBadgeLastCheckedDao(): CatalogBadgeLastCheckedDao_Impl = _catalogBadgeLastCheckedDao.value

    public override fun bookmarkDao(): BookmarkDao_Impl = _bookmarkDao.value

    public override fun contentItemAnnotationSyncQueueDao(): ContentItemAnnotationSyncQueueDao_Impl =
            _contentItemAnnotationSyncQueueDao.value

    public override fun customCollectionDao(): CustomCollectionDao_Impl = _customCollectionDao.value

    public override fun customCollectionItemDao(): CustomCollectionItemDao_Impl = _customCollectionItemDao.value

    public override fun highlightDao(): HighlightDao_Impl = _highlightDao.value

    public override fun itemBadgeDao(): ItemBadgeDao_Impl = _itemBadgeDao.value

    public override fun linkDao(): LinkDao_Impl = _linkDao.value

    public override fun noteDao(): NoteDao_Impl = _noteDao.value

    public override fun folderDao(): FolderDao_Impl = _folderDao.value

    public override fun folderAnnotationDao(): FolderAnnotationDao_Impl = _folderAnnotationDao.value

    /**
     * Reads through NoteFtsDao_Impl are tracked via Note, because the tracker maps NoteFts onto
     * Note as its shadow table.
     */
    public override fun noteFtsDao(): NoteFtsDao_Impl = _noteFtsDao.value

    public override fun screenDao(): ScreenDao_Impl = _screenDao.value

    public override fun syncStatusDao(): SyncStatusDao_Impl = _syncStatusDao.value

    public override fun syncSortStatusDao(): SyncSortStatusDao_Impl = _syncSortStatusDao.value

    public override fun tagDao(): TagDao_Impl = _tagDao.value

    public override fun tagAnnotationDao(): TagAnnotationDao_Impl = _tagAnnotationDao.value

    public override fun studyPlanDao(): StudyPlanDao_Impl = _studyPlanDao.value

    public override fun studyPlanItemDao(): StudyPlanItemDao_Impl = _studyPlanItemDao.value

    /**
     * Returns the one DAO whose name has no matching entry in the table lists passed to the
     * tracker and to clearAllTables.
     */
    public override fun studyPlanListDao(): StudyPlanListDao_Impl = _studyPlanListDao.value

    public override fun studyPlanScheduleDao(): StudyPlanScheduleDao_Impl = _studyPlanScheduleDao.value

    public override fun studyPlanReminderDao(): StudyPlanReminderDao_Impl = _studyPlanReminderDao.value

    public override fun historyDao(): HistoryDao_Impl = _historyDao.value

    public override fun mediaHistoryDao(): MediaHistoryDao_Impl = _mediaHistoryDao.value

    public override fun searchHistoryDao(): SearchHistoryDao_Impl = _searchHistoryDao.value

    public override fun homeScreenItemDao(): HomeScreenItemDao_Impl = _homeScreenItemDao.value

    public override fun languageNotificationDao(): LanguageNotificationDao_Impl = _languageNotificationDao.value

    /**
     * The accessor name, serverDailyStudyStreakDataDao, differs in word order from its field and
     * class, DailyStudyStreakServerData. Callers must use this overridden name, while the backing
     * field follows the class name.
     */
    public override fun serverDailyStudyStreakDataDao(): DailyStudyStreakServerDataDao_Impl =
            _dailyStudyStreakServerDataDao.value

    public override fun dailyStudyStreakDao(): DailyStudyStreakDao_Impl = _dailyStudyStreakDao.value

    public override fun patriarchalBlessingDao(): PatriarchalBlessingDao_Impl = _patriarchalBlessingDao.value

    /**
     * The status DAO has its own lazy instance, separate from the patriarchalBlessingDao above.
     * Each one maps to its own table in the tracker and clear lists.
     */
    public override fun patriarchalBlessingStatusDao(): PatriarchalBlessingStatusDao_Impl = _patriarchalBlessingStatusDao.value

    public override fun playlistDao(): PlaylistDao_Impl = _playlistDao.value

    public override fun playlistItemDao(): PlaylistItemDao_Impl = _playlistItemDao.value

    /**
     * This is the last accessor. Its table, SharedWithMe, is also the last name in both the
     * tracker and the clear lists, so the three orderings stay aligned for easy comparison when
     * adding a new entry.
     */
    public override fun sharedWithMeDao(): SharedWithMeDao_Impl = _sharedWithMeDao.value
}
