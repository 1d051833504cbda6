package org.valnoria.ldssa.ux.studyplans.plans.completedplans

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
     * Read once at construction; the same locale drives refresh and plan restart.
     */
    private val locale: LocaleIso3 = savedStateHandle.requireLocale("locale")

    private val dialogUiStateFlow = MutableStateFlow<DialogUiState<*>?>(null)
    private val refreshingFlow = MutableStateFlow(false)
    /**
     * Kept in the ViewModel so the list position survives configuration changes; starts at the
     * top.
     */
    private val scrollPositionFlow = MutableStateFlow(ScrollPosition(0, 0))

    val uiState = MyCompletedPlansChildUiState(
        dialogUiStateFlow,
        refreshingFlow,
        scrollPositionFlow,
        // starts as null until the study plan list has been loaded
        studyPlanUiUtil.getAllCompletedPlansFlow().stateInDefault(viewModelScope, null),
        ::onRefresh,
        { scrollPositionFlow.value = it },
        ::navigateStudyPlanItems,
        ::onStudyPlanMediaClick,
        { appScope.launch(ioDispatcher) { onPlanSet(it, locale) } },
    )

    private fun onRefresh() {
        viewModelScope.launch {
            // The flag is true only while syncStudyPlansNow suspends, so the refresh indicator
            // tracks the sync.
            refreshingFlow.value = true
            workScheduler.syncStudyPlansNow(locale)
            refreshingFlow.value = false
        }
    }

    private fun navigateStudyPlanItems(studyPlanListItem: StudyPlanListItem) {
        navigate(route = StudyPlanItemsRoute.createRoute(studyPlanId = studyPlanListItem.studyPlanId))
    }

    /**
     * A media click opens the same items screen as a row click.
     */
    private fun onStudyPlanMediaClick(studyPlanListItem: StudyPlanListItem) {
        navigate(route = StudyPlanItemsRoute.createRoute(studyPlanId = studyPlanListItem.studyPlanId))
    }

    /**
     * Runs from onNewPlanSet on appScope and ioDispatcher, not viewModelScope, so clearing this
     * ViewModel does not cancel it. The plan is restarted before its reminders are scheduled and a
     * sync is queued, so both act on the restarted plan.
     */
    private suspend fun onPlanSet(studyPlanId: StudyPlanId, locale: LocaleIso3) {
        studyPlanRepository.restartStudyPlan(studyPlanId, locale)
        systemAlarmReminderUtils.scheduleStudyPlanReminders(studyPlanId)
        workScheduler.scheduleSyncStudyPlans()
    }
}
