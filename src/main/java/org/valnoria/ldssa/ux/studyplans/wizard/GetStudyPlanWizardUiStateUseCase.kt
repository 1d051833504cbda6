/*
 * Keeps the study-plan wizard's state in one set of mutable flows and hands them to the screen,
 * together with callbacks, as a StudyPlanWizardUiState. invoke chooses the opening step. For an
 * existing plan it starts loadStudyPlan in a coroutine, so the flows show their defaults until the
 * load fills them. The callbacks are small objects that pick their action by index; they write the
 * flows and then rerun the validation and summary helpers here, which read those same flows.
 * saveStudyPlan turns the flows back into a StudyPlan with an optional schedule and reminder, and
 * Finish pops the wizard only after that save succeeds.
 */
package org.valnoria.ldssa.ux.studyplans.wizard

import android.app.Application
import android.content.Context
import android.text.format.DateUtils

import kotlin.time.Clock
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atDate
import kotlinx.datetime.atTime
import kotlinx.datetime.plus
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import kotlinx.datetime.todayIn

import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.repository.ScreensRepository
import org.valnoria.ldssa.shared.model.db.types.StudyPlanType
import org.valnoria.ldssa.shared.model.db.types.schedule.SelectedDaysOfWeek
import org.valnoria.ldssa.shared.model.db.userdata.studyplan.StudyPlan
import org.valnoria.ldssa.shared.model.db.userdata.studyplanreminder.StudyPlanReminder
import org.valnoria.ldssa.shared.model.db.userdata.studyplanschedule.StudyPlanSchedule
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.StudyPlanId
import org.valnoria.ldssa.shared.model.domain.StudyPlanReminderId
import org.valnoria.ldssa.shared.model.domain.StudyPlanScheduleId
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.shared.model.repository.ContentRepository
import org.valnoria.ldssa.shared.model.repository.StudyPlanRepository
import org.valnoria.ldssa.shared.util.studyplan.StudyPlanCalculator
import org.valnoria.ldssa.util.CatalogAssetsUtil
import org.valnoria.ldssa.util.StudyPlanUtil
import androidx.compose.ui.res.stringResource
import org.valnoria.ldssa.ui.type.CatalogBrowserModeType
import org.valnoria.ldssa.ux.catalog.browsecompose.search.CatalogBrowserComposeSearchRoute
import org.valnoria.mobile.navigation.NavAction
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.ui.compose.material3.dialog.showMessageDialog
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

/**
 * One instance keeps its state across invoke calls: each call reuses and overwrites the same flows
 * rather than creating new ones.
 */
class GetStudyPlanWizardUiStateUseCase(
    val application: Application,
    val studyPlanRepository: StudyPlanRepository,
    val studyPlanUtil: StudyPlanUtil,
    val catalogRepository: CatalogRepository,
    val contentRepository: ContentRepository,
    val screensRepository: ScreensRepository,
    val studyPlanCalculator: StudyPlanCalculator,
    val catalogAssetsUtil: CatalogAssetsUtil,
) {

    /**
     * Holds at most one dialog at a time, and null means no dialog. The pickers and the title
     * check set it, and every dismiss callback clears it.
     */
    val dialogUiStateFlow = MutableStateFlow<DialogUiState<*>?>(null)

    /**
     * Starts on the schedule step. invoke resets it from editMode and showReminder, and the
     * callbacks move it between steps.
     */
    val currentStepFlow = MutableStateFlow(StudyPlanWizardStepType.SCHEDULE)

    /**
     * Stays a blank StudyPlan until loadStudyPlan replaces it. saveStudyPlan reads its id, type
     * and existing schedule and reminder ids, and recalculateStudyPlan works on it.
     */
    var studyPlan: StudyPlan = StudyPlan()

    val showReminderFlow = MutableStateFlow(false)

    /**
     * Holds the language as an ISO3 string, wrapped in LocaleIso3 when choosing content and when
     * saving. While it is null, selectContent falls back to the last screen's language.
     */
    val localeFlow = MutableStateFlow<String?>(null)

    /**
     * Null until content is picked. While it is null, the reminder back callback leaves the wizard
     * instead of stepping back.
     */
    val itemIdFlow = MutableStateFlow<ItemId?>(null)

    val studyPlanIdFlow = MutableStateFlow<StudyPlanId?>(null)

    /**
     * True whenever invoke received a plan id; saveStudyPlan then updates the plan instead of
     * creating one.
     */
    val isStudyPlanEditingFlow = MutableStateFlow(false)

    val studyPlanHasItemIdFlow = MutableStateFlow(!studyPlan.bookId?.value.isNullOrBlank())

    val welcomeSelectedContentTitleFlow = MutableStateFlow("")

    val scheduleEnabledFlow = MutableStateFlow(false)

    val scheduleCanBeShownFlow = MutableStateFlow(false)

    /**
     * Both this flow and the next start true; loadStudyPlan turns them off for a stored plan.
     */
    val scheduleAllowStartDateChangesFlow = MutableStateFlow(true)

    val scheduleAllowScheduleEnabledChangesFlow = MutableStateFlow(true)

    val scheduleDaySelectionFlow = MutableStateFlow(SelectedDaysOfWeek())

    /**
     * Set to today in the device time zone at the moment this object is built.
     */
    val scheduleStartDateFlow = MutableStateFlow<LocalDate?>(Clock.System.todayIn(TimeZone.currentSystemDefault()))

    /**
     * Cleared each time the start-date picker opens.
     */
    val scheduleStartDateErrorFlow = MutableStateFlow<Int?>(null)

    val scheduleEndDateFlow = MutableStateFlow<LocalDate?>(DEFAULT_SCHEDULE_END_DATE)

    /**
     * Cleared each time the end-date picker opens.
     */
    val scheduleEndDateErrorFlow = MutableStateFlow<Int?>(null)

    val scheduleAllowSplitChaptersFlow = MutableStateFlow(false)

    val scheduleEstimateFlow = MutableStateFlow<Int?>(0)

    /**
     * Recomputed by validateScheduleNext after each change to the schedule.
     */
    val scheduleNextEnabledFlow = MutableStateFlow(false)

    /**
     * Starts false, because showReminderFlow is still false when this initializer runs. The
     * showReminder passed to invoke later does not change it.
     */
    val reminderEnabledFlow = MutableStateFlow(showReminderFlow.value)

    /**
     * Also serves as the fallback when the time picker confirms without a time.
     */
    val reminderTimeFlow = MutableStateFlow(studyPlanUtil.getSuggestedAlarmTime())

    val reminderDaySelectionFlow = MutableStateFlow(SelectedDaysOfWeek())

    /**
     * loadStudyPlan and the loadReminder callback build it from the schedule's selected days.
     */
    val reminderSummaryFlow = MutableStateFlow("")

    val reminderNextEnabledFlow = MutableStateFlow(false)

    val summaryTitleFlow = MutableStateFlow("")

    val summarySchedulePrimaryFlow = MutableStateFlow("")

    val summaryScheduleSecondaryFlow = MutableStateFlow("")

    val summaryReminderPrimaryFlow = MutableStateFlow("")

    val summaryReminderSecondaryFlow = MutableStateFlow("")

    /**
     * This flow and the two count flows are filled from the repository for a loaded plan and after
     * a recalculation. For a new plan they stay false and 0.
     */
    val isOffScheduleFlow = MutableStateFlow<Boolean>(false)

    val summaryDaysMissedFlow = MutableStateFlow<Int?>(0)

    val summaryDaysAheadFlow = MutableStateFlow<Int?>(0)

    /**
     * Builds the screen's state on these flows. Callbacks that do work run on [scope] and leave
     * the wizard through [navigate]. An existing plan ([studyPlanId]) is loaded into the flows;
     * edit mode opens on the summary, [showReminder] on the reminder step.
     */
    operator fun invoke(
        scope: CoroutineScope,
        navigate: (NavAction) -> Unit,
        studyPlanId: StudyPlanId?,
        showReminder: Boolean,
        editMode: Boolean,
    ): StudyPlanWizardUiState {
        studyPlanIdFlow.value = studyPlanId
        // A non-null id alone makes this an edit of a stored plan, whatever editMode says.
        isStudyPlanEditingFlow.value = studyPlanId != null
        showReminderFlow.value = showReminder
        // editMode takes precedence: a call with both editMode and showReminder set opens on the
        // summary.
        currentStepFlow.value = when {
            editMode -> StudyPlanWizardStepType.SUMMARY
            showReminder -> StudyPlanWizardStepType.REMINDER
            else -> StudyPlanWizardStepType.SCHEDULE
        }
        // The load runs in the background, so the state returned below first shows defaults and
        // fills in when the load finishes. An unknown id leaves the defaults in place.
        studyPlanId?.let { scope.launch { loadStudyPlan(it) } }

        // Each callback object picks its action by index. For example, Lambda2 index 4 validates
        // Next on the schedule step, and Lambda2 index 5 opens the start picker, whose confirm is
        // Lambda8 index 8. Lambda5 index 0 stores a new end date.
        return StudyPlanWizardUiState(
            dialogUiStateFlow = dialogUiStateFlow,
            currentStepFlow = currentStepFlow,
            showReminderFlow = showReminderFlow,
            localeFlow = localeFlow,
            itemIdFlow = itemIdFlow,
            studyPlanIdFlow = studyPlanIdFlow,
            isStudyPlanEditingFlow = isStudyPlanEditingFlow,
            studyPlanHasItemIdFlow = studyPlanHasItemIdFlow,
            editMode = editMode,
            welcomeSelectedContentTitleFlow = welcomeSelectedContentTitleFlow,
            scheduleEnabledFlow = scheduleEnabledFlow,
            scheduleCanBeShownFlow = scheduleCanBeShownFlow,
            scheduleAllowStartDateChangesFlow = scheduleAllowStartDateChangesFlow,
            scheduleAllowScheduleEnabledChangesFlow = scheduleAllowScheduleEnabledChangesFlow,
            scheduleDaySelectionFlow = scheduleDaySelectionFlow,
            scheduleStartDateFlow = scheduleStartDateFlow,
            scheduleStartDateErrorFlow = scheduleStartDateErrorFlow,
            scheduleEndDateFlow = scheduleEndDateFlow,
            scheduleEndDateErrorFlow = scheduleEndDateErrorFlow,
            scheduleAllowSplitChaptersFlow = scheduleAllowSplitChaptersFlow,
            scheduleEstimateFlow = scheduleEstimateFlow,
            scheduleNextEnabledFlow = scheduleNextEnabledFlow,
            reminderEnabledFlow = reminderEnabledFlow,
            reminderTimeFlow = reminderTimeFlow,
            reminderDaySelectionFlow = reminderDaySelectionFlow,
            reminderSummaryFlow = reminderSummaryFlow,
            reminderNextEnabledFlow = reminderNextEnabledFlow,
            summaryTitleFlow = summaryTitleFlow,
            summarySchedulePrimaryFlow = summarySchedulePrimaryFlow,
            summaryScheduleSecondaryFlow = summaryScheduleSecondaryFlow,
            summaryReminderPrimaryFlow = summaryReminderPrimaryFlow,
            summaryReminderSecondaryFlow = summaryReminderSecondaryFlow,
            summaryIsOffScheduleFlow = isOffScheduleFlow,
            summaryDaysMissedFlow = summaryDaysMissedFlow,
            summaryDaysAheadFlow = summaryDaysAheadFlow,
            onSelectContentClick = { scope.launch { selectContent(navigate) } },
            loadSchedule = GetStudyPlanWizardUiStateUseCaseLambda2(this, 4),
            setScheduleEnabled = GetStudyPlanWizardUiStateUseCaseLambda5(this, scope, 2),
            scheduleSwitchCheckedChanged = GetStudyPlanWizardUiStateUseCaseLambda5(this, scope, 3),
            scheduleDaysChanged = GetStudyPlanWizardUiStateUseCaseLambda5(this, scope, 4),
            onScheduleStartDateClick = GetStudyPlanWizardUiStateUseCaseLambda2(this, 5),
            onScheduleEndDateClick = GetStudyPlanWizardUiStateUseCaseLambda2(this, 6),
            onScheduleStartDateChanged = GetStudyPlanWizardUiStateUseCaseLambda5(this, scope, 5),
            onScheduleEndDateChanged = GetStudyPlanWizardUiStateUseCaseLambda5(this, scope, 0),
            scheduleAllowSplitChaptersClick = GetStudyPlanWizardUiStateUseCaseLambda5(this, scope, 6),
            loadReminder = GetStudyPlanWizardUiStateUseCaseLambda2(this, 14),
            setReminderEnabled = GetStudyPlanWizardUiStateUseCaseLambda8(this, 9),
            reminderSwitchCheckedChanged = GetStudyPlanWizardUiStateUseCaseLambda8(this, 0),
            reminderDaysChanged = GetStudyPlanWizardUiStateUseCaseLambda8(this, 1),
            onReminderTimeClick = GetStudyPlanWizardUiStateUseCaseLambda2(this, 1),
            loadSummary = GetStudyPlanWizardUiStateUseCaseLambda2(this, 2),
            onSummaryTitleChanged = GetStudyPlanWizardUiStateUseCaseLambda8(this, 2),
            summaryScheduleSwitchClick = GetStudyPlanWizardUiStateUseCaseLambda5(this, scope, 1),
            summaryReminderSwitchClick = GetStudyPlanWizardUiStateUseCaseLambda8(this, 3),
            summaryRecalculateClick = { scope.launch { recalculateStudyPlan() } },
            onReminderBackClick = GetStudyPlanWizardUiStateUseCaseLambda17(this, scope, navigate, 1),
            onNavigateToStep = GetStudyPlanWizardUiStateUseCaseLambda8(this, 4),
            onFinishClick = {
                scope.launch {
                    // A plan needs a name: without one the title-missing dialog shows and the wizard
                    // stays open. The wizard closes only once the plan is stored.
                    if (summaryTitleFlow.value.isBlank()) {
                        dialogUiStateFlow.showMessageDialog(
                            title = { stringResource(R.string.study_plan_wizard_summary_title_validation_failed_title) },
                            text = { stringResource(R.string.study_plan_wizard_summary_title_validation_failed) },
                            dismissButtonText = null,
                        )
                    } else if (saveStudyPlan()) navigate(NavAction.Pop())
                }
            },
            onCloseWizardClick = GetStudyPlanWizardUiStateUseCaseLambda17(this, scope, navigate, 0),
            saveReminderTime = GetStudyPlanWizardUiStateUseCaseLambda8(this, 5),
        )
    }

    /**
     * Opens the catalog to choose the plan's content, in the wizard's language (else the last
     * screen's); the chosen item comes back to the wizard's route. Nothing opens when the language
     * has no root collection.
     */
    private suspend fun selectContent(navigate: (NavAction) -> Unit) {
        // The language comes from the wizard first, then from the last visible screen. With
        // neither, the method returns without navigating.
        val locale = localeFlow.value?.let { LocaleIso3(it) } ?: screensRepository.getLastVisibleScreenLocaleOrFallback() ?: return
        val rootCollectionId = catalogRepository.getRootCollectionId(locale) ?: return
        navigate(
            NavAction.Navigate(NavRoute(CatalogBrowserComposeSearchRoute.createRoute(
                StudyPlanWizardRoute.routeDefinition,
                rootCollectionId,
                locale,
                null,
                CatalogBrowserModeType.CATALOG_ITEM_SELECTION,
            ))),
        )
    }

    /**
     * Stores the plan as the wizard's flows describe it: an edited plan is updated, a new one is
     * created for the chosen content. Returns whether it was stored.
     */
    @OptIn(ExperimentalUuidApi::class)
    internal suspend fun saveStudyPlan(): Boolean {
        // One value of today is used for every fallback below, so the schedule and the reminder
        // agree on the start date.
        val today = Clock.System.todayIn(TimeZone.currentSystemDefault())
        val plan = studyPlan.copy(name = summaryTitleFlow.value)
        // The locale and the content overwrite the plan only when they are set, so an edited plan
        // otherwise keeps its stored values.
        localeFlow.value?.let { plan.locale = LocaleIso3(it) }
        itemIdFlow.value?.let { plan.bookId = it }
        if (scheduleEnabledFlow.value) {
            // Reusing the loaded schedule's id keeps the same schedule record on edit, while a new
            // plan gets a random id. A null start date falls back to today; a null end date is
            // stored as null.
            plan.schedule = StudyPlanSchedule(
                id = studyPlan.schedule?.id ?: StudyPlanScheduleId(Uuid.random().toString()),
                studyPlanId = plan.id,
                startDate = scheduleStartDateFlow.value ?: today,
                endDate = scheduleEndDateFlow.value,
                daysOfWeek = getScheduleSelectedDaysOfWeek(),
            )
            // A FIXED_DATE plan keeps its type. Any other plan becomes END_DATE_PARAGRAPH when
            // chapters may split, and END_DATE_SUBITEM otherwise.
            if (plan.type != StudyPlanType.FIXED_DATE) {
                plan.type = if (scheduleAllowSplitChaptersFlow.value) StudyPlanType.END_DATE_PARAGRAPH else StudyPlanType.END_DATE_SUBITEM
            }
        } else {
            // Without a schedule, a plan that isn't FIXED_DATE becomes a CHECKLIST.
            plan.schedule = null
            if (plan.type != StudyPlanType.FIXED_DATE) plan.type = StudyPlanType.CHECKLIST
        }
        // With a schedule the reminder follows the schedule's days.
        plan.reminder = if (reminderEnabledFlow.value || studyPlan.reminder != null) {
            // A reminder the plan already had is kept even when switched off, stored with enabled
            // false; the reminder is null only when there was none and none is enabled. For
            // example, switching off an edited plan's reminder stores a record with the same id
            // and enabled false.
            StudyPlanReminder(
                id = studyPlan.reminder?.id ?: StudyPlanReminderId(Uuid.random().toString()),
                studyPlanId = plan.id,
                enabled = reminderEnabledFlow.value,
                startDate = plan.schedule?.startDate ?: today,
                time = reminderTimeFlow.value,
                daysOfWeek = if (scheduleEnabledFlow.value) getScheduleSelectedDaysOfWeek() else reminderDaySelectionFlow.value,
            )
        } else {
            null
        }

        // The edit path reports success as soon as the repository call returns. The create path
        // reports whether createNewStudyPlan returned a non-null result.
        return if (isStudyPlanEditingFlow.value) {
            studyPlanRepository.saveStudyPlan(plan, false)
            true
        } else {
            // A new plan's reminder is armed at once (saveReminder), as an edited plan's is.
            (studyPlanUtil.createNewStudyPlan(plan) != null).also { created -> if (created) plan.reminder?.let { studyPlanRepository.saveReminder(it) } }
        }
    }

    /**
     * Spreads an off-schedule plan's remaining items again from today, then refreshes the
     * off-schedule state and counts.
     */
    private suspend fun recalculateStudyPlan() {
        // One value of today serves the recalculation and all three queries, so the counts
        // describe the same day.
        val today = Clock.System.todayIn(TimeZone.currentSystemDefault())
        // Works on studyPlan as loaded; for a plan that was never loaded, that is the blank
        // default.
        studyPlanRepository.recalculateStudyPlan(studyPlan, today)
        isOffScheduleFlow.value = studyPlanRepository.isOffSchedule(studyPlan.id, today)
        summaryDaysMissedFlow.value = studyPlanRepository.getNumberDaysMissed(studyPlan.id, today)
        summaryDaysAheadFlow.value = studyPlanRepository.getNumberDaysAhead(studyPlan.id, today)
    }

    /**
     * Copies a stored plan into the flows. The schedule and reminder flows are set first because
     * loadSummarySchedule, loadSummaryReminder and updateScheduleCanBeShown read them afterwards.
     */
    private suspend fun loadStudyPlan(studyPlanId: StudyPlanId) {
        // An unknown id returns here and leaves every flow at its default.
        this.studyPlan = studyPlanRepository.getStudyPlanLite(studyPlanId) ?: return

        // A stored plan cannot have its schedule switched on or off, and its start date stays
        // editable only until the plan has started.
        scheduleAllowScheduleEnabledChangesFlow.value = false
        scheduleAllowStartDateChangesFlow.value = !studyPlanRepository.isStudyPlanStarted(studyPlanId)

        studyPlan.schedule?.let { schedule ->
            scheduleEnabledFlow.value = true
            scheduleStartDateFlow.value = schedule.startDate
            scheduleEndDateFlow.value = schedule.endDate
            // The seven day flags are copied one by one into a new SelectedDaysOfWeek.
            scheduleDaySelectionFlow.value = schedule.daysOfWeek.run {
                SelectedDaysOfWeek(
                    monday = monday,
                    tuesday = tuesday,
                    wednesday = wednesday,
                    thursday = thursday,
                    friday = friday,
                    saturday = saturday,
                    sunday = sunday
                )
            }
            // Split chapters shows as on only for END_DATE_PARAGRAPH, the type saveStudyPlan
            // chooses when splitting is allowed.
            scheduleAllowSplitChaptersFlow.value = studyPlan.type == StudyPlanType.END_DATE_PARAGRAPH
        }

        studyPlan.reminder?.let { reminder ->
            reminderEnabledFlow.value = reminder.enabled
            reminderTimeFlow.value = reminder.time
            reminderDaySelectionFlow.value = reminder.daysOfWeek.run {
                SelectedDaysOfWeek(
                    monday = monday,
                    tuesday = tuesday,
                    wednesday = wednesday,
                    thursday = thursday,
                    friday = friday,
                    saturday = saturday,
                    sunday = sunday
                )
            }
            // The reminder summary is built from the schedule's selected days.
            reminderSummaryFlow.value = scheduleDaySelectionFlow.value.toUiString(application, " ")
        }

        summaryTitleFlow.value = studyPlan.name
        loadSummarySchedule()
        loadSummaryReminder()
        updateScheduleCanBeShown()

        // Each of these three queries reads today again.
        isOffScheduleFlow.value = studyPlanRepository.isOffSchedule(studyPlan.id, Clock.System.todayIn(TimeZone.currentSystemDefault()))
        summaryDaysMissedFlow.value = studyPlanRepository.getNumberDaysMissed(studyPlan.id, Clock.System.todayIn(TimeZone.currentSystemDefault()))
        summaryDaysAheadFlow.value = studyPlanRepository.getNumberDaysAhead(studyPlan.id, Clock.System.todayIn(TimeZone.currentSystemDefault()))
    }

    /**
     * Builds a fresh SelectedDaysOfWeek from the schedule step's seven flags. saveStudyPlan uses
     * it for the schedule and, while a schedule is on, for the reminder as well.
     */
    fun getScheduleSelectedDaysOfWeek(): SelectedDaysOfWeek =
        SelectedDaysOfWeek(
            monday = scheduleDaySelectionFlow.value.monday,
            tuesday = scheduleDaySelectionFlow.value.tuesday,
            wednesday = scheduleDaySelectionFlow.value.wednesday,
            thursday = scheduleDaySelectionFlow.value.thursday,
            friday = scheduleDaySelectionFlow.value.friday,
            saturday = scheduleDaySelectionFlow.value.saturday,
            sunday = scheduleDaySelectionFlow.value.sunday
        )

    /**
     * Fills the summary's reminder row: a fixed label, then either the no-reminder text or the
     * reminder time followed by its days.
     */
    fun loadSummaryReminder() {
        val context: Context = application
        val resources = context.resources

        summaryReminderPrimaryFlow.value = resources.getString(R.string.reminder)

        if (!reminderEnabledFlow.value) {
            summaryReminderSecondaryFlow.value = resources.getString(R.string.no_reminder)
        } else {
            summaryReminderSecondaryFlow.value = buildString {
                // The time is placed on today's date in the device zone only to get an instant
                // that DateUtils can format; only the time is shown.
                val nextReminder = reminderTimeFlow.value.atDate(Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date)
                val nextReminderEpochMillis = nextReminder.toInstant(TimeZone.currentSystemDefault()).toEpochMilliseconds()
                // An instant that is not positive, meaning before the epoch, skips the time and
                // its trailing space.
                if (nextReminderEpochMillis > 0) {
                    append(DateUtils.formatDateTime(context, nextReminderEpochMillis, DateUtils.FORMAT_SHOW_TIME))
                    append(" ")
                }
                // While a schedule is on, the reminder's days are the schedule's days, as in
                // saveStudyPlan.
                if (scheduleEnabledFlow.value) {
                    append(scheduleDaySelectionFlow.value.toUiString(context, " "))
                } else {
                    append(reminderDaySelectionFlow.value.toUiString(context, " "))
                }
            }
        }
    }

    /**
     * Fills the summary's schedule row. When a schedule is on, the second line reads the days, a
     * space, "| ", and then the date range.
     */
    fun loadSummarySchedule() {
        val context: Context = application
        val resources = context.resources

        summarySchedulePrimaryFlow.value = resources.getString(R.string.schedule)

        if (!scheduleEnabledFlow.value) {
            summaryScheduleSecondaryFlow.value = resources.getString(R.string.no_schedule)
        } else {
            summaryScheduleSecondaryFlow.value = buildString {
                append(scheduleDaySelectionFlow.value.toUiString(context, " "))
                append(" ")
                // The space appended just above makes the builder non-empty, so the separator is
                // always appended here.
                if (isNotEmpty()) {
                    append("|")
                    append(" ")
                }
                // Each date is taken at midnight in the device zone, and a null date becomes 0.
                val startDateEpochMillis = scheduleStartDateFlow.value?.atTime(0, 0, 0)?.toInstant(TimeZone.currentSystemDefault())?.toEpochMilliseconds() ?: 0L

                val endDateEpochMillis = scheduleEndDateFlow.value?.atTime(0, 0, 0)?.toInstant(TimeZone.currentSystemDefault())?.toEpochMilliseconds() ?: 0L

                // The date range is left out unless both dates are set and fall after the epoch.
                if (startDateEpochMillis > 0L && endDateEpochMillis > 0L) {
                    append(DateUtils.formatDateRange(context, startDateEpochMillis, endDateEpochMillis, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR))
                }
            }
        }
    }

    /**
     * Stores the switch, then rechecks Next and refreshes the estimate.
     */
    fun scheduleSwitchCheckedChanged(scope: CoroutineScope, isChecked: Boolean) {
        scheduleEnabledFlow.value = isChecked
        validateScheduleNext()
        updateScheduleEstimate(scope)
    }

    /**
     * Stores the switch, then rechecks Next on the reminder step.
     */
    fun setReminderEnabled(isChecked: Boolean) {
        reminderEnabledFlow.value = isChecked
        validateReminderNext()
    }

    /**
     * Reduces to: the type is not FIXED_DATE and (schedule changes are allowed or the schedule is
     * on). A loaded plan without a schedule therefore hides the step, while a fresh wizard shows
     * it unless the plan type is FIXED_DATE.
     */
    fun updateScheduleCanBeShown() {
        scheduleCanBeShownFlow.value = studyPlan.type != StudyPlanType.FIXED_DATE && (scheduleAllowScheduleEnabledChangesFlow.value || (!scheduleAllowScheduleEnabledChangesFlow.value && scheduleEnabledFlow.value))
    }

    fun updateScheduleEstimate(scope: CoroutineScope) {
        scope.launch {
            scheduleEstimateFlow.value = 0
        }
    }

    /**
     * Next is allowed when the reminder is off, when a schedule supplies the days, or when at
     * least one reminder day is picked.
     */
    fun validateReminderNext() {
        reminderNextEnabledFlow.value = !reminderEnabledFlow.value || scheduleEnabledFlow.value || reminderDaySelectionFlow.value.hasSelectedDays()
    }

    /**
     * With the schedule off, Next is always enabled. A null end date disables it, and so does an
     * end date that is not strictly after the start: a start and end on the same day gives false.
     */
    fun validateScheduleNext() {
        // With a schedule, an end date after the start date is required
        scheduleNextEnabledFlow.value = (!scheduleEnabledFlow.value) || (scheduleEnabledFlow.value && scheduleDaySelectionFlow.value.hasSelectedDays() && scheduleEndDateFlow.value?.let { scheduleStartDateFlow.value!! < it } ?: false)
    }

    companion object {
        /**
         * Being lazy, the value is computed on first use and then stays fixed for the life of the
         * process; it does not move with the date. It equals that first day plus
         * BooksChaptersDefaultScheduleTimeLengthDays days.
         */
        val DEFAULT_SCHEDULE_END_DATE: LocalDate by lazy {
            Clock.System
                .todayIn(TimeZone.currentSystemDefault())
                .plus(AddStudyPlanWizardUiState.BooksChaptersDefaultScheduleTimeLengthDays.toLong(), DateTimeUnit.DAY)
        }
    }
}
