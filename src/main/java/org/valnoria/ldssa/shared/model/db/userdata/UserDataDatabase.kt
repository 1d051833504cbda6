/*
 * Defines the Room database that holds the user's own data. It has an abstract accessor for each
 * DAO, which Room implements, and a companion list of SQL view definitions over the study plan
 * tables. Each view is a name paired with a SELECT. The views only read from StudyPlan,
 * StudyPlanItem, StudyPlanReminder and StudyPlanSchedule, and from one another. StudyPlanListItem
 * reads from the StudyPlanProgress view, so both views must exist before the list view is queried.
 * Default HomeScreenItem rows are seeded separately, by UserDataDatabaseCallback in the same
 * package, in its onOpen.
 */
package org.valnoria.ldssa.shared.model.db.userdata

import androidx.room.RoomDatabase
import org.dbtools.room.DatabaseViewQuery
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

/**
 * Each abstract method below returns the implementation for one group of tables, and Room supplies
 * the bodies because the class extends RoomDatabase. Callers reach these tables through the
 * accessors, so a new DAO needs a matching abstract accessor here.
 */
@Suppress("unused")
abstract class UserDataDatabase : RoomDatabase() {
    abstract fun annotationDao(): AnnotationDao_Impl
    abstract fun bookmarkDao(): BookmarkDao_Impl
    abstract fun dailyStudyStreakDao(): DailyStudyStreakDao_Impl
    /**
     * The accessor name puts Server first, while the returned type puts it after DailyStudyStreak,
     * so search by both names when tracing callers.
     */
    abstract fun serverDailyStudyStreakDataDao(): DailyStudyStreakServerDataDao_Impl
    abstract fun historyDao(): HistoryDao_Impl
    abstract fun customCollectionDao(): CustomCollectionDao_Impl
    abstract fun customCollectionItemDao(): CustomCollectionItemDao_Impl
    abstract fun noteDao(): NoteDao_Impl
    abstract fun noteFtsDao(): NoteFtsDao_Impl
    abstract fun tagDao(): TagDao_Impl
    abstract fun tagAnnotationDao(): TagAnnotationDao_Impl
    abstract fun highlightDao(): HighlightDao_Impl
    abstract fun folderAnnotationDao(): FolderAnnotationDao_Impl
    abstract fun folderDao(): FolderDao_Impl
    abstract fun linkDao(): LinkDao_Impl
    abstract fun annotationSetDao(): AnnotationSetDao_Impl
    abstract fun searchHistoryDao(): SearchHistoryDao_Impl
    abstract fun mediaHistoryDao(): MediaHistoryDao_Impl
    abstract fun languageNotificationDao(): LanguageNotificationDao_Impl
    abstract fun screenDao(): ScreenDao_Impl
    abstract fun homeScreenItemDao(): HomeScreenItemDao_Impl
    abstract fun syncStatusDao(): SyncStatusDao_Impl
    abstract fun syncSortStatusDao(): SyncSortStatusDao_Impl
    abstract fun contentItemAnnotationSyncQueueDao(): ContentItemAnnotationSyncQueueDao_Impl
    abstract fun patriarchalBlessingDao(): PatriarchalBlessingDao_Impl
    abstract fun patriarchalBlessingStatusDao(): PatriarchalBlessingStatusDao_Impl
    abstract fun itemBadgeDao(): ItemBadgeDao_Impl
    abstract fun catalogBadgeLastCheckedDao(): CatalogBadgeLastCheckedDao_Impl
    abstract fun sharedWithMeDao(): SharedWithMeDao_Impl
    abstract fun studyPlanReminderDao(): StudyPlanReminderDao_Impl
    abstract fun studyPlanDao(): StudyPlanDao_Impl
    abstract fun studyPlanItemDao(): StudyPlanItemDao_Impl
    /**
     * Returns StudyPlanListDao_Impl, which is imported from the studyplanlistitem package; that
     * package name matches the StudyPlanListItem view defined below.
     */
    abstract fun studyPlanListDao(): StudyPlanListDao_Impl
    abstract fun studyPlanScheduleDao(): StudyPlanScheduleDao_Impl
    abstract fun playlistDao(): PlaylistDao_Impl
    abstract fun playlistItemDao(): PlaylistItemDao_Impl

    /**
     * StudyPlanListItem yields one row per plan whose status is 'ACTIVE'. Its three LEFT JOINs
     * keep a plan that has no progress, reminder or schedule row, with those columns left null.
     * totalSections counts distinct sectionStartDate values and totalItems counts item ids, so
     * items dated A, A, B give 2 and 3. StudyPlanProgress groups by plan across all statuses and
     * multiplies the mean of completed by 100, so four items with completed 1, 1, 1, 0 give 75.
     * That view starts from StudyPlanItem, so a plan with no items has no progress row, and its
     * progress in the list view is null.
     */
    @Suppress("PropertyName")
    companion object {
        /**
         * StudyPlanItemListItem gives one row per item of an ACTIVE plan. Its inner JOIN drops
         * items whose studyplanid matches no plan, and its lowercase names work because SQLite
         * identifiers ignore case. StudyPlanSectionStatus gives one row per plan and section date
         * pair. itemCount counts the items sharing that pair, and itemCompletedCount counts only
         * those with completed = 1, so three items with one completed give 3 and 1. Its bare
         * position column comes from one row of the group, which SQLite chooses, and rows are
         * sorted by plan id, then that position.
         */
        val DATABASE_VIEW_QUERIES = listOf(
            DatabaseViewQuery(
                "StudyPlanListItem",
                "SELECT StudyPlan.id AS studyPlanId, StudyPlan.type, StudyPlan.position, StudyPlan.name, StudyPlan.imageRenditions, " +
                    "StudyPlan.imageAssetId, StudyPlan.lastModified, StudyPlanProgress.progress, StudyPlanReminder.enabled AS reminderEnabled, " +
                    "(SELECT count(DISTINCT sectionStartDate) FROM StudyPlanItem WHERE StudyPlanItem.studyPlanId = StudyPlan.id) AS totalSections, " +
                    "(SELECT count(id) FROM StudyPlanItem WHERE StudyPlanItem.studyPlanId = StudyPlan.id) AS totalItems, " +
                    "StudyPlanSchedule.daysOfWeek AS scheduleDaysOfWeek, StudyPlanSchedule.endDate AS scheduleEndDate " +
                    "FROM StudyPlan " +
                    "LEFT JOIN StudyPlanProgress ON StudyPlanProgress.studyPlanId = StudyPlan.id " +
                    "LEFT JOIN StudyPlanReminder ON StudyPlanReminder.studyPlanId = StudyPlan.id " +
                    "LEFT JOIN StudyPlanSchedule ON StudyPlanSchedule.studyPlanId = StudyPlan.id " +
                    "WHERE StudyPlan.status = 'ACTIVE'",
            ),
            DatabaseViewQuery(
                "StudyPlanItemListItem",
                """
           SELECT  studyplan.id                   AS planId,
                   studyplanitem.bookid           AS planBookId,
                   studyplan.type                 AS planType,
                   studyplan.position,
                   studyplan.locale               AS planLocale,
                   studyplanitem.sectionstartdate AS sectionStartDate,
                   studyplanitem.sectionenddate   AS sectionEndDate,
                   studyplanitem.id               AS itemId,
                   studyplanitem.bookid           AS itemBookId,
                   studyplanitem.docid            AS itemDocId,
                   studyplanitem.position         AS itemPosition,
                   studyplanitem.title            AS itemTitle,
                   studyplanitem.subtitle         AS itemSubtitle,
                   studyplanitem.imagerenditions  AS itemImageRenditions,
                   studyplanitem.imageAssetId     AS itemImageAssetId,
                   studyplanitem.locale           AS itemLocale,
                   studyplanitem.completed        AS completed
            FROM   studyplanitem
                   JOIN studyplan
                     ON studyplan.id = studyplanitem.studyplanid
            WHERE  studyplan.status = 'ACTIVE' 
           """,
            ),
            DatabaseViewQuery(
                "StudyPlanProgress",
                "SELECT StudyPlan.id as studyPlanId, avg(StudyPlanItem.completed) * 100 AS progress " +
                    "FROM StudyPlanItem " +
                    "JOIN StudyPlan ON StudyPlan.id = StudyPlanItem.studyPlanId " +
                    "GROUP BY StudyPlan.id",
            ),
            DatabaseViewQuery(
                "StudyPlanSectionStatus",
                "SELECT StudyPlanItem.studyPlanId AS studyPlanId, " +
                    "position, " +
                    "sectionStartDate, " +
                    "sectionEndDate, " +
                    "(SELECT count(1) " +
                    "FROM StudyPlanItem AS subItemCount " +
                    "WHERE studyPlanId = StudyPlanItem.studyPlanId " +
                    "AND sectionStartDate = StudyPlanItem.sectionStartDate " +
                    "AND sectionEndDate = StudyPlanItem.sectionEndDate" +
                    ") AS itemCount, " +
                    "(SELECT count(1) " +
                    "FROM StudyPlanItem AS subItemCount " +
                    "WHERE studyPlanId = StudyPlanItem.studyPlanId " +
                    "AND sectionStartDate = StudyPlanItem.sectionStartDate " +
                    "AND sectionEndDate = StudyPlanItem.sectionEndDate " +
                    "AND completed = 1" +
                    ") AS itemCompletedCount " +
                    "FROM StudyPlanItem " +
                    "GROUP BY studyPlanId, sectionStartDate, sectionEndDate " +
                    "ORDER BY studyPlanId, position",
            ),
        )
    }
}
