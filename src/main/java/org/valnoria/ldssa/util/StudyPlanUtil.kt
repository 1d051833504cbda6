/*
 * Builds, stores, opens and deletes study plans, and formats their one-line summary. Featured
 * plans enter at createNewFeaturedStudyPlan, which maps the featured type and plan type onto a
 * StudyPlan with an optional every-day schedule. It then hands a publication plan to
 * createNewStudyPlan, or turns the fetched section list into items through
 * createStudyPlanFromSections. createNewStudyPlan downloads the book first, and a fixed-date plan
 * switches to the section path if a section file exists for the book; otherwise the calculator
 * splits the book into days and the repository saves them. The other methods wrap repository
 * flows, build navigation routes and compose the reading-info text from resources.
 */
package org.valnoria.ldssa.util

import android.app.Application
import android.content.Context
import android.text.format.DateUtils

import co.touchlab.kermit.Logger

import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atTime
import kotlinx.datetime.plus
import kotlinx.datetime.toInstant
import kotlinx.datetime.todayIn

import org.valdaza.mobile.commons.date.DaysOfWeekUtil
import org.valnoria.ldssa.FeaturedStudyPlanServiceUtil
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.studyplan.dto.StudyPlanSectionDto
import org.valnoria.ldssa.shared.model.db.types.StudyPlanType
import org.valnoria.ldssa.shared.model.db.types.schedule.SelectedDaysOfWeek
import org.valnoria.ldssa.shared.model.db.userdata.UserDataDatabase
import org.valnoria.ldssa.shared.model.db.userdata.studyplan.StudyPlan
import org.valnoria.ldssa.shared.model.db.userdata.studyplanitem.StudyPlanItem
import org.valnoria.ldssa.shared.model.db.userdata.studyplanschedule.StudyPlanSchedule
import org.valnoria.ldssa.shared.model.domain.LocaleAndItemId
import org.valnoria.ldssa.shared.model.domain.ParagraphAid
import org.valnoria.ldssa.shared.model.domain.StudyPlanId
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.featuredstudyplan.FeaturedStudyPlan
import org.valnoria.ldssa.shared.model.domain.language.LanguageConst
import org.valnoria.ldssa.shared.model.domain.type.FeaturedStudyPlanType
import org.valnoria.ldssa.shared.model.domain.type.FeaturedType
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.shared.model.repository.ContentRepository
import org.valnoria.ldssa.shared.model.repository.StudyPlanRepository
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.ldssa.ux.studyplans.wizard.StudyPlanWizardRoute
import org.valnoria.ldssa.ux.content.item.ContentRoute
import org.valnoria.ldssa.shared.model.repository.deleteStudyPlanTransaction
import org.valnoria.ldssa.shared.model.db.userdata.studyplanlistitem.StudyPlanItemListItem
import org.valnoria.ldssa.shared.util.CitationUtil
import org.valnoria.ldssa.shared.util.studyplan.StudyPlanCalculator
import org.valnoria.ldssa.work.WorkScheduler

/**
 * Holds no state of its own; every method works through the injected database, repositories and
 * helpers, so callers may share one instance.
 */
class StudyPlanUtil(
    private val application: Application,
    private val citationUtil: CitationUtil,
    private val analyticsUtil: AnalyticsUtil,
    private val userDataDatabase: UserDataDatabase,
    private val catalogAssetsUtil: CatalogAssetsUtil,
    private val catalogRepository: CatalogRepository,
    private val contentRepository: ContentRepository,
    private val studyPlanCalculator: StudyPlanCalculator,
    private val featuredStudyPlanServiceUtil: FeaturedStudyPlanServiceUtil,
    private val studyPlanRepository: StudyPlanRepository,
    private val workScheduler: WorkScheduler,
    private val uriUtil: UriUtil,
) {

    /**
     * Returns the new plan's id, or null when the plan cannot be built. That happens when a
     * scripture plan's section list comes back empty, or when createNewStudyPlan returns null.
     * Throws for USER_DEFINED plans, for unsupported featured types or plan types, and for a
     * publication whose uri has no catalog item.
     */
    suspend fun createNewFeaturedStudyPlan(featuredStudyPlan: FeaturedStudyPlan): StudyPlanId? {
        val planType = featuredStudyPlan.planType
        val type = featuredStudyPlan.type
        val uri = featuredStudyPlan.uri

        if (planType == FeaturedStudyPlanType.USER_DEFINED) {
            throw IllegalArgumentException("createNewFeaturedStudyPlan(...) cannot handle USER_DEFINED plans.  Go through Study Plan Wizard")
        }

        val bookId: ItemId? = when (type) {
            FeaturedType.SCRIPTOGRAPHY -> null
            FeaturedType.PUBLICATION -> {
                // A uri with a leading "/content" is cut to what follows the first "content", so
                // "/content/some/book" becomes "/some/book" before the catalog lookup; other uris
                // pass unchanged.
                val normalizeUri = if (uri.startsWith("/content")) {
                    uri.substringAfter("content")
                } else {
                    uri
                }
                catalogRepository.getItemIdByUri(featuredStudyPlan.lang, normalizeUri, false)
                    ?: throw IllegalStateException("Could not find itemId for PUBLICATION featuredStudyPlan (lang: ${featuredStudyPlan.lang}  uri: ${uri})")
            }

            else -> throw IllegalStateException("Unsupported FeaturedType [$type]")
        }

        // Only these four featured plan types have a StudyPlanType; any other value throws before
        // anything is created or saved.
        val studyPlanType = when (planType) {
            FeaturedStudyPlanType.FIXED_DATE -> StudyPlanType.FIXED_DATE
            FeaturedStudyPlanType.END_DATE_SUBITEM -> StudyPlanType.END_DATE_SUBITEM
            FeaturedStudyPlanType.END_DATE_PARAGRAPH -> StudyPlanType.END_DATE_PARAGRAPH
            FeaturedStudyPlanType.CHECKLIST -> StudyPlanType.CHECKLIST
            else -> throw IllegalStateException("Cannot convert FeaturedStudyPlanType [$planType] to a StudyPlanType")
        }

        val studyPlan = StudyPlan(
            type = studyPlanType,
            categoryCode = featuredStudyPlan.categoryCode,
            locale = featuredStudyPlan.lang,
            bookId = bookId,
            name = featuredStudyPlan.title,
            imageAssetId = featuredStudyPlan.imageAssetId
        )
        val scheduleDurationDays: Int? = featuredStudyPlan.scheduleDurationDays
        val scheduleEndDate: LocalDate? = featuredStudyPlan.scheduleEndDate
        // An explicit end date wins over a duration; with neither, the plan has no schedule. Each
        // built schedule selects all seven days.
        studyPlan.schedule = when {
            scheduleEndDate != null -> {
                StudyPlanSchedule(
                    studyPlanId = studyPlan.id,
                    endDate = scheduleEndDate,
                    daysOfWeek = SelectedDaysOfWeek(
                        monday = true,
                        tuesday = true,
                        wednesday = true,
                        thursday = true,
                        friday = true,
                        saturday = true,
                        sunday = true
                    )
                )
            }

            scheduleDurationDays != null -> {
                // The end date counts calendar days from today in the device time zone, so a
                // duration of 30 ends 30 days after the day the plan is created.
                val endDate = Clock.System.todayIn(TimeZone.currentSystemDefault()).plus(scheduleDurationDays, DateTimeUnit.DAY)
                StudyPlanSchedule(
                    studyPlanId = studyPlan.id,
                    endDate = endDate,
                    daysOfWeek = SelectedDaysOfWeek(
                        monday = true,
                        tuesday = true,
                        wednesday = true,
                        thursday = true,
                        friday = true,
                        saturday = true,
                        sunday = true
                    )
                )
            }

            else -> null
        }

        // Publication plans go through createNewStudyPlan, which downloads the book and calculates
        // days. Every other type reaching here is SCRIPTOGRAPHY, whose items come from the
        // featured JSON at the plan's uri.
        return when (featuredStudyPlan.type) {
            FeaturedType.PUBLICATION -> createNewStudyPlan(studyPlan)

            else -> {
                val studyPlanSectionDtos = featuredStudyPlanServiceUtil.fetchStudyPlayByFeaturedJson(uri)
                if (studyPlanSectionDtos.isEmpty()) {
                    return null
                }

                createStudyPlanFromSections(studyPlan, studyPlanSectionDtos)
            }
        }
    }

    /**
     * Returns the saved plan's id, or null when the plan has no locale or its book cannot be
     * downloaded; nothing is saved in those cases. A fixed-date plan with a section file returns
     * through createStudyPlanFromSections instead, so for that path the annotation sync below is
     * not scheduled.
     */
    suspend fun createNewStudyPlan(studyPlan: StudyPlan): StudyPlanId? {
        if (studyPlan.type == StudyPlanType.END_DATE_SUBITEM) {
            // For end-date plan types, throws when the schedule or its end date is missing.
            if (studyPlan.schedule?.endDate == null || studyPlan.schedule?.daysOfWeek?.hasSelectedDays() == null) {
                throw IllegalArgumentException("END_DATE_SUBITEM requires startDate, endDate, daysOfWeek")
            }
        }
        if (studyPlan.type == StudyPlanType.END_DATE_PARAGRAPH) {
            if (studyPlan.schedule?.endDate == null || studyPlan.schedule?.daysOfWeek?.hasSelectedDays() == null) {
                throw IllegalArgumentException("END_DATE_PARAGRAPH requires startDate, endDate, daysOfWeek")
            }
        }

        // The missing-book check comes before the locale check, so a plan lacking both throws
        // rather than returning null.
        val bookId = studyPlan.bookId ?: throw IllegalArgumentException("Missing itemId")
        val locale = studyPlan.locale ?: return null

        val localeAndItemId = LocaleAndItemId(bookId, locale)
        // The book must be installed locally before its image, uri and structure can be read from
        // the content repository below.
        val currentLocaleItem = catalogAssetsUtil.installOrUpdateItemFull(localeAndItemId)
        if (!currentLocaleItem) {
            Logger.w { "Unable to download book for study plan creation [$bookId, $locale]" }
            return null
        }

        // Replace ImageRendition and AssetId with current item
        studyPlan.imageRenditions = contentRepository.getItemImageRenditions(bookId)
        studyPlan.imageAssetId = contentRepository.getItemImageAssetId(bookId)

        // A fixed-date plan first looks for a section file named after the book's uri plus
        // ".json", for example "/some/book.json". Only when that yields no sections does it fall
        // through to the day calculation.
        if (studyPlan.type == StudyPlanType.FIXED_DATE) {
            val itemUri = contentRepository.getItemUri(bookId).orEmpty()
            val featuredUri = "$itemUri.json"
            val studyPlanSectionDtos = featuredStudyPlanServiceUtil.fetchStudyPlayByFeaturedJson(featuredUri)
            if (studyPlanSectionDtos.isNotEmpty()) {
                return createStudyPlanFromSections(studyPlan, studyPlanSectionDtos)
            }
        }

        // Calculate study plan days
        val numberOfDays = studyPlanCalculator.calculateNumberOfDays(
            itemId = bookId,
            studyPlanType = studyPlan.type,
            startDate = studyPlan.schedule?.startDate ?: Clock.System.todayIn(TimeZone.currentSystemDefault()),
            endDate = studyPlan.schedule?.endDate ?: Clock.System.todayIn(TimeZone.currentSystemDefault()),
            selectedDaysOfWeek = studyPlan.schedule?.daysOfWeek
        )

        // Splits the book into per-day items using the day count just calculated for this plan
        // type.
        val days = studyPlanCalculator.calculateStudyPlanDays(bookId, studyPlan.type, numberOfDays)

        // Create study plan items and save
        // Analytics and the annotation sync run only after the plan and its items are saved.
        studyPlanRepository.saveNewStudyPlan(studyPlan, days)

        // Log analytics for the new study plan
        analyticsUtil.annotateAccessedItems(studyPlan)

        // schedule work to upload annotations
        workScheduler.scheduleAnnotationSync()

        return studyPlan.id
    }

    /**
     * Builds one item per reference in each section, saves them with the plan, and returns the
     * plan's id. References whose item cannot be found or downloaded, or whose nav item is
     * missing, are silently skipped, so a plan can be saved with fewer items than references, or
     * none.
     */
    suspend fun createStudyPlanFromSections(
        studyPlan: StudyPlan,
        studyPlanSectionDtos: List<StudyPlanSectionDto>,
    ): StudyPlanId {
        // The fallback locale is used only for lookups and downloads; the saved items keep the
        // plan's own locale, which may be null.
        val locale = studyPlan.locale ?: LanguageConst.FALLBACK_LOCALE

        val studyPlanItems = mutableListOf<StudyPlanItem>()

        // Create study plan items and save
        studyPlanSectionDtos.forEach { studyPlanSectionDto ->
            val startDate = studyPlanSectionDto.startDate
            val endDate = studyPlanSectionDto.endDate
            // The position is the reference's index within its own section. Positions restart at 0
            // in every section, and skipped references leave gaps: refs a, b, c with b unresolved
            // give positions 0 and 2.
            studyPlanSectionDto.refs.forEachIndexed { index, uri ->
                val itemIdSubitemId = uriUtil.findItemIdSubitemIdByUri(locale, uri)
                    ?: return@forEachIndexed
                val itemId = itemIdSubitemId.itemId
                val subitemId = itemIdSubitemId.subitemId
                val localeAndItemId = LocaleAndItemId(itemId, locale)
                val isLocaleInstalled = catalogAssetsUtil.installOrUpdateItemFull(localeAndItemId)
                if (!isLocaleInstalled) {
                    Logger.w { "Unable to download book for study plan section creation [${localeAndItemId.itemId}, ${localeAndItemId.locale}]" }
                    return@forEachIndexed
                }

                // if item does not exist after a refresh, move on
                val navItem = contentRepository.getNavItemBySubItemId(itemId, subitemId)
                    ?: return@forEachIndexed

                // Set default image rendition and asset id
                val itemImageAssetId = contentRepository.getItemImageAssetId(itemId)
                val itemImageRenditions = contentRepository.getItemImageRenditions(itemId)

                // get paragraphAids from the uri
                var paragraphAids: List<ParagraphAid> = uriUtil.findAidsByUri(
                    itemId = itemId,
                    subitemId = subitemId,
                    requestedUri = uri,
                    scriptureOnly = true,
                    aidsOrAllParagraphs = true,
                )
                // if no paragraph aids are found, select all paragraph aids
                if (paragraphAids.isEmpty()) {
                    // Falling back to every paragraph of the subitem means the item then spans
                    // from the subitem's first paragraph to its last.
                    paragraphAids = contentRepository.getAllParagraphMetadataBySubitemIds(
                        itemId,
                        listOf(subitemId)
                    )
                        .map { it.paragraphAid }
                }

                // Generate citation text or get default title from nav item
                val itemTitle = citationUtil.createCitationText(locale, itemId, subitemId, paragraphAids)
                    ?: navItem.internalTitle

                // Images prefer the nav item's own rendition and asset id, and fall back to the
                // whole item's.
                studyPlanItems.add(
                    StudyPlanItem(
                        studyPlanId = studyPlan.id,
                        locale = studyPlan.locale,
                        bookId = itemId,
                        docId = subitemId,
                        title = itemTitle,
                        subtitle = navItem.subtitle,
                        imageRenditions = navItem.imageRenditions ?: itemImageRenditions,
                        imageAssetId = navItem.imageAssetId ?: itemImageAssetId,
                        position = index,
                        startParagraphAid = paragraphAids.firstOrNull(),
                        endParagraphAid = paragraphAids.lastOrNull(),
                        sectionStartDate = startDate,
                        sectionEndDate = endDate,
                    )
                )
            }
        }

        // Saved through the local helper rather than the repository, and no annotation sync is
        // scheduled here.
        saveNewStudyPlan(studyPlan, studyPlanItems)

        // Log analytics for the new study plan
        analyticsUtil.annotateAccessedItems(studyPlan)

        return studyPlan.id
    }

    /**
     * Stores a new plan with its schedule, reminder and ready-made items, without scheduling the
     * annotation sync.
     */
    private suspend fun saveNewStudyPlan(studyPlan: StudyPlan, studyPlanItems: List<StudyPlanItem>) {
        // The count is read before the insert, so the widget check sees the number of plans that
        // existed before this one, such as 0 for the user's first plan. Reading it after the
        // insert would shift that value by one.
        val count = userDataDatabase.studyPlanDao().findCount()
        userDataDatabase.studyPlanDao().insert(studyPlan)
        studyPlan.schedule?.let { userDataDatabase.studyPlanScheduleDao().insert(it) }
        studyPlan.reminder?.let { userDataDatabase.studyPlanReminderDao().insert(it) }
        // Items are inserted one by one after the plan, schedule and reminder, with no enclosing
        // transaction in this method.
        studyPlanItems.forEach { userDataDatabase.studyPlanItemDao().insert(it) }
        studyPlanRepository.enableHomeStudyPlanWidgetIfNeeded(count)
    }

    /**
     * The time a new study plan reminder starts at, before the user picks one: 7:00, the default
     * of the daily prayer and study reminder.
     */
    fun getRecentStudyPlansFlow(limit: Int) = studyPlanRepository.getRecentStudyPlansFlow(limit)

    fun getStudyPlanCountFlow() = studyPlanRepository.getStudyPlanCountFlow()

    /**
     * The content screen at the study plan item's subitem, in the item's locale (else the plan's,
     * else the locale of the downloaded item). Throws when no locale is known.
     */
    suspend fun getStudyPlanItemRoute(studyPlanItemListItem: StudyPlanItemListItem): NavRoute {
        // The locale comes from the item first, then the plan, then the locale the content
        // repository reports for the downloaded book.
        val locale = studyPlanItemListItem.itemLocale
            ?: studyPlanItemListItem.planLocale
            ?: contentRepository.getLocale(studyPlanItemListItem.itemBookId)?.let { LocaleIso3(it) }
            ?: throw IllegalStateException("No locale for study plan item [${studyPlanItemListItem.itemId.value}]")
        return ContentRoute.createRoute(
            locale = locale,
            itemId = studyPlanItemListItem.itemBookId,
            initialSubitemId = studyPlanItemListItem.itemDocId,
            studyPlanItemId = studyPlanItemListItem.itemId,
        )
    }

    /**
     * The study plan wizard, opened on the plan to edit it.
     */
    fun getEditStudyPlanRoute(studyPlanId: StudyPlanId): NavRoute =
        NavRoute(StudyPlanWizardRoute.createRoute(studyPlanId = studyPlanId, editMode = true))

    /**
     * Deletes the plan with its items, schedule and reminders (a plan already on the server is
     * trashed so the sync removes it there), then resets the reminder alarms.
     */
    suspend fun deleteStudyPlan(studyPlanId: StudyPlanId) {
        // The reminder alarms are rescheduled after the delete so that alarms of the removed plan
        // are not kept.
        studyPlanRepository.deleteStudyPlanTransaction(studyPlanId)
        workScheduler.scheduleStudyPlanReminderAlarms()
    }

    fun getSuggestedAlarmTime(): LocalTime = LocalTime(7, 0)

    /**
     * Returns the summary text for the plan, or an empty string when no plan has that id.
     */
    suspend fun getStudyPlanReadingInfo(studyPlanId: StudyPlanId): String {
        val studyPlanListItem = userDataDatabase.studyPlanListDao().getStudyPlan(studyPlanId)
        return studyPlanListItem?.let {
            createStudyPlanReadingInfo(
                context = application,
                totalItems = it.totalItems,
                daysOfWeek = it.scheduleDaysOfWeek,
                scheduleEndDate = it.scheduleEndDate,
            )
        } ?: ""
    }

    companion object {

        @JvmStatic
        fun createStudyPlanReadingInfo(context: Context, totalItems: Int, daysOfWeek: SelectedDaysOfWeek?, scheduleEndDate: LocalDate?): String {
            val resources = context.resources
            return buildString {
                append(resources.getQuantityString(R.plurals.num_items, totalItems, totalItems))
                if (daysOfWeek != null) {
                    append(" |")
                    // All seven flags must be true for the daily wording; six selected days still
                    // list six letters.
                    if (daysOfWeek.monday && daysOfWeek.tuesday && daysOfWeek.wednesday && daysOfWeek.thursday && daysOfWeek.friday && daysOfWeek.saturday && daysOfWeek.sunday) {
                        append(" ")
                        append(resources.getString(R.string.study_plan_daily))
                    } else {
                        if (daysOfWeek.monday) {
                            append(" ")
                            append(DaysOfWeekUtil.getDayOfWeekSingleLetter(DayOfWeek.MONDAY))
                        }
                        if (daysOfWeek.tuesday) {
                            append(" ")
                            append(DaysOfWeekUtil.getDayOfWeekSingleLetter(DayOfWeek.TUESDAY))
                        }
                        if (daysOfWeek.wednesday) {
                            append(" ")
                            append(DaysOfWeekUtil.getDayOfWeekSingleLetter(DayOfWeek.WEDNESDAY))
                        }
                        if (daysOfWeek.thursday) {
                            append(" ")
                            append(DaysOfWeekUtil.getDayOfWeekSingleLetter(DayOfWeek.THURSDAY))
                        }
                        if (daysOfWeek.friday) {
                            append(" ")
                            append(DaysOfWeekUtil.getDayOfWeekSingleLetter(DayOfWeek.FRIDAY))
                        }
                        if (daysOfWeek.saturday) {
                            append(" ")
                            append(DaysOfWeekUtil.getDayOfWeekSingleLetter(DayOfWeek.SATURDAY))
                        }
                        if (daysOfWeek.sunday) {
                            append(" ")
                            append(DaysOfWeekUtil.getDayOfWeekSingleLetter(DayOfWeek.SUNDAY))
                        }
                    }
                }
                if (scheduleEndDate != null) {
                    append(" | ")
                    append(
                        DateUtils.formatDateTime(
                            context,
                            scheduleEndDate.atTime(0, 0, 0, 0).toInstant(TimeZone.currentSystemDefault()).toEpochMilliseconds(),
                            DateUtils.FORMAT_SHOW_DATE
                        )
                    )
                }
            }
        }
    }
}
