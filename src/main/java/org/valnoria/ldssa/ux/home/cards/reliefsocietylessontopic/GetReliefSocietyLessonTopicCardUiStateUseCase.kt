/*
 * Assembles the Relief Society lesson card from the selected unit, that unit's write permission,
 * the unit count, the upcoming-week lesson data and the current general conference. The
 * selected-unit flow feeds two branches. The first is a permission flow, switched per unit with
 * flatMapLatest, that drives the edit button. The second is the overflow menu, which also watches
 * the unit count. Derived flows are held as state in the caller's scope, and click handlers launch
 * there. The unit selection dialog loads its units in appScope. With a null locale, the edit,
 * view-all and conference-talk callbacks do nothing and the conference info never leaves its start
 * value.
 */
package org.valnoria.ldssa.ux.home.cards.reliefsocietylessontopic

import org.valnoria.ldssa.ux.home.unitprogram.GetUnitProgramReliefSocietyLessonTopicUiStateUseCase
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
import org.valnoria.ldssa.shared.model.domain.UnitNumber
import org.valnoria.ldssa.ux.home.EditButtonData
import org.valnoria.ldssa.ux.home.cards.eldersquorumlessontopic.EldersQuorumReliefSocietyLessonData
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
import org.valnoria.ldssa.ux.home.cards.eldersquorumlessontopic.UnitSelectDialogUtil
import org.valnoria.ldssa.model.repository.HomeScreenRepository
import org.valnoria.ldssa.model.repository.UnitProgramRepository
import org.valnoria.ldssa.shared.analytics.Analytics
import org.valnoria.ldssa.shared.model.domain.type.home.HomeScreenItemType
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.ldssa.util.GeneralConferenceUtil
import org.valnoria.ldssa.util.NavigationUtil
import org.valnoria.ldssa.util.StartupUtil
import org.valnoria.ldssa.util.UriUtil

/**
 * Dependencies are public vals so the extension functions in this package can reach the
 * repositories and the analytics helper.
 */
class GetReliefSocietyLessonTopicCardUiStateUseCase(
    val analytics: Analytics,
    val analyticsUtil: AnalyticsUtil,
    val homeScreenRepository: HomeScreenRepository,
    val unitProgramRepository: UnitProgramRepository,
    val generalConferenceUtil: GeneralConferenceUtil,
    val uriUtil: UriUtil,
    val navigationUtil: NavigationUtil,
    val startupUtil: StartupUtil,
    val getUnitProgramReliefSocietyLessonTopicUiStateUseCase: GetUnitProgramReliefSocietyLessonTopicUiStateUseCase,
    val unitSelectDialogUtil: UnitSelectDialogUtil,
    val ioDispatcher: CoroutineDispatcher,
    val appScope: CoroutineScope,
) {
    /**
     * The Relief Society lesson card's state for the selected unit. The edit button shows only with write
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
    ): ReliefSocietyLessonTopicCardUiState {
        // The selected unit may be null; the permission and edit branches drop nulls, but the menu
        // receives them.
        val unitNumberFlow = unitProgramRepository.getSelectedUnitNumberFlow()
        // Re-emits the write permission flow of each unit number received
        val hasWritePermissionsFlow = unitNumberFlow.filterNotNull()
            .flatMapLatest { unitNumber -> flow<Boolean> { emitWritePermissionsFlow(this, unitNumber) } }

        // null while the permission is missing. The click handler captures the unit number of its
        // emission.
        val editButtonDataFlow = combine(hasWritePermissionsFlow, unitNumberFlow.filterNotNull()) { enabled, unitNumber ->
            if (enabled) {
                // Combine emits only after both inputs have produced a value, so the button stays
                // null until the first permission value arrives for a selected unit.
                EditButtonData {
                    // Opens the lesson admin screen for the Relief Society sub-org; with a null
                    // locale the tap does nothing.
                    locale?.let { navigate(NavAction.Navigate(NavRoute(EQRSLessonAdminRoute.createRoute(it, UnitProgramSubOrgType.RELIEF_SOCIETY, unitNumber)))) }
                }
            } else {
                // Switching to a unit whose permission is false replaces the earlier button with
                // null.
                null
            }
        }.stateInDefault(scope, null)

        // Items are added in display order.
        val overflowMenuItemsFlow = combine(
            unitProgramRepository.getUnitCountFlow(),
            unitNumberFlow,
        ) { unitCount, unitNumber ->
            buildList<OverflowMenuItem.MenuItem> {
                // With no selected unit, the menu holds only notification settings, hide and, in
                // dev mode, the dev entry.
                if (unitNumber != null) {
                    add(
                        OverflowMenuItem.MenuItem(R.string.view_all, onClick = {
                            locale?.let {
                                // The locale is read when the item is tapped; the unit number is
                                // the one current when this menu was built.
                                navigate(NavAction.Navigate(NavRoute(EldersQuorumAndReliefSocietyLessonViewAllRoute.createRoute(it, UpsSubOrgType.RELIEF_SOCIETY, unitNumber))))
                            }
                        })
                    )
                }
                // Unit selection needs a known unit and more than one unit to choose from.
                if (unitNumber != null && unitCount > 1) {
                    // For example, a selected unit with unitCount 1 gives view all, notification
                    // settings and hide, but no select unit.
                    add(OverflowMenuItem.MenuItem(R.string.select_unit, onClick = { onSelectUnitClick(unitNumber, dialogUiStateFlow) }))
                }
                // Notification settings and hide are present whatever the unit or count.
                add(OverflowMenuItem.MenuItem(R.string.notification_settings, onClick = { navigate(NavAction.Navigate(NotificationsRoute.createRoute())) }))
                // Hide runs the suspending removal in the card's own scope, not in appScope.
                add(OverflowMenuItem.MenuItem(R.string.hide_home_card, onClick = { scope.launch { removeCardOnHide() } }))
                // devMode is read every time the menu is built.
                if (GLConfig.devMode) {
                    // This item's title comes from a function, unlike the string-resource titles
                    // above.
                    add(
                        OverflowMenuItem.MenuItem(
                            { devUnitProgramSettingsTitle() },
                            onClick = { navigate(NavAction.Navigate(DevOtherSettingsRoute.devUnitProgramSettings.createRoute())) },
                        )
                    )
                }
            }
        }.stateInDefault(scope, null)

        // Lesson data comes from the unit program use case created with this scope; its flow is
        // cast, unchecked, to the element type this card's state takes.
        @Suppress("UNCHECKED_CAST")
        val lessonDataFlow = getUnitProgramReliefSocietyLessonTopicUiStateUseCase(scope).reliefSocietyMemberHomeScreenDataForUpcomingWeekFlow as StateFlow<EldersQuorumReliefSocietyLessonData?>

        // The conference is looked up once the initial startup has completed.
        val generalConferenceInfoFlow = startupUtil.initialStartupCompleteFlow
            .filter { it && locale != null }
            .map { generalConferenceUtil.getCurrentGeneralConference(locale!!) }
            .stateInDefault(scope, null)

        // Lesson links are resolved to routes inside a coroutine; a null locale is passed through
        // as it is rather than blocking the tap.
        val onLessonClick: (String) -> Unit = { url ->
            scope.launch { navigate(NavAction.Navigate(NavRoute(navigationUtil.getNavRouteFromUri(url, locale)))) }
        }
        // Opens the latest general conference.
        val onViewAllConferenceTalksClick: () -> Unit = {
            locale?.let {
                scope.launch {
                    // The date is read at tap time, so a tap after midnight uses the new day.
                    val uri = uriUtil.getLastGeneralConferenceUri(it, true, Clock.System.todayIn(TimeZone.currentSystemDefault()))
                    // The uri goes through the same route lookup as lesson links, here with the
                    // non-null locale.
                    navigate(NavAction.Navigate(NavRoute(navigationUtil.getNavRouteFromUri(uri, it))))
                }
            }
        }

        // Only flows and callbacks are returned; the menu and edit flows stay at null until their
        // inputs emit.
        return ReliefSocietyLessonTopicCardUiState(
            generalConferenceInfoFlow = generalConferenceInfoFlow,
            reliefSocietyLessonDataFlow = lessonDataFlow,
            editButtonDataFlow = editButtonDataFlow,
            reliefSocietyLessonOverflowMenuItemsFlow = overflowMenuItemsFlow,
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
            // Launched in appScope, so the lookup does not depend on the card's scope.
            val units = loadAllUnitsOnHide()
            // An empty list leaves the dialog state unchanged, so the tap shows nothing.
            if (units.isNotEmpty()) {
                // The dialog helper takes the same flow typed as Any?; both names refer to one
                // object.
                @Suppress("UNCHECKED_CAST")
                val flow = dialogUiStateFlow as MutableStateFlow<Any?>
                // The new dialog state replaces any dialog already shown.
                dialogUiStateFlow.value = unitSelectDialogUtil.createUnitSelectDialogState(unitNumber, units, flow)
            }
        }
    }

    /**
     * Read by removeCardOnHide, both to disable the card and for its analytics event.
     */
    companion object {
        val HOME_SCREEN_ITEM_TYPE = HomeScreenItemType.RELIEF_SOCIETY_LESSON_CONTENT
    }
}
