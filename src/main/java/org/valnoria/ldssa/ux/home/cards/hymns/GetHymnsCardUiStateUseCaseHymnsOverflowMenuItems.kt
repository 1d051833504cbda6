/*
 * Builds the overflow menu entries for the hymns card. The entries depend on the item info and on
 * whether a unit is selected. Null item info gives no entries, and item info without an item id
 * gives only the hide entry. A full item gives an optional view-all sacrament hymns entry followed
 * by the hide entry. The admin flag is read once from the state's write-permission flow when the
 * menu is built, and the click handlers use that captured value. Hide actions run in the injected
 * scope, while the view-all analytic runs on the use case's appScope with its IO dispatcher.
 */
package org.valnoria.ldssa.ux.home.cards.hymns

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.valnoria.ldssa.R
import org.valnoria.ldssa.analytics.Analytic
import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3
import org.valnoria.ldssa.model.domain.inlinevalue.UnitNumber
import org.valnoria.ldssa.model.repository.ItemInfo
import org.valnoria.ldssa.ux.home.unitprogram.UnitProgramSacramentMeetingUiState
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetinghymnsviewall.SacramentMeetingHymnsViewAllRoute
import org.valnoria.mobile.navigation.NavigationAction
import org.valnoria.mobile.ui.compose.material3.menu.OverflowMenuItem

class GetHymnsCardUiStateUseCaseHymnsOverflowMenuItems(
    private val getHymnsCardUiStateUseCase: GetHymnsCardUiStateUseCase,
    private val scope: CoroutineScope,
    private val locale: LocaleIso3,
    private val state: UnitProgramSacramentMeetingUiState,
    private val navigate: (NavigationAction) -> Unit,
) {
    suspend operator fun invoke(itemInfo: ItemInfo?, selectedUnitNumber: UnitNumber?): List<OverflowMenuItem> {
        val itemId = itemInfo?.itemId
        // first() suspends until the flow emits. Comparing to true makes a null permission count
        // as non-admin. This read happens before the null check below, so it suspends even when
        // the result is an empty list.
        val isAdminMode = state.hasHymnsWritePermissionsFlow.first() == true

        if (itemInfo == null) {
            return listOf()
        }

        // For example, item info present but itemId null gives a single hide entry.
        if (itemId == null) {
            return listOf(
                OverflowMenuItem.MenuItem(
                    R.string.hide_home_card,
                    onClick = {
                        scope.launch {
                            // Disabling the card and logging its removal run in that order within
                            // one coroutine.
                            getHymnsCardUiStateUseCase.homeScreenRepository.updateHomeScreenItemEnabled(GetHymnsCardUiStateUseCase.HOME_SCREEN_ITEM_TYPE, enabled = false)
                            getHymnsCardUiStateUseCase.analyticsUtil.logHomeCardRemoved(type = GetHymnsCardUiStateUseCase.HOME_SCREEN_ITEM_TYPE)
                        }
                    },
                ),
            )
        } else {
            // Entry order is fixed: view-all first when a unit is selected, hide always last. For
            // example, a non-null selectedUnitNumber gives two entries and a null one gives one.
            return mutableListOf<OverflowMenuItem>()
                .apply {
                    if (selectedUnitNumber != null) {
                        add(
                            OverflowMenuItem.MenuItem(
                                R.string.view_all_sacrament_hymns,
                                onClick = {
                                    getHymnsCardUiStateUseCase.appScope.launch(getHymnsCardUiStateUseCase.ioDispatcher) {
                                        // Uses the admin flag captured when the menu was built,
                                        // not the permission at click time.
                                        val userType = when (isAdminMode) {
                                            true -> Analytic.HomeCardAllViewed.Hymns.UserType.ADMIN
                                            false -> Analytic.HomeCardAllViewed.Hymns.UserType.NON_ADMIN
                                        }
                                        getHymnsCardUiStateUseCase.analyticsUtil.logAnalytic(
                                            type = Analytic.HomeCardAllViewed.Hymns,
                                            attributes = hashMapOf("User Type" to userType.value),
                                        )
                                    }
                                    navigate(
                                        NavigationAction.Navigate(
                                            route = SacramentMeetingHymnsViewAllRoute.createRoute(
                                                locale = locale,
                                                unitNumber = selectedUnitNumber,
                                            ),
                                        ),
                                    )
                                },
                            ),
                        )
                    }
                    // Same hide action as the id-less branch: the card is disabled and then its
                    // removal is logged.
                    add(
                        OverflowMenuItem.MenuItem(
                            R.string.hide_home_card,
                            onClick = {
                                scope.launch {
                                    getHymnsCardUiStateUseCase.homeScreenRepository.updateHomeScreenItemEnabled(GetHymnsCardUiStateUseCase.HOME_SCREEN_ITEM_TYPE, enabled = false)
                                    getHymnsCardUiStateUseCase.analyticsUtil.logHomeCardRemoved(type = GetHymnsCardUiStateUseCase.HOME_SCREEN_ITEM_TYPE)
                                }
                            },
                        ),
                    )
                }
        }
    }
}
