package org.valnoria.ldssa.ux.home.cards.sacramentmeeting

import org.valnoria.ldssa.ux.home.unitprogram.GetUnitProgramSacramentMeetingUiStateUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.config.GLConfig
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.UnitNumber
import org.valnoria.ldssa.ux.home.EditButtonData
import org.valnoria.ldssa.ux.settings.dev.DevOtherSettingsRoute
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetinghymnsviewall.SacramentMeetingHymnsViewAllRoute
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.SacramentMeetingMusicAdminRoute
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.NavAction
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.menu.OverflowMenuItem
import org.valnoria.ldssa.ux.home.cards.eldersquorumlessontopic.UnitSelectDialogUtil
import org.valnoria.ldssa.model.repository.HomeScreenRepository
import org.valnoria.ldssa.model.repository.UnitProgramRepository
import org.valnoria.ldssa.model.repository.language.LanguageRepository
import org.valnoria.ldssa.shared.analytics.Analytics
import org.valnoria.ldssa.shared.model.domain.type.home.HomeScreenItemType
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.ldssa.util.NavigationUtil

/**
 * Holds everything the sacrament meeting card's flows and click handlers read. The lambda classes
 * in this package read these fields directly from the instance they are given.
 */
class GetSacramentMeetingCardUiStateUseCase(
    @JvmField val analytics: Analytics,
    @JvmField val analyticsUtil: AnalyticsUtil,
    @JvmField val homeScreenRepository: HomeScreenRepository,
    @JvmField val catalogRepository: CatalogRepository,
    @JvmField val unitProgramRepository: UnitProgramRepository,
    @JvmField val languageRepository: LanguageRepository,
    @JvmField val navigationUtil: NavigationUtil,
    @JvmField val getUnitProgramSacramentMeetingUiStateUseCase: GetUnitProgramSacramentMeetingUiStateUseCase,
    @JvmField val unitSelectDialogUtil: UnitSelectDialogUtil,
    @JvmField val ioDispatcher: CoroutineDispatcher,
    @JvmField val appScope: CoroutineScope,
) {

    /**
     * The card state for the selected unit. The edit button shows only with hymn write permission
     * for that unit; the overflow menu offers "view all" (with a unit), "select unit" (with more
     * than one unit), "hide" and, in dev mode, the unit program dev settings. Navigation needs
     * [locale], so nothing opens before it is known.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    operator fun invoke(
        scope: CoroutineScope,
        locale: LocaleIso3?,
        dialogUiStateFlow: MutableStateFlow<DialogUiState<*>?>,
        navigate: (NavAction) -> Unit,
    ): SacramentMeetingCardUiState {
        val unitNumberFlow = unitProgramRepository.getSelectedUnitNumberFlow()
        // Re-emits the hymns write permission flow of each unit number received
        val hasHymnsWritePermissionsFlow = unitNumberFlow.filterNotNull()
            .flatMapLatest { unitNumber -> unitProgramRepository.hasHymnsWritePermissionsFlow(unitNumber) }

        // null while the permission is missing. The click handler captures the unit number of its
        // emission.
        val editButtonDataFlow = combine(hasHymnsWritePermissionsFlow, unitNumberFlow.filterNotNull()) { enabled, unitNumber ->
            if (enabled) {
                EditButtonData { locale?.let { navigate(NavAction.Navigate(SacramentMeetingMusicAdminRoute.createRoute(it, unitNumber))) } }
            } else {
                null
            }
        }.stateInDefault(scope, null)

        // Items are added in display order. Without a unit there is no write permission to read,
        // so the menu is still built.
        val sacramentMeetingCardOverflowMenuItemsFlow = combine(
            unitProgramRepository.getUnitCountFlow(),
            unitNumberFlow,
            unitNumberFlow.flatMapLatest { unitNumber ->
                unitNumber?.let { unitProgramRepository.hasHymnsWritePermissionsFlow(it) } ?: flowOf(false)
            },
        ) { unitCount, unitNumber, _ ->
            buildList<OverflowMenuItem.MenuItem> {
                // "View all" needs a unit to open, so it is left out when no unit number is known.
                if (unitNumber != null) {
                    add(OverflowMenuItem.MenuItem(R.string.view_all, onClick = { onViewAllHymnsClick(locale, unitNumber, navigate) }))
                }
                // Unit selection is only offered when there is more than one unit
                if (unitCount > 1) {
                    add(OverflowMenuItem.MenuItem(R.string.select_unit, onClick = { onSelectUnitClick(unitNumber, dialogUiStateFlow) }))
                }
                add(OverflowMenuItem.MenuItem(R.string.hide_home_card, onClick = { scope.launch { onHideClick() } }))
                // devMode is read every time the menu is built.
                if (GLConfig.devMode) {
                    add(
                        OverflowMenuItem.MenuItem(
                            { devUnitProgramSettingsTitle() },
                            onClick = { navigate(NavAction.Navigate(DevOtherSettingsRoute.devUnitProgramSettings.createRoute())) },
                        )
                    )
                }
            }
        }.stateInDefault(scope, emptyList())

        val selectedHymnsForUnitDataFlow: StateFlow<SelectedHymnsForUnitData?> = locale
            ?.let { getUnitProgramSacramentMeetingUiStateUseCase(scope, it).selectedHymnsForUnitDataFlow as StateFlow<SelectedHymnsForUnitData?> }
            ?: MutableStateFlow(null)

        return SacramentMeetingCardUiState(
            selectedHymnsForUnitDataFlow = selectedHymnsForUnitDataFlow,
            editButtonDataFlow = editButtonDataFlow,
            sacramentMeetingCardOverflowMenuItemsFlow = sacramentMeetingCardOverflowMenuItemsFlow,
            onSacramentMeetingHymnClick = { url ->
                scope.launch { navigate(NavAction.Navigate(NavRoute(navigationUtil.getNavRouteFromUri(url, locale)))) }
            },
            onViewAllHymnsClick = {
                selectedHymnsForUnitDataFlow.value?.unitInfo?.unitNumber?.let { onViewAllHymnsClick(locale, it, navigate) }
            },
        )
    }

    private fun onViewAllHymnsClick(locale: LocaleIso3?, unitNumber: UnitNumber, navigate: (NavAction) -> Unit) {
        locale ?: return
        navigate(NavAction.Navigate(NavRoute(SacramentMeetingHymnsViewAllRoute.createRoute(locale, unitNumber))))
    }

    /**
     * Opens the unit selection dialog for [unitNumber]; with no units nothing opens.
     */
    private fun onSelectUnitClick(unitNumber: UnitNumber?, dialogUiStateFlow: MutableStateFlow<DialogUiState<*>?>) {
        // The unit list is read in a coroutine so the calling thread is not held.
        appScope.launch {
            val units = unitProgramRepository.getAllUnits()
            if (units.isNotEmpty()) {
                @Suppress("UNCHECKED_CAST")
                val flow = dialogUiStateFlow as MutableStateFlow<Any?>
                dialogUiStateFlow.value = unitSelectDialogUtil.createUnitSelectDialogState(unitNumber, units, flow)
            }
        }
    }

    /**
     * Disables the card, then logs its removal; a failed update logs nothing.
     */
    suspend fun onHideClick() {
        homeScreenRepository.updateHomeScreenItemEnabled(HOME_SCREEN_ITEM_TYPE, false)
        analyticsUtil.logHomeCardRemoved(HOME_SCREEN_ITEM_TYPE)
    }

    companion object {
        /**
         * This is the one card type this use case disables and reports as removed. The hide
         * handler reads it, so changing it moves hiding to a different card.
         */
        @JvmField
        val HOME_SCREEN_ITEM_TYPE: HomeScreenItemType = HomeScreenItemType.SACRAMENT_MEETING
    }

}
