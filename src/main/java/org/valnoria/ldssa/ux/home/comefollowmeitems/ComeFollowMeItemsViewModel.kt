/*
 * Builds the state for a screen listing Come Follow Me items, backed by a study plan when the item
 * has any and by dated card items otherwise. During construction it reads the locale and item id
 * from saved state, then waits on several repository lookups. From their results it assembles one
 * ComeFollowMeItemsUiState. The title and menu are fixed at that point, while the item list is a
 * flow held in viewModelScope. saveScreenState later reuses the title and the same locale and item
 * id to record a route back to this screen.
 */
package org.valnoria.ldssa.ux.home.comefollowmeitems

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.CalendarMonth
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import co.touchlab.kermit.Logger

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.domain.inlinevalue.ItemId
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem

class ComeFollowMeItemsViewModel(
    val screensRepository: ScreensRepository,
    getUiState: GetComeFollowMeItemsUiStateUseCase,
    val ioDispatcher: CoroutineDispatcher,
    val appScope: CoroutineScope,
    savedStateHandle: SavedStateHandle,
) : ViewModelNav by ViewModelNavImpl(), ViewModel() {
    val locale: String = savedStateHandle.requireLocale("locale")
    /**
     * Construction fails with an IllegalArgumentException carrying the createSaveStateErrorMessage
     * text when no "cfmItemId" value is saved.
     */
    val cfmItemId: ItemId =
        requireNotNull(savedStateHandle.get<String>("cfmItemId")?.let { ItemId(it) }) {
            createSaveStateErrorMessage("cfmItemId")
        }

    val uiState: ComeFollowMeItemsUiState =
        with(getUiState) {
            val navigateTo: (NavRoute) -> Unit = { route -> navigate(route) }

            // Each lookup blocks the constructing thread until it finishes, one after another,
            // because every later branch depends on all four values.
            val date = runBlocking { comeFollowMeUtil.getComeFollowMeDate() }
            val linkedStudyPlanId = runBlocking { comeFollowMeUtil.getCurrentLinkedStudyPlanId() }
            val cfmStudyPlanIds = runBlocking { studyPlanRepository.getComeFollowMeStudyPlanIds(cfmItemId) }
            val cfmItem = runBlocking { comeFollowMeCardRepository.getComeFollowMeCardItem(date) }

            val appBarTitleFlow =
                if (cfmStudyPlanIds.isNotEmpty()) {
                    // If the linked plan is one of this item's plans, it is kept; otherwise the
                    // first plan is used. With linked "B" and plans [A, B], B is used. With linked
                    // "C", A is used, and the step below then stores A as the linked plan.
                    val studyPlanId =
                        if (linkedStudyPlanId != null && cfmStudyPlanIds.contains(linkedStudyPlanId)) {
                            linkedStudyPlanId
                        } else {
                            cfmStudyPlanIds.first()
                        }

                    // Set linkedStudyPlanId to match current study plan
                    if (linkedStudyPlanId != studyPlanId) {
                        // Not awaited, so the list flow below is built without waiting for this
                        // write.
                        comeFollowMeUtil.setCurrentLinkedStudyPlanIdAsync(studyPlanId)
                    }

                    studyPlanRepository.getComeFollowMeItemsByStudyPlanIdAndDateFlow(studyPlanId, date!!)
                } else if (cfmItem != null) {
                    comeFollowMeCardRepository.getComeFollowMeItemsByDateFlow(date!!)
                } else {
                    flowOf(emptyList())
                }

            val appBarTitle =
                if (cfmStudyPlanIds.isNotEmpty()) {
                    // In the plan case the title comes from the subitem matching this item and
                    // date. If no subitem is found, a warning is logged and the title is left
                    // empty.
                    val subitemId = runBlocking { comeFollowMeCardRepository.getComeFollowMeSubitemId(cfmItemId, date) }
                    if (subitemId != null) {
                        runBlocking { comeFollowMeCardRepository.getAppBarTitle(cfmItemId, subitemId) }
                    } else {
                        Logger.w { "Cannot find subitemId for itemId: $cfmItemId, date: $date" }
                        ""
                    }
                } else if (cfmItem != null) {
                    runBlocking { comeFollowMeCardRepository.getAppBarTitle(date) }
                } else {
                    ""
                }

            // Order matters: common icon items come first, then the plan entries, then a divider,
            // then the common overflow items. The divider appears only when plan entries were
            // added above it.
            val menuItems =
                buildList {
                    addAll(commonMenu.getAppBarMenuIconItems(locale, { navigateTo(it) }))
                    if (cfmStudyPlanIds.isNotEmpty()) {
                        add(
                            AppBarMenuItem.OverflowMenuItem(R.string.view_study_plan, Icons.Filled.CalendarMonth) {
                                viewStudyPlan(linkedStudyPlanId, cfmStudyPlanIds, navigateTo)
                            }
                        )
                    }
                    // Choosing a linked plan is offered only when the item belongs to two or more
                    // plans.
                    if (cfmStudyPlanIds.size > 1) {
                        add(
                            AppBarMenuItem.OverflowMenuItem(R.string.select_linked_plan, Icons.AutoMirrored.Filled.List) {
                                showSelectLinkedPlanDialog(viewModelScope, locale, cfmItemId, navigateTo)
                            }
                        )
                    }
                    if (cfmStudyPlanIds.isNotEmpty()) {
                        add(AppBarMenuItem.OverflowDivider)
                    }
                    addAll(commonMenu.getAppBarMenuOverflowItems({ navigateTo(it) }))
                }

            // Exactly one of the last two handlers is non-null: item completion when plans exist,
            // card-item clicks when none do. The list state starts as null until the flow emits.
            ComeFollowMeItemsUiState(
                dialogUiStateFlow,
                appBarTitle,
                menuItems,
                appBarTitleFlow.stateInDefault(viewModelScope, null),
                { item -> onCfmItemClick(viewModelScope, locale, item, navigateTo) },
                if (cfmStudyPlanIds.isNotEmpty()) { item -> onStudyPlanItemCompletedClick(item) } else null,
                if (cfmStudyPlanIds.isEmpty()) {
                    { item -> onComeFollowMeCardItemClick(viewModelScope, locale, item, navigateTo) }
                } else {
                    null
                },
            )
        }

    /**
     * This runs on appScope rather than viewModelScope, so clearing the view model does not cancel
     * the write. A null title is saved as an empty string.
     */
    fun saveScreenState(screenId: String) {
        appScope.launch(ioDispatcher) {
            screensRepository.updateScreen(
                screenId,
                uiState.appBarTitle ?: "",
                null,
                ComeFollowMeItemsRoute.createRoute(locale = locale, cfmItemId = cfmItemId.value),
            )
        }
    }
}
