/*
 * Backs the study plans list of one locale: it exposes a single UI state object built from private
 * state flows, the active-plans flow and callbacks the screen invokes. Refresh, scroll, open,
 * menu, reminder toggle and reorder events enter through those callbacks. The dialog, refreshing
 * and scroll flows are written only here and read by the screen through the state object. Plan
 * changes and deletions run in the external scope on the IO dispatcher, while the refresh runs in
 * viewModelScope. Edit, delete and opening a plan lead to navigation or a confirmation dialog.
 */
package org.valnoria.ldssa.ux.studyplans.plans.mystudyplans

import androidx.compose.ui.res.stringResource
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.repository.deleteStudyPlanTransaction
import org.valnoria.ldssa.ux.studyplans.wizard.StudyPlanWizardRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.ui.compose.material3.dialog.showMessageDialog
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import org.valnoria.ldssa.util.stateInDefault
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.valdaza.mobile.analytics.AnalyticEvent
import org.valdaza.mobile.analytics.AnalyticsScopeLevel
import org.valnoria.ldssa.shared.analytics.Analytics
import org.valnoria.ldssa.shared.model.db.userdata.studyplanlistitem.StudyPlanListItem
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.StudyPlanId
import org.valnoria.ldssa.shared.model.domain.StudyPlanPosition
import org.valnoria.ldssa.shared.model.repository.StudyPlanRepository
import org.valnoria.ldssa.ui.notification.SystemAlarmReminderUtils
import org.valnoria.ldssa.util.ComeFollowMeUtil
import org.valnoria.ldssa.util.ScrollPosition
import org.valnoria.ldssa.util.StudyPlanUiUtil
import org.valnoria.ldssa.ux.studyplans.items.StudyPlanItemsRoute
import org.valnoria.ldssa.ux.studyplans.plans.StudyPlansViewModel
import org.valnoria.ldssa.work.WorkScheduler
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.dismissDialog
import org.valnoria.ldssa.ext.requireLocale

/**
 * Navigation is delegated to a ViewModelNavImpl, so navigate calls below are handled by that
 * delegate.
 */
class MyStudyPlansChildViewModel(
    private val analytics: Analytics,
    private val studyPlanRepository: StudyPlanRepository,
    studyPlanUiUtil: StudyPlanUiUtil,
    private val comeFollowMeUtil: ComeFollowMeUtil,
    private val systemAlarmReminderUtils: SystemAlarmReminderUtils,
    scheduler: WorkScheduler,
    iODispatcher: CoroutineDispatcher,
    externalScope: CoroutineScope,
    savedStateHandle: SavedStateHandle,
) : ViewModel(),
    ViewModelNav by ViewModelNavImpl() {
    /**
     * Kept as a property because the refresh and delete callbacks both schedule work through it.
     */
    private val workScheduler: WorkScheduler = scheduler
    private val ioDispatcher: CoroutineDispatcher = iODispatcher
    /**
     * Longer-lived than viewModelScope; work launched here keeps running after this view model is
     * cleared.
     */
    private val appScope: CoroutineScope = externalScope

    private val locale: LocaleIso3 = savedStateHandle.requireLocale("locale")

    /**
     * Null while no dialog is shown; showMessageDialog fills it, and both dialog buttons clear it
     * through dismissDialog.
     */
    private val dialogUiStateFlow = MutableStateFlow<DialogUiState<*>?>(null)
    private val refreshingFlow = MutableStateFlow(false)
    /**
     * Starts at the top, (0, 0), and is replaced by each position the screen reports, so the list
     * can be restored from here.
     */
    private val scrollPositionFlow = MutableStateFlow(ScrollPosition(0, 0))

    /**
     * The plan list starts as null until the active-plans flow first emits, which lets the screen
     * tell loading apart from an empty list. Each emission is copied into an immutable list. The
     * lambdas after the flows are the screen's event callbacks, in constructor order.
     */
    val uiState = MyStudyPlansChildUiState(
        dialogUiStateFlow,
        refreshingFlow,
        scrollPositionFlow,
        studyPlanUiUtil.getAllActivePlansFlow()
            .map { studyPlans -> studyPlans.toImmutableList() }
            .stateInDefault(viewModelScope, null),
        {
            // Launched in viewModelScope, so a refresh still pending when the view model is
            // cleared is cancelled.
            viewModelScope.launch {
                // Study plans sync with the annotations; the refreshing flag drops once the sync is
                // queued.
                refreshingFlow.value = true
                workScheduler.scheduleAnnotationSync(WorkScheduler.Delay.NONE)
                refreshingFlow.value = false
            }
        },
        { scrollPosition: ScrollPosition ->
            scrollPositionFlow.value = scrollPosition
        },
        { studyPlan: StudyPlanListItem ->
            analytics.logAnalytic(AnalyticEvent("Study Plan Opened", AnalyticsScopeLevel.BUSINESS, null))
            // Logs the open event before navigating to the plan's items route.
            navigate(StudyPlanItemsRoute.createRoute(studyPlan.studyPlanId, null), false)
        },
        { menuOption: Any?, studyPlan: Any? ->
            onPlanMenuItemClick(menuOption as Int, studyPlan as StudyPlanListItem)
        },
        { studyPlanId: StudyPlanId ->
            appScope.launch(ioDispatcher) {
                // This runs in appScope rather than viewModelScope, so leaving the screen does not
                // cancel the change. The repository sets or cancels the reminder's alarm.
                studyPlanRepository.toggleReminderEnabled(studyPlanId)
            }
        },
        { currentList: List<StudyPlansViewModel.StudyPlanUiModel> ->
            appScope.launch(ioDispatcher) {
                // The plans are renumbered in the order of the list.
                studyPlanRepository.updateStudyPlanPositions(
                    currentList.map { StudyPlanPosition(it.studyPlanListItem.studyPlanId, it.studyPlanListItem.position) }
                )
            }
        },
    )

    /**
     * The plan menu: edit opens the wizard on the plan, delete asks first and then deletes the
     * plan and resets the reminder alarms. Other options do nothing.
     */
    private fun onPlanMenuItemClick(menuOption: Int, studyPlan: StudyPlanListItem) {
        // Menu options are identified by the string resource id of their label, so any other id
        // falls through both branches.
        val studyPlanId = studyPlan.studyPlanId
        if (menuOption == R.string.edit) {
            // Opens the wizard in edit mode for this plan rather than creating a new one.
            navigate(NavRoute(StudyPlanWizardRoute.createRoute(studyPlanId = studyPlanId, editMode = true)), false)
        } else if (menuOption == R.string.delete) {
            // The title, text and button labels are composable lambdas, resolved only when the
            // dialog is drawn; the message includes the plan's name.
            dialogUiStateFlow.showMessageDialog(
                title = { stringResource(R.string.delete_study_plan) },
                text = { stringResource(R.string.delete_study_plan_message, studyPlan.name) },
                confirmButtonText = { stringResource(R.string.delete) },
                dismissButtonText = { stringResource(R.string.cancel) },
                onConfirm = {
                    dialogUiStateFlow.dismissDialog()
                    appScope.launch(ioDispatcher) {
                        // Runs in the external scope, so the deletion is not lost if the screen
                        // closes right after confirming.
                        studyPlanRepository.deleteStudyPlanTransaction(studyPlanId)
                        // Reminder alarms are scheduled only after the delete call returns, in the
                        // same coroutine.
                        workScheduler.scheduleStudyPlanReminderAlarms()
                    }
                },
                onDismiss = { dialogUiStateFlow.dismissDialog() },
            )
        }
    }
}
