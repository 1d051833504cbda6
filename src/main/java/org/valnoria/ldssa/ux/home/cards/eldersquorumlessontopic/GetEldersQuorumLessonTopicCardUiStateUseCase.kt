/*
 * Assembles the elders quorum lesson card's state from three sources: flows of the unit program
 * repository, the startup and conference utilities, and another use case that supplies the
 * upcoming week's lesson data. The selected unit number drives most of it. It switches the
 * write-permission flow, feeds the edit button and the overflow menu, and is captured by their
 * click handlers. Derived flows are shared as StateFlows in the caller's scope and start at null.
 * The unit selection dialog is loaded in the injected app scope, so it outlives the caller's
 * scope. The edit, view-all and conference callbacks do nothing while the locale is null, but the
 * lesson click passes it on as is.
 */
package org.valnoria.ldssa.ux.home.cards.eldersquorumlessontopic

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlin.time.Clock
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.datetime.TimeZone
import kotlinx.datetime.todayIn
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.config.GLConfig
import org.valnoria.ldssa.model.webservice.unitprogram.dto.UpsSubOrgType
import org.valnoria.ldssa.shared.model.db.unitprogram.unitsuborginfo.UnitProgramSubOrgType
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.ux.home.EditButtonData
import org.valnoria.ldssa.ux.home.cards.sacramentmeeting.devUnitProgramSettingsTitle
import org.valnoria.ldssa.ux.settings.dev.DevOtherSettingsRoute
import org.valnoria.ldssa.ux.settings.notifications.NotificationsRoute
import org.valnoria.ldssa.ux.unitprogram.eldersquorumandreliefsocietylessonviewall.EldersQuorumAndReliefSocietyLessonViewAllRoute
import org.valnoria.ldssa.ux.unitprogram.eqrslessonadmin.EQRSLessonAdminRoute
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.NavAction
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.menu.OverflowMenuItem
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

import org.valnoria.ldssa.model.repository.HomeScreenRepository
import org.valnoria.ldssa.model.repository.UnitProgramRepository
import org.valnoria.ldssa.shared.analytics.Analytics
import org.valnoria.ldssa.shared.model.domain.UnitNumber
import org.valnoria.ldssa.shared.model.domain.type.home.HomeScreenItemType
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.ldssa.util.GeneralConferenceUtil
import org.valnoria.ldssa.util.NavigationUtil
import org.valnoria.ldssa.util.StartupUtil
import org.valnoria.ldssa.util.UriUtil
import org.valnoria.ldssa.ux.home.unitprogram.GetUnitProgramEldersQuorumLessonTopicUiStateUseCase

class GetEldersQuorumLessonTopicCardUiStateUseCase @Inject constructor(
    private val analytics: Analytics,
    private val analyticsUtil: AnalyticsUtil,
    private val homeScreenRepository: HomeScreenRepository,
    private val unitProgramRepository: UnitProgramRepository,
    private val generalConferenceUtil: GeneralConferenceUtil,
    private val navigationUtil: NavigationUtil,
    private val startupUtil: StartupUtil,
    private val uriUtil: UriUtil,
    private val getUnitProgramEldersQuorumLessonTopicUiStateUseCase: GetUnitProgramEldersQuorumLessonTopicUiStateUseCase,
    internal val unitSelectDialogUtil: UnitSelectDialogUtil,
    private val ioDispatcher: CoroutineDispatcher,
    private val appScope: CoroutineScope,
) {
    /**
     * The elders quorum lesson card's state for the selected unit. The edit button shows only with write
     * permission for that unit; the overflow menu offers "view all" and "select unit" (both with a
     * unit), notification settings, "hide" and, in dev mode, the unit program dev settings.
     * Navigation needs [locale], so nothing opens before it is known.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    operator fun invoke(
        scope: CoroutineScope,
        locale: LocaleIso3?,
        dialogUiStateFlow: MutableStateFlow<DialogUiState<*>?>,
        navigate: (NavAction) -> Unit,
    ): EldersQuorumLessonTopicCardUiState {
        // Emits null while no unit is selected, so each consumer below either filters nulls out or
        // checks for them.
        val unitNumberFlow = unitProgramRepository.getSelectedUnitNumberFlow()
        // Re-emits the write permission flow of each unit number received
        val hasWritePermissionsFlow = unitNumberFlow.filterNotNull()
            .flatMapLatest { unitNumber -> flow<Boolean> { emitEldersQuorumWritePermissions(unitNumber) } }

        // null while the permission is missing. The click handler captures the unit number of its
        // emission.
        val editButtonDataFlow = combine(hasWritePermissionsFlow, unitNumberFlow.filterNotNull()) { enabled, unitNumber ->
            if (enabled) {
                // combine waits for both inputs, so no button exists until a non-null unit and its
                // first permission value have both arrived.
                EditButtonData {
                    // With a null locale the click is a no-op; it never navigates without one.
                    locale?.let { navigate(NavAction.Navigate(NavRoute(EQRSLessonAdminRoute.createRoute(it, UnitProgramSubOrgType.ELDERS_QUORUM, unitNumber)))) }
                }
            } else {
                null
            }
        }.stateInDefault(scope, null)

        // Items are added in display order.
        val overflowMenuItemsFlow = combine(
            unitProgramRepository.getUnitCountFlow(),
            unitNumberFlow,
        ) { unitCount, unitNumber ->
            buildList<OverflowMenuItem.MenuItem> {
                // View all needs the unit number for its route, so it is left out while no unit is
                // selected.
                if (unitNumber != null) {
                    add(
                        OverflowMenuItem.MenuItem(R.string.view_all, onClick = {
                            locale?.let {
                                // This route takes the web-service UpsSubOrgType, while the admin
                                // route above takes UnitProgramSubOrgType.
                                navigate(NavAction.Navigate(NavRoute(EldersQuorumAndReliefSocietyLessonViewAllRoute.createRoute(it, UpsSubOrgType.ELDERS_QUORUM, unitNumber))))
                            }
                        })
                    )
                }
                // Unit selection needs a known unit and more than one unit to choose from.
                if (unitNumber != null && unitCount > 1) {
                    // The unit number of this emission is handed to the dialog. For example, a
                    // unit count of 1 leaves this item out, and a count of 3 with a selected unit
                    // shows it.
                    add(OverflowMenuItem.MenuItem(R.string.select_unit, onClick = { onSelectUnitClick(unitNumber, dialogUiStateFlow) }))
                }
                // Notification settings and hide are always added, so the menu always has at least
                // two items once both inputs have emitted.
                add(OverflowMenuItem.MenuItem(R.string.notification_settings, onClick = { navigate(NavAction.Navigate(NotificationsRoute.createRoute())) }))
                // Hiding runs in the caller's scope, so a click after that scope is cancelled does
                // nothing.
                add(OverflowMenuItem.MenuItem(R.string.hide_home_card, onClick = { scope.launch { hideCard() } }))
                // devMode is read every time the menu is built.
                if (GLConfig.devMode) {
                    // The dev item is added last, so it ends the menu.
                    add(
                        OverflowMenuItem.MenuItem(
                            { devUnitProgramSettingsTitle() },
                            onClick = { navigate(NavAction.Navigate(DevOtherSettingsRoute.devUnitProgramSettings.createRoute())) },
                        )
                    )
                }
            }
        }.stateInDefault(scope, null)

        // The other use case is given the caller's scope. Its upcoming-week flow is read here as
        // this card's lesson data type.
        @Suppress("UNCHECKED_CAST")
        val lessonDataFlow = getUnitProgramEldersQuorumLessonTopicUiStateUseCase(scope).eldersQuorumMemberHomeScreenDataForUpcomingWeekFlow as StateFlow<EldersQuorumReliefSocietyLessonData?>

        // The conference is looked up once the initial startup has completed.
        val generalConferenceInfoFlow = startupUtil.initialStartupCompleteFlow
            .filter { it && locale != null }
            .map { generalConferenceUtil.getCurrentGeneralConference(locale!!) }
            .stateInDefault(scope, null)

        // The route lookup runs in a coroutine launched in [scope], and the locale is passed on
        // even when it is null.
        val onLessonClick: (String) -> Unit = { url ->
            scope.launch { navigate(NavAction.Navigate(NavRoute(navigationUtil.getNavRouteFromUri(url, locale)))) }
        }
        // Opens the latest general conference.
        val onViewAllConferenceTalksClick: () -> Unit = {
            locale?.let {
                scope.launch {
                    // Today's date is taken at click time in the device's default time zone, not
                    // when the state was built.
                    val uri = uriUtil.getLastGeneralConferenceUri(it, true, Clock.System.todayIn(TimeZone.currentSystemDefault()))
                    navigate(NavAction.Navigate(NavRoute(navigationUtil.getNavRouteFromUri(uri, it))))
                }
            }
        }

        // With a null locale, the conference filter never passes, so generalConferenceInfoFlow
        // stays null for the life of the card.
        return EldersQuorumLessonTopicCardUiState(
            unitSubOrgInfo = UnitProgramSubOrgType.ELDERS_QUORUM,
            generalConferenceInfoFlow = generalConferenceInfoFlow,
            eldersQuorumLessonDataFlow = lessonDataFlow,
            editButtonDataFlow = editButtonDataFlow,
            overflowMenuItemsFlow = overflowMenuItemsFlow,
            onLessonClick = onLessonClick,
            onViewAllConferenceTalksClick = onViewAllConferenceTalksClick,
        )
    }

    /**
     * Opens the unit selection dialog for [unitNumber]; with no units nothing opens.
     */
    private fun onSelectUnitClick(unitNumber: UnitNumber, dialogUiStateFlow: MutableStateFlow<DialogUiState<*>?>) {
        // The unit list is read in the background; the dialog opens once it is known.
        appScope.launch {
            // The load runs in appScope, so it is not cancelled when the caller's scope is. The
            // dialog can still be set after the screen's scope has ended.
            val units = loadAllUnits()
            if (units.isNotEmpty()) {
                // The dialog state builder receives the same flow object, typed as
                // MutableStateFlow<Any?>, together with the current unit and the full unit list.
                @Suppress("UNCHECKED_CAST")
                val flow = dialogUiStateFlow as MutableStateFlow<Any?>
                // Assigning value replaces whatever dialog state the flow already held.
                dialogUiStateFlow.value = unitSelectDialogUtil.createUnitSelectDialogState(unitNumber, units, flow)
            }
        }
    }

    companion object {
        /**
         * Both the enable update and the removal event in hideCard use this key.
         */
        val HOME_SCREEN_ITEM_TYPE = HomeScreenItemType.ELDERS_QUORUM_LESSON_CONTENT
    }

    // Re-emits the write-permission flow for the selected unit (used with flatMapLatest)
    private suspend fun FlowCollector<Boolean>.emitEldersQuorumWritePermissions(number: UnitNumber) = emitAll(
        unitProgramRepository.hasEldersQuorumWritePermissionsFlow(number)
    )

    /**
     * The card is disabled before its removal is logged. If the update throws, the exception ends
     * the call and nothing is logged.
     */
    private suspend fun hideCard() {
        homeScreenRepository.updateHomeScreenItemEnabled(HOME_SCREEN_ITEM_TYPE, false)
        analyticsUtil.logHomeCardRemoved(HOME_SCREEN_ITEM_TYPE)
    }

    /**
     * Suspends while the repository reads every unit. In this class it is called only from the
     * app-scope coroutine in onSelectUnitClick.
     */
    private suspend fun loadAllUnits() = unitProgramRepository.getAllUnits()

}
