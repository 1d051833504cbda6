/*
 * Reads and writes study plans and their schedules, reminders and items in the user-data Room
 * database, and turns calculated study days into dated, numbered plan items. New plans go through
 * saveNewStudyPlan and edited ones through saveStudyPlan, which rebuilds the items after the last
 * completed one when the type, dates or days of week change; both build items with
 * createStudyPlanItems. Edits mark plans dirty and call the injected annotation-sync callback,
 * while the sync methods store server data directly. Alarms, citation text and the home screen
 * card are reached only through constructor callbacks, so the repository itself holds no state
 * beyond its dependencies.
 */
package org.valnoria.ldssa.shared.model.repository

import androidx.room.util.performSuspending
import androidx.room.Transactor
import androidx.room.immediateTransaction
import androidx.room.useWriterConnection
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.plus
import org.valdaza.mobile.analytics.AnalyticEvent
import org.valdaza.mobile.analytics.AnalyticsScopeLevel
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.shared.analytics.Analytics
import org.valnoria.ldssa.shared.model.db.content.navitem.NavItem
import org.valnoria.ldssa.shared.model.db.types.StudyPlanType
import org.valnoria.ldssa.shared.model.db.types.SyncItemType
import org.valnoria.ldssa.shared.model.db.types.schedule.SelectedDaysOfWeek
import org.valnoria.ldssa.shared.model.db.userdata.UserDataDatabase
import org.valnoria.ldssa.shared.model.db.userdata.studyplan.StudyPlan
import org.valnoria.ldssa.shared.model.db.userdata.studyplanitem.StudyPlanItem
import org.valnoria.ldssa.shared.model.db.userdata.studyplanlistitem.StudyPlanItemListItem
import org.valnoria.ldssa.shared.model.db.userdata.studyplanlistitem.StudyPlanListItem
import org.valnoria.ldssa.shared.model.db.userdata.screen.ScreenDaoQuery
import org.valnoria.ldssa.shared.model.db.userdata.studyplanreminder.StudyPlanReminder
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.ParagraphAid
import org.valnoria.ldssa.shared.model.domain.StudyPlanId
import org.valnoria.ldssa.shared.model.domain.StudyPlanItemId
import org.valnoria.ldssa.shared.model.domain.StudyPlanPosition
import org.valnoria.ldssa.shared.model.domain.ComeFollowMeItem
import org.valnoria.ldssa.shared.model.domain.StudyPlanReminderId
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.util.studyplan.StudyPlanCalculator
import org.valnoria.ldssa.shared.util.studyplan.StudyPlanDay
import org.valnoria.ldssa.shared.util.studyplan.StudyPlanDayItem
import org.valnoria.mobile.ext.now

/**
 * Platform work is injected as functions: creating and cancelling reminder alarms by reminder id,
 * scheduling annotation sync, building citation text for a paragraph range, and enabling the home
 * screen card. appScope with ioDispatcher runs the fire-and-forget delete.
 */
class StudyPlanRepository(
    val analytics: Analytics,
    val userDataDatabase: UserDataDatabase,
    val catalogRepository: CatalogRepository,
    val contentRepository: ContentRepository,
    val ioDispatcher: CoroutineDispatcher,
    val appScope: CoroutineScope,
    val studyPlanCalculator: StudyPlanCalculator,
    val scheduleAnnotationSync: () -> Unit,
    val createAlarm: (StudyPlanReminderId, LocalDateTime) -> Unit,
    val cancelAlarm: (StudyPlanReminderId) -> Unit,
    val createCitationText: suspend (LocaleIso3, ItemId, SubitemId, List<ParagraphAid>) -> String?,
    val enableHomeScreenStudyPlanCard: suspend () -> Unit,
) {
    suspend fun getStudyPlanItems(studyPlanId: StudyPlanId) : List<StudyPlanItem> {
        return userDataDatabase.studyPlanItemDao().getByStudyPlanId(studyPlanId)
    }

    /** The [limit] most recently changed plans, unfinished plans first. */
    fun getRecentStudyPlansFlow(limit: Int): Flow<List<StudyPlanListItem>> =
        userDataDatabase.studyPlanListDao().findRecentFlow(limit)

    fun getStudyPlanCountFlow(): Flow<Int> = userDataDatabase.studyPlanListDao().findCountFlow()

    fun getStudyPlanByIdFlow(studyPlanId: StudyPlanId): Flow<StudyPlan?> =
        userDataDatabase.studyPlanDao().findByIdFlow(studyPlanId)

    /** The plan's items, in item order. */
    fun getStudyPlanItemListFlow(studyPlanId: StudyPlanId): Flow<List<StudyPlanItemListItem>> =
        userDataDatabase.studyPlanListDao().findStudyPlanItemListByStudyPlanIdFlow(studyPlanId)

    suspend fun getStudyPlanCount(): Int {
        return userDataDatabase.studyPlanDao().findCount()
    }

    suspend fun isStudyPlanStarted(studyPlanId: StudyPlanId): Boolean {
        // A null from the DAO counts as false; isStudyPlanCompleted and isReminderEnabled below do
        // the same.
        return userDataDatabase.studyPlanDao().isStarted(studyPlanId) ?: false
    }

    suspend fun isStudyPlanCompleted(studyPlanId: StudyPlanId): Boolean {
        return userDataDatabase.studyPlanDao().isCompleted(studyPlanId) ?: false
    }

    suspend fun isReminderEnabled(studyPlanId: StudyPlanId): Boolean {
        return userDataDatabase.studyPlanReminderDao().isEnabled(studyPlanId) ?: false
    }

    suspend fun getStudyPlanIdsByItemId(itemId: ItemId): List<StudyPlanId> {
        // Two lookups: the item table gives the plan ids linked to the item, then the ids of the
        // plans the plan DAO returns for them are passed on.
        val studyPlanItemIds = userDataDatabase.studyPlanItemDao().getStudyPlanIdsByItemId(itemId)
        val studyPlans = userDataDatabase.studyPlanDao().findAllByIds(studyPlanItemIds)
        return studyPlans.map { it.id }
    }

    /** The study plans that have items in the given (Come, Follow Me) item. */
    suspend fun getAllLinkedStudyPlanIds(itemId: ItemId): List<StudyPlanId> = getStudyPlanIdsByItemId(itemId)

    @Suppress("UNCHECKED_CAST")
    suspend fun getAllStudyPlanReminders(): List<StudyPlanReminder> =
        performSuspending(userDataDatabase, true, false, ScreenDaoQuery(-1)) as List<StudyPlanReminder>

    /** The plan's items of the section that holds [date], again whenever the plan's items change. */
    fun getStudyPlanItemsFlow(studyPlanId: StudyPlanId, date: LocalDate): Flow<List<ComeFollowMeItem>> =
        userDataDatabase.invalidationTracker.createFlow("StudyPlanItem").map {
            // Every invalidation of the StudyPlanItem table reruns the date query and maps the
            // result again; items without a bookId are dropped, and one constructor field is
            // always null here.
            userDataDatabase.studyPlanItemDao().getStudyPlanItemsByDate(studyPlanId, date).mapNotNull { item ->
                item.bookId?.let { bookId ->
                    ComeFollowMeItem(bookId, item.docId, item.position, item.title, item.startParagraphAid, item.endParagraphAid, item.imageAssetId, item.imageRenditions, null, item.id, item.completed)
                }
            }
        }

    suspend fun getStudyPlanIdByReminderId(studyPlanReminderId: StudyPlanReminderId): StudyPlanId {
        return userDataDatabase.studyPlanReminderDao().getStudyPlanIdByReminderId(studyPlanReminderId)
    }

    suspend fun getNextStudyPlanReminderDateTime(studyPlanId: StudyPlanId): LocalDateTime? {
        // The result is null when the plan has no reminder, the reminder is disabled, the plan is
        // completed, or no next selected day is found.
        val reminder = userDataDatabase.studyPlanReminderDao().getByStudyPlanId(studyPlanId) ?: return null
        if (!reminder.enabled) return null
        val reminderTime = reminder.time
        val now = LocalDateTime.now()
        val daysOfWeek = reminder.daysOfWeek
        val isStudyPlanCompleted = isStudyPlanCompleted(studyPlanId)
        return if (isStudyPlanCompleted) {
            null
        } else {
            val todayDayOfWeek = now.dayOfWeek

            // if the current day of the week is selected but the reminder time has already
            // passed today, look for the next selected day starting tomorrow. Otherwise, look for
            // the next selected day including today.
            val nextDayOfWeek =
                if (daysOfWeek.isDaySelected(todayDayOfWeek) && reminderTime < now.time) {
                    daysOfWeek.nextSelectedDayOfWeek(todayDayOfWeek.plus(1))
                } else {
                    daysOfWeek.nextSelectedDayOfWeek(todayDayOfWeek)
                }

            // The date helper is chosen by the clock alone: once today's reminder time has passed,
            // the date must fall after today, otherwise today may match. Example: reminder 08:00,
            // now Tuesday 09:00, Tuesday and Thursday selected; the search starts at Wednesday,
            // yields Thursday, and the date comes from nextDayOfWeek.
            if (nextDayOfWeek != null) {
                if (reminderTime < now.time) {
                    // next reminder date/time is the following one of these days of the week.
                    val nextDate = nextDayOfWeek(now.date, nextDayOfWeek)
                    LocalDateTime(nextDate, reminderTime)
                } else {
                    // next reminder date/time is the one of these days of the week.
                    val nextDate = nextOrSameDayOfWeek(now.date, nextDayOfWeek)
                    LocalDateTime(nextDate, reminderTime)
                }
            } else {
                null
            }
        }
    }

    suspend fun getAllDirtyStudyPlanPositions(): List<StudyPlanPosition> {
        return userDataDatabase.studyPlanDao().getAllDirtyPositions().map {
            StudyPlanPosition(StudyPlanId(it.id), it.position)
        }
    }

    suspend fun updateStudyPlanPositions(studyPlanPositions: List<StudyPlanPosition>) {
        // The list order is the new order: each plan's list index becomes its position, and only
        // plans whose stored position differs are written. Example: positions [0, 2, 1] write 1 to
        // the second plan and 2 to the third.
        var index = 0
        studyPlanPositions.forEach { studyPlanPosition ->
            if (studyPlanPosition.position != index) {
                userDataDatabase.studyPlanDao().updatePosition(index, studyPlanPosition.studyPlanId)
            }
            index += 1
        }
    }

    suspend fun getStudyPlan(studyPlanId: StudyPlanId): StudyPlan? {
        return  userDataDatabase.studyPlanDao().getById(studyPlanId)
    }

    suspend fun getStudyPlanLite(studyPlanId: StudyPlanId): StudyPlan? {
        // Attaches the schedule and reminder to the loaded plan but not its items.
        return getStudyPlan(studyPlanId)?.also { studyPlan ->
            studyPlan.schedule = userDataDatabase.studyPlanScheduleDao().getByStudyPlanId(studyPlanId)
            studyPlan.reminder = userDataDatabase.studyPlanReminderDao().getByStudyPlanId(studyPlanId)
        }
    }

    suspend fun studyPlanExists(studyPlanId: StudyPlanId): Boolean {
        // A count above zero means the plan row exists.
        return userDataDatabase.studyPlanDao().countById(studyPlanId) > 0
    }

    suspend fun getStudyPlansByItemId(itemId: ItemId): List<StudyPlan> {
        val studyPlanIds = userDataDatabase.studyPlanItemDao().getStudyPlanIdsByItemId(itemId)
        return userDataDatabase.studyPlanDao().findAllByIds(studyPlanIds)
    }

    suspend fun saveNewStudyPlan(
        studyPlan: StudyPlan,
        studyPlanDayList: List<StudyPlanDay>,
    ) {
        // The count is read before the insert so enableHomeStudyPlanWidgetIfNeeded can tell that
        // this save created the first plan.
        val count = userDataDatabase.studyPlanDao().findCount()
        userDataDatabase.useWriterConnection { transactor ->
            transactor.saveNewStudyPlan(studyPlan, studyPlanDayList.toTypedArray())
        }

        enableHomeStudyPlanWidgetIfNeeded(count)

        // Annotation sync is scheduled only after the writer connection is released.
        scheduleAnnotationSync()
    }

    suspend fun syncSaveStudyPlan(
        studyPlan: StudyPlan,
        studyPlanDayList: ArrayList<StudyPlanDay>,
    ) {
        // Stores the plan the same way as saveNewStudyPlan, including the home screen card check,
        // but it does not call scheduleAnnotationSync.
        val count = userDataDatabase.studyPlanDao().findCount()
        userDataDatabase.useWriterConnection { transactor ->
            transactor.saveNewStudyPlan(studyPlan, studyPlanDayList.toTypedArray())
        }

        enableHomeStudyPlanWidgetIfNeeded(count)
    }

    /**
     * Stores a study plan received from the server, with its schedule, reminder and items, in one
     * transaction. The stored plan is marked clean and synced, so it is not sent back; a null item
     * list saves only the plan and its extras.
     */
    suspend fun syncSaveStudyPlan(studyPlan: StudyPlan, studyPlanItems: List<StudyPlanItem>?) {
        userDataDatabase.useWriterConnection { transactor ->
            transactor.immediateTransaction {
                // The copy is inserted with dirty = false and syncedToServer = true; schedule and
                // reminder are inserted only when present.
                userDataDatabase.studyPlanDao().insert(studyPlan.copy(dirty = false, syncedToServer = true))
                studyPlan.schedule?.let { userDataDatabase.studyPlanScheduleDao().insert(it) }
                studyPlan.reminder?.let { userDataDatabase.studyPlanReminderDao().insert(it) }
                studyPlanItems?.forEach { userDataDatabase.studyPlanItemDao().insert(it) }
            }
        }
    }

    /**
     * Clears the dirty flags of the study plans (and their order) the last sync sent.
     */
    suspend fun syncSetAllNotDirty() {
        userDataDatabase.studyPlanDao().updateAllSyncSuccess(SyncItemType.STUDY_PLAN)
        userDataDatabase.studyPlanDao().updateAllSortSyncSuccess(SyncItemType.STUDY_PLAN_SORT)
    }

    /**
     * Stores study plan positions received from the server; all of them commit together.
     */
    suspend fun syncSavePositions(positions: List<StudyPlanPosition>) {
        userDataDatabase.useWriterConnection { transactor ->
            transactor.immediateTransaction {
                // Positions are written exactly as received, without the renumbering done by
                // updateStudyPlanPositions.
                positions.forEach { userDataDatabase.studyPlanDao().updatePosition(it.position, it.studyPlanId) }
            }
        }
    }

    /**
     * Runs on the writer connection given by useWriterConnection; it inserts the plan, its
     * schedule and reminder, then its items, and the items are built only when the plan has both a
     * locale and a bookId.
     */
    private suspend fun Transactor.saveNewStudyPlan(
        studyPlan: StudyPlan,
        studyPlanDays: Array<StudyPlanDay>,
    ) {
        // save the study plan
        val studyPlanDao = userDataDatabase.studyPlanDao()
        // The plan goes after every existing plan: with a largest stored position of 4 it is saved
        // at 5; when maxPosition returns null the plan keeps its own position.
        studyPlanDao.insert(studyPlanDao.maxPosition()?.let { maxPosition ->
            studyPlan.copy(position = maxPosition + 1)
        } ?: studyPlan)

        // save the study plan schedule
        studyPlan.schedule?.also { studyPlanSchedule ->
            userDataDatabase.studyPlanScheduleDao().insert(studyPlanSchedule)
        }

        // save the reminder
        studyPlan.reminder?.also { studyPlanReminder ->
            userDataDatabase.studyPlanReminderDao().insert(studyPlanReminder)
        }

        // save the study plan items
        val catalogLocale = studyPlan.locale ?: return
        val bookId = studyPlan.bookId ?: return
        // A null startDate makes createStudyPlanItems start from the schedule start date, and item
        // positions start at 0.
        createStudyPlanItems(catalogLocale, bookId, studyPlan, studyPlanDays.toList(), null, 0)
            .forEach { studyPlanItem ->
                userDataDatabase.studyPlanItemDao().insert(studyPlanItem)
            }
    }

    suspend fun enableHomeStudyPlanWidgetIfNeeded(studyPlanCountBeforeCreation: Int) {
        // The card is enabled only on the change from no plans to at least one, so later saves
        // never call enableHomeScreenStudyPlanCard.
        if (studyPlanCountBeforeCreation == 0) {
            if (userDataDatabase.studyPlanDao().findCount() > 0) {
                enableHomeScreenStudyPlanCard()
            }
        }
    }

    /**
     * Turns each calculated day into one item per day entry that has paragraph aids, giving each a
     * running position from startingPosition and section dates chosen by the plan type's ordinal.
     * Days without entries are skipped, and for ordinal 3 so are days whose first nav item has no
     * start or end date. Nav items give the title, subtitle and images; the citation callback
     * gives the title when there is no nav item or the type is END_DATE_PARAGRAPH.
     */
    suspend fun createStudyPlanItems(
        catalogLocale: LocaleIso3,
        bookId: ItemId,
        studyPlan: StudyPlan,
        studyPlanDays: List<StudyPlanDay>,
        startDate: LocalDate?,
        startingPosition: Int,
    ): List<StudyPlanItem> {
        val studyPlanItems = mutableListOf<StudyPlanItem>()
        // The section dates live outside the loop, so a day that sets no new dates keeps the
        // previous day's values; for ordinal 0 they stay at startDate and null for every day.
        var startDateTime: LocalDate? = startDate
        var endDateTime: LocalDate? = null

        // start on startDate if provided, otherwise the schedule start date if available
        var day: LocalDate? = startDate ?: studyPlan.schedule?.startDate
        var position = startingPosition

        studyPlanDays.forEach { studyPlanDay ->
            val firstSubitem = studyPlanDay.studyPlanItems.firstOrNull() as StudyPlanDayItem? ?: return@forEach

            // Ordinals 1 and 2 take a date from the selected days of week, with all seven days
            // selected when there is no schedule; ordinal 3 takes both dates from the nav item.
            when (studyPlan.type.ordinal) {
                0 -> {}
                1, 2 -> {
                    // find the next available assigned day of the week to set the date for this plan item
                    val daysOfWeek = studyPlan.schedule?.daysOfWeek ?: SelectedDaysOfWeek(
                        sunday = true,
                        monday = true,
                        tuesday = true,
                        wednesday = true,
                        thursday = true,
                        friday = true,
                        saturday = true,
                    )
                    // Steps forward at most seven days to the first selected one, sets start and
                    // end to it and moves day past it. Example: day Monday with Wednesday and
                    // Friday selected; Monday and Tuesday are passed over, Wednesday becomes the
                    // section date and day becomes Thursday. With a null day or no selected day in
                    // the seven, the dates are left unchanged.
                    for (attempt in 0 until 7) {
                        val currentDay = day
                        if (currentDay != null && daysOfWeek.isDaySelected(currentDay.dayOfWeek)) {
                            startDateTime = currentDay
                            endDateTime = currentDay
                            day = currentDay.plus(1, DateTimeUnit.DAY)
                            break
                        }
                        day = currentDay?.plus(1, DateTimeUnit.DAY)
                    }
                }
                3 -> {
                    // dates come from the nav item of the first item of the day; skip days without them
                    val firstNavItem = contentRepository.getNavItemBySubItemId(bookId, firstSubitem.docId)
                    startDateTime = firstNavItem?.startDate
                    endDateTime = firstNavItem?.endDate
                    if (startDateTime == null || endDateTime == null) {
                        return@forEach
                    }
                }
                else -> throw NoWhenBranchMatchedException()
            }

            // The cached nav item is reset for each day and refetched only when an entry's docId
            // differs from the cached subitemId, so consecutive entries of one subitem share one
            // lookup.
            var navItem: NavItem? = null
            (studyPlanDay.studyPlanItems as List<StudyPlanDayItem>).forEach { item ->
                if (item.paragraphAidList.isEmpty()) {
                    return@forEach
                }

                // reuse the nav item if it belongs to the same subitem
                if (navItem?.subitemId != item.docId) {
                    navItem = contentRepository.getNavItemBySubItemId(bookId, item.docId)
                }
                val currentNavItem = navItem

                // A blank internalPrimaryTitle falls back to internalTitle; a null citation gives
                // an empty title.
                val title = if (studyPlan.type != StudyPlanType.END_DATE_PARAGRAPH && currentNavItem != null) {
                    currentNavItem.internalPrimaryTitle.ifBlank { currentNavItem.internalTitle }
                } else {
                    createCitationText(catalogLocale, bookId, item.docId, item.paragraphAidList.mapNotNull { it?.let(::ParagraphAid) }) ?: ""
                }
                val studyPlanItem = StudyPlanItem(
                    studyPlanId = studyPlan.id,
                    locale = studyPlan.locale,
                    bookId = studyPlan.bookId,
                    docId = item.docId,
                    title = title,
                    subtitle = currentNavItem?.subtitle,
                    imageRenditions = currentNavItem?.imageRenditions,
                    imageAssetId = currentNavItem?.imageAssetId,
                    position = position,
                    startParagraphAid = item.paragraphAidList.first()?.let(::ParagraphAid),
                    endParagraphAid = item.paragraphAidList.last()?.let(::ParagraphAid),
                    sectionStartDate = startDateTime,
                    sectionEndDate = endDateTime,
                )
                // Only entries that become items advance the position. Example: startingPosition 5
                // and entries with aids, without aids and with aids give positions 5 and 6.
                position++
                studyPlanItems.add(studyPlanItem)
            }
        }
        return studyPlanItems
    }

    suspend fun purgeStudyPlan(studyPlanId: StudyPlanId): Boolean {
        // Schedule, reminder and items are deleted before the plan row; the result is true only
        // when a plan row was deleted.
        userDataDatabase.studyPlanScheduleDao().deleteByStudyPlanId(studyPlanId)
        userDataDatabase.studyPlanReminderDao().deletedByStudyPlanId(studyPlanId)
        userDataDatabase.studyPlanItemDao().deleteByStudyPlanId(studyPlanId)
        return userDataDatabase.studyPlanDao().deleteById(studyPlanId) > 0
    }

    fun deleteStudyPlanAsync(studyPlanId: StudyPlanId) {
        // Runs on appScope, so the delete outlives the caller's scope, and the Boolean result is
        // discarded.
        appScope.launch(ioDispatcher) {
            purgeStudyPlan(studyPlanId)
        }
    }

    suspend fun recalculateStudyPlan(
        studyPlan: StudyPlan,
        date: LocalDate,
    ) {
        val catalogLocale = studyPlan.locale ?: return
        val bookId = studyPlan.bookId ?: return
        // The last completed item marks where stored items are kept; without a first item there is
        // nothing to recalculate and the method returns.
        val lastCompletedItem = userDataDatabase.studyPlanItemDao().findLastCompletedItem(studyPlan.id)
        val firstItem = userDataDatabase.studyPlanItemDao().getFirstItem(studyPlan.id) ?: return

        // The end date is never before date. Example: schedule end date 10 March and date 15 March
        // give 15 March; with no schedule end date, date is used.
        val endDate = studyPlan.schedule?.endDate?.let {
            if (date > it) {
                date
            } else {
                it
            }
        } ?: date

        val daysOfWeek = studyPlan.schedule?.daysOfWeek
        // The number of selected days between date and the end date sets how many days the
        // calculator splits the rest of the book into.
        val selectedDays = StudyPlanCalculator.calculateNumberOfSelectedDays(date, endDate, daysOfWeek)

        // create study plan segments for the new schedule
        val newStudyPlanDays = studyPlanCalculator.calculateStudyPlanDays(
            itemId = bookId,
            studyPlanType = studyPlan.type,
            numberOfDays = selectedDays,
            resumeFromSubitemId = firstItem.docId,
            resumeFromParagraphAid = firstItem.startParagraphAid,
        )

        // New items are numbered above the largest stored position so they never share a position
        // with the items that are kept. Example: largest position 12 gives a start of 13.
        val startingPosition = (userDataDatabase.studyPlanItemDao().findMaxPosition(studyPlan.id) ?: 0) + 1

        // recalculate study plan items for the new schedule
        val studyPlanItems = createStudyPlanItems(
            catalogLocale = catalogLocale,
            bookId = bookId,
            studyPlan = studyPlan,
            studyPlanDays = newStudyPlanDays,
            startDate = date,
            startingPosition = startingPosition,
        )

        // save the recalculated items on the existing plan
        userDataDatabase.useWriterConnection { transactor ->
            transactor.updateStudyPlan(
                studyPlan = studyPlan,
                lastCompletedItem = lastCompletedItem,
                studyPlanItems = studyPlanItems,
            )
        }
    }

    private suspend fun Transactor.updateStudyPlan(
        studyPlan: StudyPlan,
        lastCompletedItem: StudyPlanItem?,
        studyPlanItems: List<StudyPlanItem>,
    ) {
        // drop the items following the last completed one before inserting the recalculated ones
        userDataDatabase.studyPlanItemDao().deleteAfterPosition(studyPlan.id, lastCompletedItem?.position ?: -1)

        // Items are inserted one by one after the delete, on the same writer connection.
        studyPlanItems.forEach { item ->
            userDataDatabase.studyPlanItemDao().insert(item)
        }
    }

    suspend fun saveStudyPlan(
        studyPlan: StudyPlan,
        replaceExistingPlan: Boolean,
    ): StudyPlanId {
        // The stored plan is read before the update because its reminder and schedule are compared
        // with the new ones below.
        val existingStudyPlan  = getStudyPlanLite(studyPlan.id)
        userDataDatabase.studyPlanDao().update(studyPlan)

        // save the study plan reminder, or delete the one that was removed
        studyPlan.reminder?.also { reminder ->
            val studyPlanReminder = reminder.copy(
                studyPlanId = studyPlan.id,
            )
            // The reminder copy is tied to this plan's id before saveReminder stores it and sets
            // or cancels its alarm.
            saveReminder(studyPlanReminder)
        } ?: run {
            // Deletes the stored reminder only when the plan had one and the new plan has none.
            if (existingStudyPlan?.reminder != null && studyPlan.reminder == null) {
                // delete reminder
                userDataDatabase.studyPlanReminderDao().deletedByStudyPlanId(studyPlan.id)
            }
        }

        studyPlan.schedule?.also { schedule ->
            userDataDatabase.studyPlanScheduleDao().upsert(schedule)

            // don't recalculate study plan if type, dates and days of week haven't changed
            val unchanged = !replaceExistingPlan && existingStudyPlan != null &&
                existingStudyPlan.type == studyPlan.type &&
                existingStudyPlan.schedule.let { existingSchedule ->
                    val newSchedule = studyPlan.schedule
                    // A missing old or new schedule counts as unchanged, so only a change of type,
                    // start date, end date or days of week, or replaceExistingPlan, triggers
                    // recalculation.
                    existingSchedule == null || newSchedule == null || (
                        newSchedule.startDate == existingSchedule.startDate
                            && newSchedule.endDate == existingSchedule.endDate
                            && newSchedule.daysOfWeek == existingSchedule.daysOfWeek
                        )
                }

            // Recalculation happens only when the plan has a schedule, since this block runs only
            // inside the schedule branch.
            if (!unchanged) {
                val startDate =
                    studyPlan.schedule
                        ?.startDate
                        ?.let {
                            // Items are recalculated from the later of the schedule start date and
                            // today. Example: start date 10 June and today 12 June give 12 June; a
                            // start date of 20 June is kept.
                            val today = LocalDate.now()
                            if (it > today) it else today
                        }
                        ?: LocalDate.now()

                recalculateStudyPlan(
                    studyPlan = studyPlan,
                    date = startDate,
                )
            }
        }

        // Marks the plan dirty after all its parts are saved and then schedules sync, so the sync
        // sees the finished plan.
        userDataDatabase.studyPlanDao().updateDirty(studyPlan.id)
        scheduleAnnotationSync()
        return studyPlan.id
    }

    suspend fun saveReminder(studyPlanReminder: StudyPlanReminder) {
        // The reminder is upserted first because getNextStudyPlanReminderDateTime reads it back
        // from the database.
        userDataDatabase.studyPlanReminderDao().upsert(studyPlanReminder)
        val nextStudyPlanReminderDateTime =
            getNextStudyPlanReminderDateTime(studyPlanReminder.studyPlanId)
        // An alarm is set only when the reminder is enabled and a next time exists; in every other
        // case the reminder's alarm is cancelled.
        if (nextStudyPlanReminderDateTime != null && studyPlanReminder.enabled) {
            createAlarm(studyPlanReminder.id, nextStudyPlanReminderDateTime)
        } else {
            cancelAlarm(studyPlanReminder.id)
        }
    }

    suspend fun toggleReminderEnabled(studyPlanId: StudyPlanId): Boolean {
        // Returns true when the DAO reports at least one updated reminder row; the plan is marked
        // dirty and sync scheduled either way.
        val updatedCount = userDataDatabase.studyPlanReminderDao().toggleEnabled(studyPlanId)
        userDataDatabase.studyPlanDao().updateDirty(studyPlanId)
        scheduleAnnotationSync()
        return updatedCount > 0
    }

    suspend fun toggleStudyPlanItemCompleted(studyPlanItemId: StudyPlanItemId) {
        // Returns without changes when no plan is found for the item.
        val planId = userDataDatabase.studyPlanDao().getIdForItem(studyPlanItemId) ?: return
        userDataDatabase.studyPlanItemDao().toggleCompleted(studyPlanItemId)
        userDataDatabase.studyPlanDao().updateLastModifiedAndDirty(planId)
        // The segment event is logged on every toggle, and the plan-completed event only when the
        // plan counts as completed after this toggle.
        analytics.logAnalytic(AnalyticEvent("Study Plan Reading Segment Completed", AnalyticsScopeLevel.BUSINESS, null))
        logStudyPlanCompletedAnalytic(planId)
        scheduleAnnotationSync()
    }

    /** Marks the plan's not yet completed items for the subitem as completed. */
    suspend fun markAsCompleted(studyPlanId: StudyPlanId, subitemId: SubitemId) {
        // Each matching item is toggled separately, so each one logs analytics, marks the plan
        // dirty and schedules sync.
        userDataDatabase.studyPlanItemDao().getByStudyPlanId(studyPlanId)
            .filter { it.docId == subitemId && !it.completed }
            .forEach { toggleStudyPlanItemCompleted(it.id) }
    }

    suspend fun getNumberDaysAhead(
        studyPlanId: StudyPlanId,
        startDate: LocalDate,
    ): Int  {
        val studyPlanType = userDataDatabase.studyPlanDao().getType(studyPlanId) ?: return 0
        // Only ordinals 1 and 2 count days ahead; other types and a missing plan give 0.
        // getNumberDaysMissed below follows the same rule.
        return when (studyPlanType.ordinal) {
            1, 2 -> userDataDatabase.studyPlanItemDao().countDaysAhead(studyPlanId, startDate)
            else -> 0
        }
    }

    suspend fun getNumberDaysMissed(studyPlanId: StudyPlanId, startDate: LocalDate): Int {
        val studyPlanType = userDataDatabase.studyPlanDao().getType(studyPlanId) ?: return 0
        return when (studyPlanType.ordinal) {
            1, 2 -> userDataDatabase.studyPlanItemDao().countDaysMissed(studyPlanId, startDate)
            else -> 0
        }
    }

    suspend fun isOffSchedule(
        studyPlanId: StudyPlanId,
        date: LocalDate
    ): Boolean {
        // Missed days are checked first, so the days-ahead query runs only when no day is missed.
        if (getNumberDaysMissed(studyPlanId, date) > 0) {
            return true
        }

        if (getNumberDaysAhead(studyPlanId, date) > 0) {
            return true
        }

        return false
    }

    /**
     * Marks as completed the items of the sections that ended before [startDate], and the items of
     * the section from [startDate] to [endDate] before [endItemPosition].
     */
    internal suspend fun setStudyPlanItemsCompletedByDate(
        studyPlanId: StudyPlanId,
        startDate: LocalDate,
        endDate: LocalDate,
        endItemPosition: Int,
    ) {
        // Two DAO updates: first sections that ended before startDate, then the section from
        // startDate to endDate below endItemPosition; the plan is then marked modified and dirty.
        userDataDatabase.studyPlanItemDao().setCompletedBeforeDate(studyPlanId, startDate)
        userDataDatabase.studyPlanItemDao().setCompletedInSectionBeforePosition(studyPlanId, startDate, endDate, endItemPosition)
        userDataDatabase.studyPlanDao().updateLastModifiedAndDirty(studyPlanId)
    }

    /** Marks the plan's items before [endItemPosition] as completed. */
    internal suspend fun setStudyPlanItemsCompletedByPosition(
        studyPlanId: StudyPlanId,
        endItemPosition: Int,
    ) {
        // The plan is marked modified and dirty after its items are updated.
        userDataDatabase.studyPlanItemDao().setCompletedBeforePosition(studyPlanId, endItemPosition)
        userDataDatabase.studyPlanDao().updateLastModifiedAndDirty(studyPlanId)
    }

    suspend fun logStudyPlanCompletedAnalytic(studyPlanId: StudyPlanId) {
        // Checks the plan's completed state as stored now, so callers log after writing the
        // change.
        if (isStudyPlanCompleted(studyPlanId)) {
            analytics.logAnalytic(AnalyticEvent("Study Plan Completed", AnalyticsScopeLevel.BUSINESS, null))
        }
    }

    /**
     * Fills the image columns of every item and plan from the catalog, all on one writer
     * connection.
     */
    suspend fun addImageAssetIdToStudyPlans() {
        // Items and plans with a null locale or bookId are written back with null image columns,
        // and the other columns are copied unchanged.
        userDataDatabase.useWriterConnection {
            userDataDatabase.studyPlanItemDao().getAll().forEach { item ->
                val imageRenditions = item.locale?.let { locale -> item.bookId?.let { catalogRepository.getImageRenditionsByItemId(locale, it) } }
                val imageAssetId = item.locale?.let { locale -> item.bookId?.let { catalogRepository.getImageAssetIdByItemId(locale, it) } }
                userDataDatabase.studyPlanItemDao().update(item.copy(imageAssetId = imageAssetId, imageRenditions = imageRenditions))
            }

            userDataDatabase.studyPlanDao().getAll().forEach { item ->
                val imageRenditions = item.locale?.let { locale -> item.bookId?.let { catalogRepository.getImageRenditionsByItemId(locale, it) } }
                val imageAssetId = item.locale?.let { locale -> item.bookId?.let { catalogRepository.getImageAssetIdByItemId(locale, it) } }
                userDataDatabase.studyPlanDao().update(item.copy(imageAssetId = imageAssetId, imageRenditions = imageRenditions))
            }
        }
    }
}
