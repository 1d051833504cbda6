/*
 * Backs the screen that lists one study plan's items. It reads the plan id from saved state and
 * turns repository flows into the state flows and callbacks bundled in StudyPlanItemsUiState. It
 * also handles item taps, completion toggles, editing and deletion. Each item list emission
 * rebuilds the app bar menu, feeds the list and may pick an initial scroll target. The shared
 * scrollToInitialPositionFlow flag makes that pick happen once, until the flag is set back to
 * false. saveScreenState writes the title and the current scroll index into the route through the
 * external scope.
 */
package org.valnoria.ldssa.ux.studyplans.items

import android.app.Application
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Error
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.repository.ScreensRepository
import org.valnoria.ldssa.shared.analytics.Analytics
import org.valnoria.ldssa.shared.model.db.types.StudyPlanType
import org.valnoria.ldssa.shared.model.db.userdata.studyplanlistitem.StudyPlanItemListItem
import org.valnoria.ldssa.shared.model.domain.ScreenId
import org.valnoria.ldssa.shared.model.domain.StudyPlanId
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsOverflowMenuItemType
import org.valnoria.ldssa.shared.model.repository.StudyPlanRepository
import org.valnoria.ldssa.shared.model.repository.togglePreviousStudyPlanItemsCompleted
import org.valnoria.ldssa.ui.menu.CommonMenu
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.ldssa.util.ComeFollowMeUtil
import org.valnoria.ldssa.util.ScrollPosition
import org.valnoria.ldssa.util.StudyPlanUtil
import org.valnoria.mobile.navigation.createSaveStateErrorMessage
import org.valnoria.mobile.ext.now
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.NavAction
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.dismissDialog
import org.valnoria.mobile.ui.compose.material3.dialog.showMessageDialog

/**
 * Navigation goes through the delegated ViewModelNav, so every navigate call here, including those
 * inside menu and dialog callbacks, is handled by ViewModelNavImpl.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class StudyPlanItemsViewModel(
    private val application: Application,
    private val analytics: Analytics,
    private val analyticsUtil: AnalyticsUtil,
    private val screensRepository: ScreensRepository,
    private val studyPlanRepository: StudyPlanRepository,
    private val studyPlanUtil: StudyPlanUtil,
    private val comeFollowMeUtil: ComeFollowMeUtil,
    private val commonMenu: CommonMenu,
    private val ioDispatcher: CoroutineDispatcher,
    externalScope: CoroutineScope,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {
    /**
     * Not tied to viewModelScope, which is cancelled when the view model is cleared.
     */
    private val appScope: CoroutineScope = externalScope

    /**
     * Construction fails with IllegalArgumentException when saved state holds no studyPlanId
     * string; the message comes from createSaveStateErrorMessage.
     */
    private val studyPlanId: StudyPlanId = requireNotNull(savedStateHandle.get<String>("studyPlanId")?.let { StudyPlanId(it) }) {
        createSaveStateErrorMessage("studyPlanId")
    }
    /**
     * Holds the list index and offset. The UI writes it through the scroll callback,
     * updateScrollPosition writes it too, and saveScreenState reads it.
     */
    private val scrollPositionFlow = MutableStateFlow(ScrollPosition(0, 0))
    /**
     * While false, the next list emission computes a scroll target. updateScrollPosition then sets
     * it true so later emissions leave the user's position alone; the UI can also set it through
     * its callback.
     */
    private val scrollToInitialPositionFlow = MutableStateFlow(false)
    val title = ""
    val subtitle = ""
    private val dialogUiStateFlow = MutableStateFlow<DialogUiState<*>?>(null)

    /**
     * The arguments are positional: plan name, app bar menu items, scroll position, dialog, item
     * list, the initial-scroll flag, then callbacks. The item list flow is built twice, once to
     * rebuild the menu on each emission and once for the list, so each has its own repository
     * subscription. Each callback takes Any? and casts it, so a value of the wrong type throws
     * ClassCastException.
     */
    val uiState = StudyPlanItemsUiState(
        studyPlanRepository.getStudyPlanByIdFlow(studyPlanId)
            .mapLatest { studyPlan -> studyPlan?.name }
            .stateInDefault(viewModelScope, null),
        getStudyPlanItemListFlow(studyPlanId)
            .map { determineIfStudyPlanHasWarning() }
            .stateInDefault(viewModelScope, emptyList()),
        scrollPositionFlow,
        dialogUiStateFlow,
        getStudyPlanItemListFlow(studyPlanId)
            .map { list ->
                updateScrollPosition(list)
                // The list passes through unchanged; the map exists so each emission first adjusts
                // the scroll position.
                list
            }.stateInDefault(viewModelScope, emptyList()),
        scrollToInitialPositionFlow,
        { scrollToInitialPosition: Any? -> scrollToInitialPositionFlow.value = scrollToInitialPosition as Boolean },
        { scrollPosition: Any? -> onScrollPositionChange(scrollPosition as ScrollPosition) },
        { studyPlanItemListItem: Any? -> onStudyPlanItemClick(studyPlanItemListItem as StudyPlanItemListItem) },
        { studyPlanItemListItem: Any? -> onMarkPreviousItemsComplete(studyPlanItemListItem as StudyPlanItemListItem) },
        { studyPlanItemListItem: Any? ->
            (studyPlanItemListItem as StudyPlanItemListItem).let { onUpdateStudyPlanItem(it, !it.completed) }
        },
    )

    /**
     * These are the list rows. updateScrollPosition may pick a Header as a scroll target when one
     * follows the last completed item.
     */
    sealed class StudyPlanItemsUiModel {
        data class StudyPlanItem(
            val studyPlanItemListItem: StudyPlanItemListItem
        ) : StudyPlanItemsUiModel()

        data class Header(val header: String) : StudyPlanItemsUiModel()
    }

    /**
     * Wraps every repository item as a StudyPlanItem; no Header rows are produced here.
     */
    fun getStudyPlanItemListFlow(studyPlanId: StudyPlanId): Flow<List<StudyPlanItemsUiModel>> =
        studyPlanRepository.getStudyPlanItemListFlow(studyPlanId)
            .map { items -> items.map { StudyPlanItemsUiModel.StudyPlanItem(it) } }

    private fun onStudyPlanItemClick(studyPlanItemListItem: StudyPlanItemListItem) {
        viewModelScope.launch {
            navigate(studyPlanUtil.getStudyPlanItemRoute(studyPlanItemListItem))
        }
    }

    /**
     * The caller passes the wanted state, but the repository only toggles. So the toggle runs only
     * when the stored state differs, and the UI callback always passes the inverse of the current
     * value.
     */
    private fun onUpdateStudyPlanItem(
        studyPlanItemListItem: StudyPlanItemListItem,
        completed: Boolean,
    ) {
        viewModelScope.launch {
            // Only an item whose state differs is toggled.
            if (studyPlanItemListItem.completed != completed) {
                studyPlanRepository.toggleStudyPlanItemCompleted(studyPlanItemListItem.itemId)
            }
        }
    }

    private fun onMarkPreviousItemsComplete(studyPlanItemListItem: StudyPlanItemListItem) {
        viewModelScope.launch {
            studyPlanRepository.togglePreviousStudyPlanItemsCompleted(studyPlanItemListItem)
        }
    }

    /**
     * Saves the screen's title and route for restoring. The title comes from navBarInfoFlow,
     * falling back to the study_plans string when that value is null, and only the scroll index,
     * not the offset, goes into the route.
     */
    fun saveScreenState(screenId: ScreenId) {
        // Runs on ioDispatcher in appScope, so the write is not cancelled along with
        // viewModelScope.
        appScope.launch(ioDispatcher) {
            screensRepository.updateScreen(
                screenId,
                (uiState.navBarInfoFlow.value as String?) ?: application.getString(R.string.study_plans),
                null,
                StudyPlanItemsRoute.createRoute(studyPlanId, scrollPositionFlow.value.index).value,
            )
        }
    }

    private fun onScrollPositionChange(scrollPosition: ScrollPosition) {
        scrollPositionFlow.value = scrollPosition
    }

    private fun onScrollToTodayClick() {
        scrollToInitialPositionFlow.value = false
    }

    private fun onEditClick() {
        viewModelScope.launch {
            navigate(studyPlanUtil.getEditStudyPlanRoute(studyPlanId))
        }
        // Logged right away, without waiting for the navigation coroutine.
        analyticsUtil.logOverflowMenuItemTapped(AnalyticsOverflowMenuItemType.EDIT_STUDY_PLAN)
    }

    /**
     * Rebuilt on every item list emission so the edit icon tracks missed days. With 2 missed days
     * it shows the error icon, and with 0 the plain edit icon; both open the editor. The order is
     * edit icon, delete, divider, then the common entries.
     */
    private suspend fun determineIfStudyPlanHasWarning(): List<AppBarMenuItem> {
        val missedDaysCount = studyPlanRepository.getNumberDaysMissed(studyPlanId, LocalDate.now())
        return buildList {
            add(AppBarMenuItem.Icon(if (missedDaysCount > 0) Icons.Filled.Error else Icons.Filled.Edit, { stringResource(R.string.edit) }) {
                onEditClick()
            })
            add(AppBarMenuItem.OverflowMenuItem(R.string.delete, Icons.Filled.Delete) { onDeleteStudyPlanClick() })
            add(AppBarMenuItem.OverflowDivider)
            // The common overflow entries navigate through this view model.
            addAll(commonMenu.getAppBarMenuOverflowItems({ navigate(it) }))
        }
    }

    private fun onDeleteStudyPlanClick() {
        dialogUiStateFlow.showMessageDialog(
            { stringResource(R.string.delete_study_plan) },
            { stringResource(R.string.delete_study_plan_message) },
            { stringResource(R.string.delete) },
            { stringResource(R.string.cancel) },
            {
                // Only the confirm action deletes.
                onConfirmDelete()
            },
            {
                // Both remaining actions only close the dialog.
                dialogUiStateFlow.dismissDialog()
            },
            {
                dialogUiStateFlow.dismissDialog()
            },
        )
    }

    /**
     * The deletion runs in a coroutine while the dialog closes and the screen pops at once, so the
     * pop does not wait for the delete to finish.
     */
    private fun onConfirmDelete() {
        viewModelScope.launch {
            studyPlanUtil.deleteStudyPlan(studyPlanId)
        }
        dialogUiStateFlow.dismissDialog()
        navigate(NavAction.Pop())
    }

    /**
     * An empty list resets to the top. Otherwise a target is chosen only while the initial-scroll
     * flag is false, and the flag is then set so later emissions keep the current position.
     */
    private fun updateScrollPosition(items: List<StudyPlanItemsUiModel>) {
        if (items.isEmpty()) {
            scrollPositionFlow.value = ScrollPosition(0, 0)
        } else if (!scrollToInitialPositionFlow.value) {
            // The plan type is read from the first item row and applies to the whole list.
            val studyPlanItemListItem = (items.firstOrNull {
                it is StudyPlanItemsUiModel.StudyPlanItem
            } as StudyPlanItemsUiModel.StudyPlanItem).studyPlanItemListItem
            val scrollToIndex = when (studyPlanItemListItem.planType) {
                StudyPlanType.CHECKLIST -> {
                    val todayLocalDate = LocalDate.now()
                    // Checklist plans open just past the last item whose section ended before
                    // today. If rows 0 to 3 ended earlier, indexOfLast gives 3 and the target is
                    // 4; if none did, -1 + 1 gives 0.
                    val scrollToIndex = items.indexOfLast {
                        it is StudyPlanItemsUiModel.StudyPlanItem && it.studyPlanItemListItem.sectionEndDate?.let { it < todayLocalDate } == true
                    }
                    scrollToIndex + 1
                }

                else -> {
                    // Other plans open at the last completed item; when none is completed, the -1
                    // is coerced to 0.
                    val scrollToIndex = items.indexOfLast {
                        it is StudyPlanItemsUiModel.StudyPlanItem && it.studyPlanItemListItem.completed
                    }.coerceAtLeast(0)
                    // A Header right after that item becomes the target instead: last completed at
                    // 5 with a Header at 6 gives 6, and without one gives 5. The size check keeps
                    // the lookahead in range.
                    if (scrollToIndex + 1 < items.size && items[scrollToIndex + 1] is StudyPlanItemsUiModel.Header) {
                        scrollToIndex + 1
                    } else {
                        scrollToIndex
                    }
                }
            }

            // The offset is always reset to 0.
            scrollPositionFlow.value = ScrollPosition(scrollToIndex, 0)
            scrollToInitialPositionFlow.value = true
        }
    }
}
