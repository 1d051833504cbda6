/*
 * Assembles the home screen callings card's state from flows bound to the caller's scope. The
 * selected unit number drives both the unit info lookup and the overflow menu. The conference info
 * waits for startup to complete and a known locale, and the hymn and lesson rows come from the
 * unit program use cases. The card's tap callbacks log an analytics event and navigate only when a
 * locale is known. The menu actions run in their own coroutines, and the unit picker writes into
 * the shared dialog state flow.
 */
package org.valnoria.ldssa.ux.home.cards.callings

import org.valnoria.ldssa.ux.home.unitprogram.GetUnitProgramSacramentMeetingUiStateUseCase
import org.valnoria.ldssa.ux.home.unitprogram.GetUnitProgramEldersQuorumLessonTopicUiStateUseCase

import org.valnoria.ldssa.ux.home.unitprogram.GetUnitProgramReliefSocietyLessonTopicUiStateUseCase

import org.valnoria.ldssa.ux.home.cards.eldersquorumlessontopic.UnitSelectDialogUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.valdaza.mobile.analytics.AnalyticEvent
import org.valdaza.mobile.analytics.AnalyticsScopeLevel
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.webservice.unitprogram.dto.UpsSubOrgType
import org.valnoria.ldssa.shared.model.db.unitprogram.unitsuborginfo.UnitProgramSubOrgType
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.UnitNumber
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsHomeCardCallingType
import org.valnoria.ldssa.ux.unitprogram.eqrslessonadmin.EQRSLessonAdminRoute
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.SacramentMeetingMusicAdminRoute
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.NavAction
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.menu.OverflowMenuItem
import org.valnoria.ldssa.model.repository.HomeScreenRepository
import org.valnoria.ldssa.model.repository.UnitProgramRepository
import org.valnoria.ldssa.shared.analytics.Analytics
import org.valnoria.ldssa.shared.model.domain.type.home.HomeScreenItemType
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.ldssa.util.GeneralConferenceUtil
import org.valnoria.ldssa.util.StartupUtil

/**
 * Dependencies are public so the extension functions onHideClick and loadAllUnits can reach the
 * repositories and analytics.
 */
class GetCallingsCardUiStateUseCase(
    val analytics: Analytics,
    val analyticsUtil: AnalyticsUtil,
    val homeScreenRepository: HomeScreenRepository,
    val unitProgramRepository: UnitProgramRepository,
    val generalConferenceUtil: GeneralConferenceUtil,
    val startupUtil: StartupUtil,
    val getUnitProgramSacramentMeetingUiStateUseCase: GetUnitProgramSacramentMeetingUiStateUseCase,
    val getUnitProgramEldersQuorumLessonTopicUiStateUseCase: GetUnitProgramEldersQuorumLessonTopicUiStateUseCase,
    val getUnitProgramReliefSocietyLessonTopicUiStateUseCase: GetUnitProgramReliefSocietyLessonTopicUiStateUseCase,
    val unitSelectDialogUtil: UnitSelectDialogUtil,
) {
    /**
     * The callings card's state for the selected unit: the hymn and lesson selection rows of the
     * callings the member holds (each null without write permission) and a menu to select the
     * unit or hide the card. Navigation needs [locale], so nothing opens before it is known.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    operator fun invoke(
        scope: CoroutineScope,
        locale: LocaleIso3?,
        dialogUiStateFlow: MutableStateFlow<DialogUiState<*>?>,
        navigate: (NavAction) -> Unit,
    ): CallingsCardUiState {
        // Read once and shared by the unit info lookup and the menu, so a unit change updates
        // both.
        val unitNumberFlow = unitProgramRepository.getSelectedUnitNumberFlow()
        // flatMapLatest drops the previous unit's info flow when the selection changes, and no
        // selected unit gives null info.
        val selectedUnitInfoFlow = unitNumberFlow
            .flatMapLatest { unitNumber -> unitNumber?.let { unitProgramRepository.getUnitInfoByUnitNumberFlow(it) } ?: flowOf(null) }
            .stateInDefault(scope, null)

        // The conference is looked up once the initial startup has completed.
        val generalConferenceInfoFlow = startupUtil.initialStartupCompleteFlow
            .filter { it && locale != null }
            .map { generalConferenceUtil.getCurrentGeneralConference(locale!!) }
            .stateInDefault(scope, null)

        // With a null locale the hymn use case is never called and the row stays at a constant
        // null; the conference flow likewise never passes its filter.
        val sacramentMeetingHymnsSelectionInfoFlow = locale
            ?.let { getUnitProgramSacramentMeetingUiStateUseCase(scope, it).sacramentMeetingHymnsSelectionInfoFlow }
            ?: MutableStateFlow(null)
        // The lesson rows don't depend on locale, so both use cases are always started in scope.
        val eldersQuorumSelectionInfoDataFlow = getUnitProgramEldersQuorumLessonTopicUiStateUseCase(scope).eldersQuorumLessonSelectionInfoDataFlow
        val reliefSocietySelectionInfoDataFlow = getUnitProgramReliefSocietyLessonTopicUiStateUseCase(scope).reliefSocietyLessonSelectionInfoDataFlow

        // combine waits for both sources to emit once, then rebuilds the list on each change; for
        // example, 3 units with unit 123 selected gives Select unit then Hide, while 1 unit or no
        // selected unit gives only Hide.
        val callingsCardOverflowMenuItemsFlow = combine(
            unitProgramRepository.getUnitCountFlow(),
            unitNumberFlow,
        ) { unitCount, unitNumber ->
            buildList<OverflowMenuItem.MenuItem> {
                // Unit selection needs a known unit and more than one unit to choose from.
                if (unitNumber != null && unitCount > 1) {
                    // Runs on Dispatchers.IO because onSelectUnitClick loads all units; the unit
                    // number is the one captured when this list was built.
                    add(OverflowMenuItem.MenuItem(R.string.select_unit, onClick = { scope.launch(Dispatchers.IO) { onSelectUnitClick(unitNumber, dialogUiStateFlow) } }))
                }
                // Launched on the scope's own dispatcher; onHideClick disables the card and logs
                // its removal.
                add(OverflowMenuItem.MenuItem(R.string.hide_home_card, onClick = { scope.launch { onHideClick() } }))
            }
        }.stateInDefault(scope, null)

        // Arguments are positional, so their order must match the CallingsCardUiState constructor.
        return CallingsCardUiState(
            selectedUnitInfoFlow,
            generalConferenceInfoFlow,
            sacramentMeetingHymnsSelectionInfoFlow,
            eldersQuorumSelectionInfoDataFlow,
            reliefSocietySelectionInfoDataFlow,
            callingsCardOverflowMenuItemsFlow,
            { unitNumber: UnitNumber ->
                // The tap is logged before the hymn selection opens.
                analytics.logAnalytic(
                    AnalyticEvent("Home Callings Card Tapped", AnalyticsScopeLevel.BUSINESS, mapOf("Home Card Calling Type" to "Hymns Admin"))
                )
                // With a null locale the tap is still logged but nothing opens.
                locale?.let { navigate(NavAction.Navigate(SacramentMeetingMusicAdminRoute.createRoute(it, unitNumber))) }
                // Gives the lambda a Unit result instead of the nullable value of let.
                Unit
            },
            { unitNumber: UnitNumber, subOrgType: UpsSubOrgType ->
                val callingType = when (subOrgType) {
                    UpsSubOrgType.ELDERS_QUORUM -> AnalyticsHomeCardCallingType.ELDERS_QUORUM
                    UpsSubOrgType.RELIEF_SOCIETY -> AnalyticsHomeCardCallingType.RELIEF_SOCIETY
                    // Ward or branch has no analytics calling type, so no tap event is logged for
                    // it.
                    UpsSubOrgType.WARD_OR_BRANCH -> null
                }
                // The tap is logged before the lesson selection opens.
                if (callingType != null) {
                    analytics.logAnalytic(
                        AnalyticEvent("Home Callings Card Tapped", AnalyticsScopeLevel.BUSINESS, mapOf("Home Card Calling Type" to callingType.value))
                    )
                }
                // Maps the web service sub-org type to the stored type the lesson admin route
                // takes; the when has no else, so a new enum value won't compile until it is
                // handled here.
                val unitProgramSubOrgType = when (subOrgType) {
                    UpsSubOrgType.WARD_OR_BRANCH -> UnitProgramSubOrgType.WARD_OR_BRANCH
                    UpsSubOrgType.ELDERS_QUORUM -> UnitProgramSubOrgType.ELDERS_QUORUM
                    UpsSubOrgType.RELIEF_SOCIETY -> UnitProgramSubOrgType.RELIEF_SOCIETY
                }
                // Unlike the hymn route, this route string is wrapped in NavRoute; a null locale
                // again skips navigation.
                locale?.let { navigate(NavAction.Navigate(NavRoute(EQRSLessonAdminRoute.createRoute(it, unitProgramSubOrgType, unitNumber)))) }
                Unit
            },
        )
    }

    /**
     * Opens the unit selection dialog for [unitNumber]; with no units nothing opens.
     */
    private suspend fun onSelectUnitClick(unitNumber: UnitNumber, dialogUiStateFlow: MutableStateFlow<DialogUiState<*>?>) {
        // Called from the menu item's coroutine, so the unit list is read without blocking a thread.
        val units = loadAllUnits()
        // An empty unit list leaves any current dialog state untouched.
        if (units.isNotEmpty()) {
            // The same flow is handed to the dialog util under a looser type; the unchecked cast
            // only changes the static type, not the object.
            @Suppress("UNCHECKED_CAST")
            val flow = dialogUiStateFlow as MutableStateFlow<Any?>
            // Replaces whatever dialog state was set before.
            dialogUiStateFlow.value = unitSelectDialogUtil.createUnitSelectDialogState(unitNumber, units, flow)
        }
    }

    companion object {
        /**
         * The single item type onHideClick uses both to disable the card and to log its removal.
         */
        val HOME_SCREEN_ITEM_TYPE = HomeScreenItemType.CALLINGS
    }
}
