package org.valnoria.ldssa.ux.studyplans.plans.mystudyplans

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.ranges.stateInDefault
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
import org.valnoria.ldssa.shared.model.repository.StudyPlanRepository
import org.valnoria.ldssa.ui.notification.SystemAlarmReminderUtils
import org.valnoria.ldssa.util.ComeFollowMeUtil
import org.valnoria.ldssa.util.ScrollPosition
import org.valnoria.ldssa.util.StudyPlanUiUtil
import org.valnoria.ldssa.ux.studyplans.items.StudyPlanItemsRoute
import org.valnoria.ldssa.work.WorkScheduler
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl
import org.valnoria.mobile.ui.compose.material3.dialog.dismissDialog
import org.valnoria.ldssa.ext.requireLocale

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
    private val workScheduler: WorkScheduler = scheduler
    private val ioDispatcher: CoroutineDispatcher = iODispatcher
    private val appScope: CoroutineScope = externalScope

    /**
     * The locale is read once from saved state under the "locale" key; refresh, the dialog and the
     * suggested plan all use it.
     */
    private val locale: LocaleIso3 = savedStateHandle.requireLocale("locale")

    private val dialogUiStateFlow = MutableStateFlow<StudyPlanDialogUiState?>(null)
    private val refreshingFlow = MutableStateFlow(false)
    private val scrollPositionFlow = MutableStateFlow(ScrollPosition(0, 0))

    /**
     * studyPlans stays null until the first list arrives, so loading can be told apart from an
     * empty list.
     */
    val uiState = MyStudyPlansChildUiState(
        dialogUiStateFlow,
        refreshingFlow,
        scrollPositionFlow,
        studyPlanUiUtil.getAllActivePlansFlow()
            .map { studyPlans -> studyPlans.toImmutableList() }
            .stateInDefault(viewModelScope, null),
        {
            viewModelScope.launch {
                // The refreshing flag stays true until refreshMyStudyPlans returns.
                refreshingFlow.value = true
                studyPlanRepository.refreshMyStudyPlans(locale)
                refreshingFlow.value = false
            }
        },
        { scrollPosition: ScrollPosition ->
            scrollPositionFlow.value = scrollPosition
        },
        { studyPlan: StudyPlanListItem ->
            analytics.logAnalytic(AnalyticEvent("Study Plan Opened", AnalyticsScopeLevel.BUSINESS, null))
            navigate(StudyPlanItemsRoute.createRoute(studyPlan.studyPlanId, null), false)
        },
        { _: Any?, _: Any? ->
            // Confirm and dismiss both just close the dialog; a null state means no dialog is
            // shown.
            dialogUiStateFlow.value = StudyPlanDialogUiState(
                locale = locale,
                onConfirm = { dialogUiStateFlow.dismissDialog() },
                onDismiss = { dialogUiStateFlow.dismissDialog() },
            )
        },
        { studyPlanId: StudyPlanId ->
            appScope.launch(ioDispatcher) {
                // This runs in appScope rather than viewModelScope, so leaving the screen does not
                // cancel the save. If there is no suggested plan, nothing is written.
                comeFollowMeUtil.getSuggestedPlan(locale)?.let { studyPlan ->
                    studyPlanRepository.insertOrUpdateLocalStudyPlan(studyPlan)
                    // The plan is saved before its items, and the items are stored under the given
                    // studyPlanId.
                    studyPlanRepository.insertOrUpdateStudyPlanListItems(studyPlanId, studyPlan.getStudyPlanListItems())
                }
            }
        },
        { currentList ->
            viewModelScope.launch {
                // Alarms are scheduled before the widget is updated.
                systemAlarmReminderUtils.scheduleStudyPlanAlarms(currentList)
                workScheduler.updateWidget()
            }
        },
    )
}
