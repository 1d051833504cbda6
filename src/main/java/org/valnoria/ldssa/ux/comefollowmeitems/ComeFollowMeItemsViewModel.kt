/*
 * Builds the fixed UI state for a screen that lists Come Follow Me items for one locale and item
 * id, both read from saved navigation arguments. During construction it blocks on the use case to
 * read the current date, the stored current linked study plan, the study plan ids linked to
 * cfmItemId and the card for that date. It then picks one of three item sources: a linked plan's
 * items, the card's items for the date, or an empty list. The same choice sets the app bar title,
 * the overflow entries, and whether a choose-date or a no-linked-plans action is supplied.
 * onCaptureScreenState later saves the resulting title and route.
 */
package org.valnoria.ldssa.ux.comefollowmeitems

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
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDate
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.repository.ScreensRepository
import org.valnoria.ldssa.shared.model.domain.ComeFollowMeCardItem
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.ScreenId
import org.valnoria.ldssa.shared.model.domain.StudyPlanId
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.mobile.navigation.createSaveStateErrorMessage
import org.valnoria.ldssa.ext.requireLocale
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem
import org.valnoria.ldssa.shared.model.domain.helptips.HelpTip

class ComeFollowMeItemsViewModel(
    private val screensRepository: ScreensRepository,
    getComeFollowMeItemsUiStateUseCase: GetComeFollowMeItemsUiStateUseCase,
    internal val ioDispatcher: CoroutineDispatcher,
    externalScope: CoroutineScope,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {
    /**
     * Held beside viewModelScope; its lifetime is set by whoever injects it, not by this
     * ViewModel.
     */
    internal val appScope: CoroutineScope = externalScope

    val locale: LocaleIso3 = savedStateHandle.requireLocale("locale")
    /**
     * requireNotNull throws IllegalArgumentException with the saved-state error message when the
     * "cfmItemId" argument is absent, so construction fails instead of running with no item.
     */
    val cfmItemId: ItemId = requireNotNull(savedStateHandle.get<String>("cfmItemId")?.let { ItemId(it) }) {
        createSaveStateErrorMessage("cfmItemId")
    }

    /**
     * Assigned once at the end of init; only the flows and callbacks inside it change or act
     * afterwards.
     */
    val uiState: ComeFollowMeItemsUiState

    init {
        // Wraps the delegated navigate so use case callbacks can request navigation without
        // holding this ViewModel.
        val onNavigate: (NavRoute) -> Unit = { route -> navigate(route) }

        // Each runBlocking holds the constructing thread until its value is read, because the
        // branch choices below need all four values before uiState can be built.
        val date: LocalDate = runBlocking { getComeFollowMeItemsUiStateUseCase.getCurrentDate() }
        val linkedStudyPlanId: StudyPlanId? = runBlocking {
            getComeFollowMeItemsUiStateUseCase.comeFollowMeUtil.getCurrentLinkedStudyPlanId()
        }
        val allLinkedStudyPlanIds: List<StudyPlanId> = runBlocking {
            getComeFollowMeItemsUiStateUseCase.studyPlanRepository.getAllLinkedStudyPlanIds(cfmItemId)
        }
        val comeFollowMeCardItem: ComeFollowMeCardItem? = runBlocking {
            getComeFollowMeItemsUiStateUseCase.getComeFollowMeCardItem(date)
        }
        val clientHasLinkedStudyPlans = allLinkedStudyPlanIds.isNotEmpty()
        // Linked plans win over the card. The card is used only when the item has no linked plans.
        val itemsFlow = when {
            clientHasLinkedStudyPlans -> {
                val currentLinkedStudyPlanId = when {
                    // A stored id outside this item's plans falls back to the first one. For
                    // example, stored P3 with linked [P1, P2] shows P1, and a stored null is also
                    // not in the list, so it also gives P1.
                    linkedStudyPlanId !in allLinkedStudyPlanIds -> allLinkedStudyPlanIds.first()
                    linkedStudyPlanId == null -> allLinkedStudyPlanIds.first()
                    else -> linkedStudyPlanId
                }
                // The fallback is written back only when it differs from the stored id. Stored P3
                // shown as P1 writes P1, while stored P2 shown as P2 writes nothing.
                if (linkedStudyPlanId != currentLinkedStudyPlanId) {
                    getComeFollowMeItemsUiStateUseCase.comeFollowMeUtil.setCurrentLinkedStudyPlanIdAsync(currentLinkedStudyPlanId)
                }
                getComeFollowMeItemsUiStateUseCase.studyPlanRepository.getStudyPlanItemsFlow(currentLinkedStudyPlanId, date)
            }

            comeFollowMeCardItem != null -> {
                getComeFollowMeItemsUiStateUseCase.comeFollowMeCardRepository.getComeFollowMeItemsByDateFlow(date)
            }

            else -> flowOf(emptyList())
        }
        val appBarTitle = when {
            clientHasLinkedStudyPlans -> {
                // The title comes from the subitem for this date. When none is found, a warning is
                // logged and the title stays empty.
                val subitemId: SubitemId? = runBlocking { getComeFollowMeItemsUiStateUseCase.getSubitemId(cfmItemId, date) }
                if (subitemId == null) {
                    Logger.w { "Cannot find subitemId for itemId: $cfmItemId, date: $date" }
                    ""
                } else {
                    runBlocking { getComeFollowMeItemsUiStateUseCase.getSubitemTitle(cfmItemId, subitemId) }
                }
            }

            comeFollowMeCardItem != null -> runBlocking { getComeFollowMeItemsUiStateUseCase.getComeFollowMeCardTitle(date) }

            else -> ""
        }

        // Arguments are positional, so their order must match the ComeFollowMeItemsUiState
        // constructor.
        uiState = ComeFollowMeItemsUiState(
            getComeFollowMeItemsUiStateUseCase.dialogUiStateFlow,
            appBarTitle,
            buildList {
                addAll(
                    getComeFollowMeItemsUiStateUseCase.commonMenu.getAppBarMenuIconItems(
                        locale = locale,
                        onNavigate = { onNavigate(it.route) },
                    ),
                )

                if (clientHasLinkedStudyPlans) {
                    add(AppBarMenuItem.OverflowMenuItem(R.string.view_study_plan, Icons.Filled.CalendarMonth) {
                        // Passes the stored id captured at construction together with all linked
                        // ids; which plan opens is decided in the use case.
                        getComeFollowMeItemsUiStateUseCase.onViewStudyPlan(linkedStudyPlanId, allLinkedStudyPlanIds, onNavigate)
                    })

                    // The plan picker appears only when there is a choice. Two linked plans add
                    // it, one does not.
                    if (allLinkedStudyPlanIds.size > 1) {
                        add(AppBarMenuItem.OverflowMenuItem(R.string.select_linked_plan, Icons.AutoMirrored.Filled.List) {
                            getComeFollowMeItemsUiStateUseCase.onSelectLinkedPlan(viewModelScope, locale, cfmItemId, onNavigate)
                        })
                    }
                }

                if (clientHasLinkedStudyPlans) {
                    // Separates the plan entries from the common overflow items, and is added only
                    // when those plan entries exist.
                    add(AppBarMenuItem.OverflowDivider)
                }

                addAll(
                    getComeFollowMeItemsUiStateUseCase.commonMenu.getAppBarMenuOverflowItems(
                        onNavigate = { onNavigate(it.route) },
                    ),
                )
            },
            itemsFlow.stateInDefault(viewModelScope, null),
            { item -> getComeFollowMeItemsUiStateUseCase.onItemClick(viewModelScope, locale, item, onNavigate) },
            if (clientHasLinkedStudyPlans) {
                { getComeFollowMeItemsUiStateUseCase.showChooseDateDialog() }
            } else null,
            if (!clientHasLinkedStudyPlans) {
                { getComeFollowMeItemsUiStateUseCase.onNoLinkedStudyPlans(viewModelScope, locale, onNavigate) }
            } else null,
        )
    }

    /**
     * Saves this screen's title and route on the screen; the screen runs this on appScope so the
     * save still finishes after the screen leaves.
     */
    suspend fun onCaptureScreenState(screenId: ScreenId) {
        // A null title is stored as an empty string, and the route is rebuilt from the same
        // cfmItemId and locale this ViewModel was opened with.
        screensRepository.updateScreen(
            screenId,
            uiState.appBarTitle ?: "",
            null,
            ComeFollowMeItemsRoute.createRoute(cfmItemId, locale),
        )
    }
}
