/*
 * Holds the dialog and date state of the Come, Follow Me items screen and turns user actions into
 * dialogs or navigation routes. dialogUiStateFlow carries one dialog at a time, and each dialog's
 * callbacks clear it through dismissDialog. getCurrentDate resolves the date from the date picked
 * in the dialog, then a developer override, then today, and the card, subitem and title lookups
 * take a date as an argument. Actions that need suspending lookups launch on the caller's scope.
 * Those actions report where to go through the onNavigate callback instead of navigating
 * themselves.
 */
package org.valnoria.ldssa.ux.comefollowmeitems

import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.todayIn
import org.valdaza.mobile.commons.network.NetworkUtil
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.remoteconfig.RemoteConfig
import org.valnoria.ldssa.model.repository.ComeFollowMeCardRepository
import org.valnoria.ldssa.shared.analytics.Analytics
import org.valnoria.ldssa.shared.model.domain.ComeFollowMeCardItem
import org.valnoria.ldssa.shared.model.domain.ComeFollowMeItem
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.StudyPlanId
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.shared.model.repository.ContentRepository
import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository
import org.valnoria.ldssa.shared.model.repository.StudyPlanRepository
import org.valnoria.ldssa.ui.menu.CommonMenu
import org.valnoria.ldssa.util.ComeFollowMeUtil
import org.valnoria.ldssa.util.StudyPlanUtil
import org.valnoria.ldssa.ux.content.item.ContentRoute
import org.valnoria.ldssa.ux.studyplans.items.StudyPlanItemsRoute
import org.valnoria.ldssa.ux.studyplans.wizard.StudyPlanWizardRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.ui.compose.material3.dialog.DatePickerDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.RadioDialogDataItem
import org.valnoria.mobile.ui.compose.material3.dialog.RadioDialogDataItems
import org.valnoria.mobile.ui.compose.material3.dialog.RadioDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.dismissDialog

/**
 * The "Come, Follow Me" items of one date: the items of the linked study plan when the user has
 * one, else the items of the week's card; with the dialogs and navigation of the screen.
 */
class GetComeFollowMeItemsUiStateUseCase(
    val analytics: Analytics,
    val catalogRepository: CatalogRepository,
    val comeFollowMeCardRepository: ComeFollowMeCardRepository,
    val contentRepository: ContentRepository,
    val devSettingsRepository: DevSettingsRepository,
    val studyPlanRepository: StudyPlanRepository,
    val studyPlanUtil: StudyPlanUtil,
    val remoteConfig: RemoteConfig,
    val comeFollowMeUtil: ComeFollowMeUtil,
    val networkUtil: NetworkUtil,
    val commonMenu: CommonMenu,
) {
    /**
     * Null means no dialog is shown; setting a new state replaces any dialog already shown.
     */
    val dialogUiStateFlow = MutableStateFlow<DialogUiState<*>?>(null)

    /** The date chosen in the date dialog; null means today. */
    private val selectedDateFlow = MutableStateFlow<LocalDate?>(null)

    /**
     * The chosen date, else the developer's custom date when it is enabled, else today.
     */
    suspend fun getCurrentDate(): LocalDate {
        // A date picked in the dialog wins over both the developer setting and the clock.
        selectedDateFlow.value?.let { return it }
        // The custom date is read only when its enable flag is true, and an enabled flag with a
        // null date still falls through to today. Each flow is read once with first(), so later
        // changes are not followed within this call.
        if (devSettingsRepository.comeFollowMeCardEnableCustomDateFlow.first()) {
            devSettingsRepository.comeFollowMeCardCustomDateFlow.first()?.let { return it }
        }
        // Today is taken in the device's current time zone.
        return Clock.System.todayIn(TimeZone.currentSystemDefault())
    }

    suspend fun getComeFollowMeCardItem(date: LocalDate): ComeFollowMeCardItem? =
        comeFollowMeCardRepository.getComeFollowMeCardItemByDate(date)

    /**
     * A missing card gives an empty title instead of null, as getSubitemTitle does for a missing
     * subitem.
     */
    suspend fun getComeFollowMeCardTitle(date: LocalDate): String =
        getComeFollowMeCardItem(date)?.title.orEmpty()

    suspend fun getSubitemId(itemId: ItemId, date: LocalDate): SubitemId? =
        contentRepository.getSubitemIdByDate(itemId, date)

    suspend fun getSubitemTitle(itemId: ItemId, subitemId: SubitemId): String =
        contentRepository.getSubitemTitle(itemId, subitemId).orEmpty()

    fun onItemClick(scope: CoroutineScope, locale: LocaleIso3, comeFollowMeItem: ComeFollowMeItem, onNavigate: (NavRoute) -> Unit) {
        // Navigation runs in a coroutine on the caller's scope, after the click handler has
        // returned. The route carries the subitem, paragraph, card reference and plan item ids, so
        // the content opens at the item's place.
        scope.launch {
            onNavigate(
                ContentRoute.createRoute(
                    locale = locale,
                    itemId = comeFollowMeItem.itemId,
                    initialSubitemId = comeFollowMeItem.subitemId,
                    scrollToParagraphAid = comeFollowMeItem.startParagraphAid,
                    comeFollowMeCardItemRefId = comeFollowMeItem.comeFollowMeCardItemRefId,
                    studyPlanItemId = comeFollowMeItem.studyPlanItemId,
                ),
            )
        }
    }

    /**
     * Opens the current linked plan, or the first linked plan when the current one is not linked
     * to this item.
     */
    fun onViewStudyPlan(linkedStudyPlanId: StudyPlanId?, allLinkedStudyPlanIds: List<StudyPlanId>, onNavigate: (NavRoute) -> Unit) {
        // With linked ids [A, B], a current id of B gives B, and a current id of C or null gives
        // A. An empty list returns without navigating.
        val studyPlanId = linkedStudyPlanId?.takeIf { it in allLinkedStudyPlanIds } ?: allLinkedStudyPlanIds.firstOrNull() ?: return
        onNavigate(StudyPlanItemsRoute.createRoute(studyPlanId, null))
    }

    /**
     * Lets the user choose which of the plans linked to this item the screen follows.
     */
    fun onSelectLinkedPlan(scope: CoroutineScope, locale: LocaleIso3, cfmItemId: ItemId, onNavigate: (NavRoute) -> Unit) {
        scope.launch {
            // Ids whose plan lookup returns null are dropped, so the dialog lists only plans that
            // load, and when none are left no dialog is shown.
            val studyPlans = studyPlanRepository.getAllLinkedStudyPlanIds(cfmItemId).mapNotNull { studyPlanRepository.getStudyPlan(it) }
            if (studyPlans.isEmpty()) return@launch
            // The preselected plan is the current linked plan if it is in the list, else the first
            // one; a current id X with plans [A, B] preselects A.
            val currentId = comeFollowMeUtil.getCurrentLinkedStudyPlanId()?.takeIf { id -> studyPlans.any { it.id == id } } ?: studyPlans.first().id
            // On confirm the dialog closes, the choice is saved as the current linked plan, and
            // then that plan's items open.
            dialogUiStateFlow.value = RadioDialogUiState(
                items = RadioDialogDataItems(
                    items = studyPlans.map { studyPlan -> RadioDialogDataItem(studyPlan.id) { studyPlan.name } },
                    selectedItem = currentId,
                ),
                title = { stringResource(R.string.select_linked_plan) },
                onConfirm = { studyPlanId ->
                    dialogUiStateFlow.dismissDialog()
                    comeFollowMeUtil.setCurrentLinkedStudyPlanIdAsync(studyPlanId)
                    onNavigate(StudyPlanItemsRoute.createRoute(studyPlanId, null))
                },
                onDismiss = { dialogUiStateFlow.dismissDialog() },
                onDismissRequest = { dialogUiStateFlow.dismissDialog() },
            )
        }
    }

    fun showChooseDateDialog() {
        // The picker opens on the date chosen earlier, or with null when none was chosen.
        // Confirming stores the date, so the next getCurrentDate returns it.
        dialogUiStateFlow.value = DatePickerDialogUiState(
            localDate = selectedDateFlow.value,
            onConfirm = { date ->
                selectedDateFlow.value = date
                dialogUiStateFlow.dismissDialog()
            },
            onDismiss = { dialogUiStateFlow.dismissDialog() },
            onDismissRequest = { dialogUiStateFlow.dismissDialog() },
        )
    }

    /**
     * With no plan linked to this item, the user is offered to create one for it.
     */
    fun onNoLinkedStudyPlans(scope: CoroutineScope, locale: LocaleIso3, onNavigate: (NavRoute) -> Unit) {
        scope.launch {
            // The card for the current date supplies the item id; with no card the wizard opens
            // with a null item id.
            val itemId = getComeFollowMeCardItem(getCurrentDate())?.itemId
            onNavigate(NavRoute(StudyPlanWizardRoute.createRoute(itemId = itemId, locale = locale)))
        }
    }
}
