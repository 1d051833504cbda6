/*
 * Backs the completed study plans screen by building one UI state object from local flows (dialog,
 * refresh flag, scroll position) and the completed plan list, plus callbacks the UI invokes. Those
 * callbacks lead to private handlers that navigate through the delegated ViewModelNav, queue
 * background work, or write through the study plan repository. Restarting or deleting a plan
 * launches on the injected app scope with the IO dispatcher, so that work is not tied to
 * viewModelScope. Dialogs appear and close by writing to dialogUiStateFlow, which the UI state
 * reads.
 */
package org.valnoria.ldssa.ux.studyplans.plans.completedplans

import androidx.compose.ui.res.stringResource
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.repository.deleteStudyPlanTransaction
import org.valnoria.ldssa.ux.studyplans.wizard.StudyPlanWizardRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.ui.compose.material3.dialog.showMessageDialog
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.valnoria.ldssa.shared.model.db.userdata.studyplanlistitem.StudyPlanListItem
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.StudyPlanId
import org.valnoria.ldssa.shared.model.repository.StudyPlanRepository
import org.valnoria.ldssa.ui.notification.SystemAlarmReminderUtils
import org.valnoria.ldssa.util.ScrollPosition
import org.valnoria.ldssa.util.StudyPlanUiUtil
import org.valnoria.ldssa.ext.requireLocale
import org.valnoria.ldssa.ux.studyplans.items.StudyPlanItemsRoute
import org.valnoria.ldssa.work.WorkScheduler
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.dismissDialog

/**
 * Calls to navigate go to the ViewModelNavImpl delegate, which is created once for each instance
 * of this ViewModel.
 */
class MyCompletedPlansChildViewModel(
    private val studyPlanRepository: StudyPlanRepository,
    studyPlanUiUtil: StudyPlanUiUtil,
    private val systemAlarmReminderUtils: SystemAlarmReminderUtils,
    scheduler: WorkScheduler,
    iODispatcher: CoroutineDispatcher,
    externalScope: CoroutineScope,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {
    private val workScheduler: WorkScheduler = scheduler
    private val ioDispatcher: CoroutineDispatcher = iODispatcher
    private val appScope: CoroutineScope = externalScope

    /**
     * The locale is read once, when the ViewModel is built, from the saved state under the
     * "locale" key.
     */
    private val locale: LocaleIso3 = savedStateHandle.requireLocale("locale")

    private val dialogUiStateFlow = MutableStateFlow<DialogUiState<*>?>(null)
    private val refreshingFlow = MutableStateFlow(false)
    /**
     * The list starts at the top, with index 0 and offset 0; the UI writes later positions back
     * through the scroll callback in uiState.
     */
    private val scrollPositionFlow = MutableStateFlow(ScrollPosition(0, 0))

    /**
     * The callbacks take untyped arguments and cast them, so anything other than a ScrollPosition,
     * a StudyPlanId, an Int menu option or a StudyPlanListItem throws ClassCastException. The
     * arguments are positional, so their order must match the MyCompletedPlansChildUiState
     * constructor.
     */
    val uiState = MyCompletedPlansChildUiState(
        dialogUiStateFlow,
        refreshingFlow,
        scrollPositionFlow,
        // starts as null until the study plan list has been loaded
        studyPlanUiUtil.getAllCompletedPlansFlow().stateInDefault(viewModelScope, null),
        ::onRefresh,
        { scrollPositionFlow.value = it as ScrollPosition },
        ::navigateStudyPlanItems,
        { menuOption: Any?, studyPlanListItem: Any? -> onPlanMenuItemClick(menuOption as Int, studyPlanListItem as StudyPlanListItem) },
        { appScope.launch(ioDispatcher) { onPlanSet(it as StudyPlanId, locale) } },
    )

    private fun onRefresh() {
        viewModelScope.launch {
            // Study plans sync with the annotations; the refreshing flag drops once the sync is
            // queued.
            refreshingFlow.value = true
            // The flag drops as soon as scheduleAnnotationSync returns, not when the sync itself
            // finishes, so the refresh indicator spans only the scheduling call.
            workScheduler.scheduleAnnotationSync(WorkScheduler.Delay.NONE)
            refreshingFlow.value = false
        }
    }

    private fun navigateStudyPlanItems(studyPlanListItem: StudyPlanListItem) {
        navigate(route = StudyPlanItemsRoute.createRoute(studyPlanId = studyPlanListItem.studyPlanId, scrollPosition = null))
    }

    private fun onStudyPlanMediaClick(studyPlanListItem: StudyPlanListItem) {
        // Opens the plan's item list with no saved scroll position, the same route that
        // navigateStudyPlanItems builds.
        navigate(route = StudyPlanItemsRoute.createRoute(studyPlanId = studyPlanListItem.studyPlanId, scrollPosition = null))
    }

    /**
     * Runs from onNewPlanSet on appScope and ioDispatcher, not viewModelScope, so clearing this
     * ViewModel does not cancel it. Saving the plan as a replacement recalculates its items from
     * today on; the save also schedules its reminder and queues a sync of the restarted plan.
     */
    @Suppress("UNUSED_PARAMETER")
    private suspend fun onPlanSet(studyPlanId: StudyPlanId, locale: LocaleIso3) {
        // If the plan can't be found, for example because it was deleted in the meantime, nothing
        // is saved.
        val studyPlan = studyPlanRepository.getStudyPlan(studyPlanId) ?: return
        studyPlanRepository.saveStudyPlan(studyPlan, replaceExistingPlan = true)
    }

    /**
     * The plan menu: edit opens the wizard on the plan, delete asks first and then deletes the
     * plan and resets the reminder alarms. Other options do nothing.
     */
    private fun onPlanMenuItemClick(menuOption: Int, studyPlan: StudyPlanListItem) {
        val studyPlanId = studyPlan.studyPlanId
        // Menu options are matched by their string resource id, so R.string.edit selects editing
        // and R.string.delete selects deletion.
        if (menuOption == R.string.edit) {
            navigate(NavRoute(StudyPlanWizardRoute.createRoute(studyPlanId = studyPlanId, editMode = true)), false)
        } else if (menuOption == R.string.delete) {
            dialogUiStateFlow.showMessageDialog(
                title = { stringResource(R.string.delete_study_plan) },
                text = { stringResource(R.string.delete_study_plan_message, studyPlan.name) },
                confirmButtonText = { stringResource(R.string.delete) },
                dismissButtonText = { stringResource(R.string.cancel) },
                onConfirm = {
                    dialogUiStateFlow.dismissDialog()
                    appScope.launch(ioDispatcher) {
                        // This runs on appScope, so the delete and the alarm reset continue after
                        // the dialog closes. The alarms are rescheduled only after the delete
                        // transaction returns.
                        studyPlanRepository.deleteStudyPlanTransaction(studyPlanId)
                        workScheduler.scheduleStudyPlanReminderAlarms()
                    }
                },
                onDismiss = { dialogUiStateFlow.dismissDialog() },
            )
        }
    }
}
