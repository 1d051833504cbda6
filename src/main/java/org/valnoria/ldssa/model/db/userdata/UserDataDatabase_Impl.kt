/*
 * Connects the user-data SQLite database to Room. It tells the invalidation tracker which tables,
 * views and FTS shadow tables exist, builds an open helper that checks the stored schema identity,
 * lists the migrations and the converter and spec requirements, and returns one DAO object per
 * entity group. Room gets the tracker and open helper from this class when it initializes the
 * database. Each DAO is built on first request and receives this database, so all DAOs share one
 * open helper and one invalidation tracker. Every accessor returns the same DAO instance for as
 * long as this database object lives.
 */
package org.valnoria.ldssa.model.db.userdata

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.work.impl.WorkDatabase_Impl1

import org.valnoria.ldssa.model.db.DefaultContentMigration
import org.valnoria.ldssa.model.db.userdata.annotation.AnnotationDao_Impl
import org.valnoria.ldssa.model.db.userdata.annotationset.AnnotationSetDao_Impl
import org.valnoria.ldssa.model.db.userdata.badgecatalogdatecheck.CatalogBadgeLastCheckedDao_Impl
import org.valnoria.ldssa.model.db.userdata.bookmark.BookmarkDao_Impl
import org.valnoria.ldssa.model.db.userdata.contentitemannotationsyncqueue.ContentItemAnnotationSyncQueueDao_Impl
import org.valnoria.ldssa.model.db.userdata.customcollection.CustomCollectionDao_Impl
import org.valnoria.ldssa.model.db.userdata.customcollectionitem.CustomCollectionItemDao_Impl
import org.valnoria.ldssa.model.db.userdata.dailystudystreak.DailyStudyStreakDao_Impl
import org.valnoria.ldssa.model.db.userdata.dailystudystreakserverdata.DailyStudyStreakServerDataDao_Impl
import org.valnoria.ldssa.model.db.userdata.folder.FolderDao_Impl
import org.valnoria.ldssa.model.db.userdata.folderannotation.FolderAnnotationDao_Impl
import org.valnoria.ldssa.model.db.userdata.highlight.HighlightDao_Impl
import org.valnoria.ldssa.model.db.userdata.history.HistoryDao_Impl
import org.valnoria.ldssa.model.db.userdata.homescreenItem.HomeScreenItemDao_Impl
import org.valnoria.ldssa.model.db.userdata.itembadge.ItemBadgeDao_Impl
import org.valnoria.ldssa.model.db.userdata.languagenotifications.LanguageNotificationDao_Impl
import org.valnoria.ldssa.model.db.userdata.link.LinkDao_Impl
import org.valnoria.ldssa.model.db.userdata.mediahistory.MediaHistoryDao_Impl
import org.valnoria.ldssa.model.db.userdata.migration.UserDataMigration2
import org.valnoria.ldssa.model.db.userdata.note.NoteDao_Impl
import org.valnoria.ldssa.model.db.userdata.notefts.NoteFtsDao_Impl
import org.valnoria.ldssa.model.db.userdata.patriarchalblessing.PatriarchalBlessingDao_Impl
import org.valnoria.ldssa.model.db.userdata.patriarchalblessingstatus.PatriarchalBlessingStatusDao_Impl
import org.valnoria.ldssa.model.db.userdata.screen.ScreenDao_Impl
import org.valnoria.ldssa.model.db.userdata.searchhistory.SearchHistoryDao_Impl
import org.valnoria.ldssa.model.db.userdata.studyplan.StudyPlanDao_Impl
import org.valnoria.ldssa.model.db.userdata.studyplanitem.StudyPlanItemDao_Impl
import org.valnoria.ldssa.model.db.userdata.studyplanlistitem.StudyPlanListDao_Impl
import org.valnoria.ldssa.model.db.userdata.studyplanreminder.StudyPlanReminderDao_Impl
import org.valnoria.ldssa.model.db.userdata.studyplanschedule.StudyPlanScheduleDao_Impl
import org.valnoria.ldssa.model.db.userdata.syncsortstatus.SyncSortStatusDao_Impl
import org.valnoria.ldssa.model.db.userdata.syncstatus.SyncStatusDao_Impl
import org.valnoria.ldssa.model.db.userdata.tag.TagDao_Impl
import org.valnoria.ldssa.model.db.userdata.tagannotation.TagAnnotationDao_Impl

/**
 * Unchecked-cast warnings are suppressed for the whole class. Every abstract DAO accessor of
 * UserDataDatabase is overridden here with a concrete implementation return type.
 */
@Suppress("UNCHECKED_CAST")
class UserDataDatabase_Impl() : UserDataDatabase() {
    /**
     * The shadow map makes observers of NoteFts fire when Note changes. The view map makes
     * observers of each study-plan view fire when any of its listed base tables changes. For
     * example, a write to StudyPlanReminder invalidates queries on studyplanlistitem but not on
     * studyplanprogress. The trailing names are every table the tracker watches. A table left out
     * of that list never triggers invalidation for observable queries.
     */
    override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this, mapOf("NoteFts" to "Note"), mapOf("studyplanitemlistitem" to setOf("studyplanitem", "studyplan"), "studyplanprogress" to setOf("StudyPlanItem", "StudyPlan"), "studyplansectionstatus" to setOf("StudyPlanItem"), "studyplanlistitem" to setOf("StudyPlanItem", "StudyPlan", "StudyPlanReminder", "StudyPlanSchedule")), "AnnotationSet","Annotation","CatalogBadgeLastChecked","Bookmark","ContentItemAnnotationSyncQueue","CustomCollection","CustomCollectionItem","Highlight","ItemBadge","Link","Note","Folder","FolderAnnotation","NoteFts","Screen","SyncStatus","SyncSortStatus","Tag","TagAnnotation","StudyPlan","StudyPlanItem","StudyPlanSchedule","StudyPlanReminder","History","MediaHistory","SearchHistory","HomeScreenItem","LanguageNotification","DailyStudyStreak","DailyStudyStreakServerData","PatriarchalBlessing","PatriarchalBlessingStatus")


    /**
     * The !! throws a NullPointerException if the configuration has no open-helper factory. On
     * open, RoomOpenHelper compares identityHash with the value stored in the database and fails
     * on a mismatch, so the hash must change whenever the schema does. legacyHash is also accepted
     * for older stores. The file stays in the normal databases directory, and recovery is not
     * allowed to discard data.
     */
    protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory!!.create(SupportSQLiteOpenHelper.Configuration(context = config.context, name = config.name, callback = RoomOpenHelper(configuration=config, delegate=WorkDatabase_Impl1(this), identityHash="db1847175c42624088d681a7550a8e70", legacyHash="d1c01af45555ef7d4038abc76d710d84") , useNoBackupDirectory=false, allowDataLossOnRecovery=false))

    /**
     * The autoMigrationSpecs map is never read. A new list of five migrations is built from fixed
     * constructor arguments on each call, whatever specs are passed in.
     */
    public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>,AutoMigrationSpec>): List<Migration> = listOf(DefaultContentMigration(18,19,26),DefaultContentMigration(27),DefaultContentMigration(25,26,28),DefaultContentMigration(26,27,29),UserDataMigration2(27,28,1))

    /**
     * Every DAO maps to an empty list, so no type converter has to be registered on the builder
     * for any of them. A DAO that needs a converter would have to list that converter class here,
     * or Room's check would not ask for it.
     */
    protected override fun getRequiredTypeConverters(): Map<Class<out Any>,List<Class<out Any>>> = mapOf(AnnotationSetDao_Impl::class.java to emptyList(),AnnotationDao_Impl::class.java to emptyList(),CatalogBadgeLastCheckedDao_Impl::class.java to emptyList(),BookmarkDao_Impl::class.java to emptyList(),ContentItemAnnotationSyncQueueDao_Impl::class.java to emptyList(),CustomCollectionDao_Impl::class.java to emptyList(),CustomCollectionItemDao_Impl::class.java to emptyList(),HighlightDao_Impl::class.java to emptyList(),ItemBadgeDao_Impl::class.java to emptyList(),LinkDao_Impl::class.java to emptyList(),NoteDao_Impl::class.java to emptyList(),FolderDao_Impl::class.java to emptyList(),FolderAnnotationDao_Impl::class.java to emptyList(),NoteFtsDao_Impl::class.java to emptyList(),ScreenDao_Impl::class.java to emptyList(),SyncStatusDao_Impl::class.java to emptyList(),SyncSortStatusDao_Impl::class.java to emptyList(),TagDao_Impl::class.java to emptyList(),TagAnnotationDao_Impl::class.java to emptyList(),StudyPlanDao_Impl::class.java to emptyList(),StudyPlanItemDao_Impl::class.java to emptyList(),StudyPlanListDao_Impl::class.java to emptyList(),StudyPlanScheduleDao_Impl::class.java to emptyList(),StudyPlanReminderDao_Impl::class.java to emptyList(),HistoryDao_Impl::class.java to emptyList(),MediaHistoryDao_Impl::class.java to emptyList(),SearchHistoryDao_Impl::class.java to emptyList(),HomeScreenItemDao_Impl::class.java to emptyList(),LanguageNotificationDao_Impl::class.java to emptyList(),DailyStudyStreakServerDataDao_Impl::class.java to emptyList(),DailyStudyStreakDao_Impl::class.java to emptyList(),PatriarchalBlessingDao_Impl::class.java to emptyList(),PatriarchalBlessingStatusDao_Impl::class.java to emptyList())

    /**
     * No auto-migration spec has to be supplied. This matches getAutoMigrations, which ignores the
     * specs map.
     */
    public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = emptySet()

    /**
     * Kotlin's lazy is synchronized by default, so concurrent first calls build only one
     * AnnotationSetDao_Impl. The same pattern holds for every DAO field below, and each one is
     * bound to this database.
     */
    private val _annotationSetDao: Lazy<AnnotationSetDao_Impl> = lazy {AnnotationSetDao_Impl(this)}

    /**
     * The first call builds the DAO, and later calls return that cached instance.
     */
    public override fun annotationSetDao(): AnnotationSetDao_Impl = _annotationSetDao.value

    private val _annotationDao: Lazy<AnnotationDao_Impl> = lazy {AnnotationDao_Impl(this)}

    public override fun annotationDao(): AnnotationDao_Impl = _annotationDao.value

    private val _catalogBadgeLastCheckedDao: Lazy<CatalogBadgeLastCheckedDao_Impl> = lazy {CatalogBadgeLastCheckedDao_Impl(this)}

    public override fun catalogBadgeLastCheckedDao(): CatalogBadgeLastCheckedDao_Impl = _catalogBadgeLastCheckedDao.value

    private val _bookmarkDao: Lazy<BookmarkDao_Impl> = lazy {BookmarkDao_Impl(this)}

    public override fun bookmarkDao(): BookmarkDao_Impl = _bookmarkDao.value

    private val _contentItemAnnotationSyncQueueDao: Lazy<ContentItemAnnotationSyncQueueDao_Impl> = lazy {ContentItemAnnotationSyncQueueDao_Impl(this)}

    public override fun contentItemAnnotationSyncQueueDao(): ContentItemAnnotationSyncQueueDao_Impl = _contentItemAnnotationSyncQueueDao.value

    private val _customCollectionDao: Lazy<CustomCollectionDao_Impl> = lazy {CustomCollectionDao_Impl(this)}

    public override fun customCollectionDao(): CustomCollectionDao_Impl = _customCollectionDao.value

    private val _customCollectionItemDao: Lazy<CustomCollectionItemDao_Impl> = lazy {CustomCollectionItemDao_Impl(this)}

    public override fun customCollectionItemDao(): CustomCollectionItemDao_Impl = _customCollectionItemDao.value

    private val _highlightDao: Lazy<HighlightDao_Impl> = lazy {HighlightDao_Impl(this)}

    public override fun highlightDao(): HighlightDao_Impl = _highlightDao.value

    private val _itemBadgeDao: Lazy<ItemBadgeDao_Impl> = lazy {ItemBadgeDao_Impl(this)}

    public override fun itemBadgeDao(): ItemBadgeDao_Impl = _itemBadgeDao.value

    private val _linkDao: Lazy<LinkDao_Impl> = lazy {LinkDao_Impl(this)}

    public override fun linkDao(): LinkDao_Impl = _linkDao.value

    /**
     * Writes to Note also notify NoteFts observers, because of the shadow-table mapping in
     * createInvalidationTracker.
     */
    private val _noteDao: Lazy<NoteDao_Impl> = lazy {NoteDao_Impl(this)}

    public override fun noteDao(): NoteDao_Impl = _noteDao.value

    private val _folderDao: Lazy<FolderDao_Impl> = lazy {FolderDao_Impl(this)}

    public override fun folderDao(): FolderDao_Impl = _folderDao.value

    private val _folderAnnotationDao: Lazy<FolderAnnotationDao_Impl> = lazy {FolderAnnotationDao_Impl(this)}

    public override fun folderAnnotationDao(): FolderAnnotationDao_Impl = _folderAnnotationDao.value

    /**
     * Queries on NoteFts are re-run when either NoteFts or Note is invalidated.
     */
    private val _noteFtsDao: Lazy<NoteFtsDao_Impl> = lazy {NoteFtsDao_Impl(this)}

    public override fun noteFtsDao(): NoteFtsDao_Impl = _noteFtsDao.value

    private val _screenDao: Lazy<ScreenDao_Impl> = lazy {ScreenDao_Impl(this)}

    public override fun screenDao(): ScreenDao_Impl = _screenDao.value

    private val _syncStatusDao: Lazy<SyncStatusDao_Impl> = lazy {SyncStatusDao_Impl(this)}

    public override fun syncStatusDao(): SyncStatusDao_Impl = _syncStatusDao.value

    private val _syncSortStatusDao: Lazy<SyncSortStatusDao_Impl> = lazy {SyncSortStatusDao_Impl(this)}

    public override fun syncSortStatusDao(): SyncSortStatusDao_Impl = _syncSortStatusDao.value

    private val _tagDao: Lazy<TagDao_Impl> = lazy {TagDao_Impl(this)}

    public override fun tagDao(): TagDao_Impl = _tagDao.value

    private val _tagAnnotationDao: Lazy<TagAnnotationDao_Impl> = lazy {TagAnnotationDao_Impl(this)}

    public override fun tagAnnotationDao(): TagAnnotationDao_Impl = _tagAnnotationDao.value

    /**
     * StudyPlan is a base table of three of the four study-plan views, so its writes invalidate
     * studyplanitemlistitem, studyplanprogress and studyplanlistitem.
     */
    private val _studyPlanDao: Lazy<StudyPlanDao_Impl> = lazy {StudyPlanDao_Impl(this)}

    public override fun studyPlanDao(): StudyPlanDao_Impl = _studyPlanDao.value

    /**
     * StudyPlanItem feeds all four study-plan views, so any write to it invalidates every query
     * observing those views.
     */
    private val _studyPlanItemDao: Lazy<StudyPlanItemDao_Impl> = lazy {StudyPlanItemDao_Impl(this)}

    public override fun studyPlanItemDao(): StudyPlanItemDao_Impl = _studyPlanItemDao.value

    /**
     * The field and accessor are named StudyPlanList, unlike the StudyPlanListItem package they
     * come from. Keep the accessor name unchanged because it overrides the base class method.
     */
    private val _studyPlanListDao: Lazy<StudyPlanListDao_Impl> = lazy {StudyPlanListDao_Impl(this)}

    public override fun studyPlanListDao(): StudyPlanListDao_Impl = _studyPlanListDao.value

    /**
     * StudyPlanSchedule appears only in the studyplanlistitem view mapping, so its writes
     * invalidate that view and no other.
     */
    private val _studyPlanScheduleDao: Lazy<StudyPlanScheduleDao_Impl> = lazy {StudyPlanScheduleDao_Impl(this)}

    public override fun studyPlanScheduleDao(): StudyPlanScheduleDao_Impl = _studyPlanScheduleDao.value

    /**
     * StudyPlanReminder, like StudyPlanSchedule, is listed only under studyplanlistitem.
     */
    private val _studyPlanReminderDao: Lazy<StudyPlanReminderDao_Impl> = lazy {StudyPlanReminderDao_Impl(this)}

    public override fun studyPlanReminderDao(): StudyPlanReminderDao_Impl = _studyPlanReminderDao.value

    /**
     * History, MediaHistory and SearchHistory are separate tracked tables, so a write to one does
     * not notify observers of the others.
     */
    private val _historyDao: Lazy<HistoryDao_Impl> = lazy {HistoryDao_Impl(this)}

    public override fun historyDao(): HistoryDao_Impl = _historyDao.value

    private val _mediaHistoryDao: Lazy<MediaHistoryDao_Impl> = lazy {MediaHistoryDao_Impl(this)}

    public override fun mediaHistoryDao(): MediaHistoryDao_Impl = _mediaHistoryDao.value

    private val _searchHistoryDao: Lazy<SearchHistoryDao_Impl> = lazy {SearchHistoryDao_Impl(this)}

    public override fun searchHistoryDao(): SearchHistoryDao_Impl = _searchHistoryDao.value

    private val _homeScreenItemDao: Lazy<HomeScreenItemDao_Impl> = lazy {HomeScreenItemDao_Impl(this)}

    public override fun homeScreenItemDao(): HomeScreenItemDao_Impl = _homeScreenItemDao.value

    private val _languageNotificationDao: Lazy<LanguageNotificationDao_Impl> = lazy {LanguageNotificationDao_Impl(this)}

    public override fun languageNotificationDao(): LanguageNotificationDao_Impl = _languageNotificationDao.value

    /**
     * The field is named for DailyStudyStreakServerData, while the accessor that returns it is
     * serverDailyStudyStreakDataDao.
     */
    private val _dailyStudyStreakServerDataDao: Lazy<DailyStudyStreakServerDataDao_Impl> = lazy {DailyStudyStreakServerDataDao_Impl(this)}

    /**
     * This accessor name differs from its field name. Callers reach the DailyStudyStreakServerData
     * DAO through serverDailyStudyStreakDataDao.
     */
    public override fun serverDailyStudyStreakDataDao(): DailyStudyStreakServerDataDao_Impl = _dailyStudyStreakServerDataDao.value

    /**
     * DailyStudyStreak and DailyStudyStreakServerData are tracked as two independent tables with
     * no view linking them.
     */
    private val _dailyStudyStreakDao: Lazy<DailyStudyStreakDao_Impl> = lazy {DailyStudyStreakDao_Impl(this)}

    public override fun dailyStudyStreakDao(): DailyStudyStreakDao_Impl = _dailyStudyStreakDao.value

    /**
     * Like every other field here, this lazy DAO is created at most once per database object and
     * holds a reference back to this database.
     */
    private val _patriarchalBlessingDao: Lazy<PatriarchalBlessingDao_Impl> = lazy {PatriarchalBlessingDao_Impl(this)}

    public override fun patriarchalBlessingDao(): PatriarchalBlessingDao_Impl = _patriarchalBlessingDao.value

    /**
     * PatriarchalBlessingStatus is tracked apart from PatriarchalBlessing, so observers of one are
     * not notified by writes to the other.
     */
    private val _patriarchalBlessingStatusDao: Lazy<PatriarchalBlessingStatusDao_Impl> = lazy {PatriarchalBlessingStatusDao_Impl(this)}

    /**
     * This is the last DAO accessor. Adding a DAO means adding a field and accessor pair like this
     * one, an entry in getRequiredTypeConverters, and its tables in createInvalidationTracker.
     */
    public override fun patriarchalBlessingStatusDao(): PatriarchalBlessingStatusDao_Impl = _patriarchalBlessingStatusDao.value
}
