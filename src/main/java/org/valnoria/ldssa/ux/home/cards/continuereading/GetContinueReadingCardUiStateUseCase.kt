/*
 * Builds the continue-reading card's state. That state is the item flow from ContinueReadingUtil,
 * held in the caller's scope, plus callbacks for tapping an item, choosing the count, opening
 * history and hiding the card. Tapping, count selection and hiding launch coroutines in the given
 * scope. Opening history navigates at once. Dialogs are shown by writing to the shared
 * dialogUiStateFlow and closed by setting it back to null. A tapped content item is installed or
 * updated first; when that reports failure, a message dialog with the item's title appears instead
 * of navigation.
 */
package org.valnoria.ldssa.ux.home.cards.continuereading

import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.valdaza.mobile.analytics.AnalyticEvent
import org.valdaza.mobile.analytics.AnalyticsScopeLevel
import org.valnoria.ldssa.R
import org.valnoria.ldssa.analytics.Analytic
import org.valnoria.ldssa.model.repository.HomeScreenRepository
import org.valnoria.ldssa.shared.model.domain.LocaleAndItemId
import org.valnoria.ldssa.ux.content.item.ContentRoute
import org.valnoria.ldssa.ux.locations.history.HistoryRoute
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.NavAction
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.RadioDialogDataItem
import org.valnoria.mobile.ui.compose.material3.dialog.RadioDialogDataItems
import org.valnoria.mobile.ui.compose.material3.dialog.RadioDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.showMessageDialog
import org.valnoria.ldssa.shared.analytics.Analytics
import org.valnoria.ldssa.shared.model.domain.type.home.HomeScreenItemType
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.ldssa.util.CatalogAssetsUtil
import org.valnoria.ldssa.util.ContinueReadingUtil

class GetContinueReadingCardUiStateUseCase(
    private val analytics: Analytics,
    private val analyticsUtil: AnalyticsUtil,
    private val catalogRepository: CatalogRepository,
    private val homeScreenRepository: HomeScreenRepository,
    private val catalogAssetsUtil: CatalogAssetsUtil,
    private val continueReadingUtil: ContinueReadingUtil
) {
    /**
     * The latest read items and bookmarks. A tapped item is installed or updated before it opens;
     * the item count is chosen in a dialog posted to [dialogUiStateFlow].
     */
    operator fun invoke(
        scope: CoroutineScope,
        dialogUiStateFlow: MutableStateFlow<DialogUiState<*>?>,
        navigate: (NavAction) -> Unit,
    ) = ContinueReadingCardUiState(
        continueReadingUtil.getContinueReadingItemsFlow().stateInDefault(scope, null),
        { route: NavRoute ->
            scope.launch { onItemClick(route, dialogUiStateFlow, navigate) }
            // Makes this lambda's result Unit rather than the Job that launch returns.
            Unit
        },
        {
            scope.launch { showItemCountDialog(dialogUiStateFlow) }
        },
        { navigate(NavAction.Navigate(HistoryRoute.createRoute())) },
        {
            // The card is disabled before the removal is logged.
            scope.launch {
                // Both calls use the same HOME_SCREEN_ITEM_TYPE, so the disabled card and the
                // logged card always match.
                homeScreenRepository.updateHomeScreenItemEnabled(HOME_SCREEN_ITEM_TYPE, false)
                analyticsUtil.logHomeCardRemoved(HOME_SCREEN_ITEM_TYPE)
            }
        },
    )

    private suspend fun onItemClick(route: NavRoute, dialogUiStateFlow: MutableStateFlow<DialogUiState<*>?>, navigate: (NavAction) -> Unit) {
        // The tap is logged before any check, so it counts even when the route is not content or
        // the install fails.
        analytics.logAnalytic(AnalyticEvent(Analytic.HomeCardTapped.ContinueReading.event, AnalyticsScopeLevel.BUSINESS, emptyMap()))
        // Both values come from the route; either is null when the route does not carry a content
        // item.
        val itemId = ContentRoute.getItemId(route)
        val locale = ContentRoute.getLocale(route)
        // Routes that are not content (no item) open as they are.
        if (itemId == null || locale == null) {
            navigate(NavAction.Navigate(route))
            return
        }
        val localeAndItemId = LocaleAndItemId(itemId, locale)
        // Navigation happens only when the install or update returns true. On false the user stays
        // on the card and sees a message.
        if (catalogAssetsUtil.installOrUpdateItemFull(localeAndItemId, false)) {
            navigate(NavAction.Navigate(route))
        } else {
            // An item whose title is not found shows the message with an empty title.
            val itemTitle = catalogRepository.getItemTitle(localeAndItemId).orEmpty()
            dialogUiStateFlow.showMessageDialog({ stringResource(R.string.manual_download_not_yet_downloaded, itemTitle) })
        }
    }

    private suspend fun showItemCountDialog(dialogUiStateFlow: MutableStateFlow<DialogUiState<*>?>) {
        // first() suspends until the count flow emits, then uses that value as the preselected
        // option.
        val count = continueReadingUtil.continueReadingItemCountFlow.first()
        // Every value in CONTINUE_READING_COUNT_RANGE becomes a radio option labeled with its own
        // number. Confirm saves the choice, and all three close paths clear the dialog by setting
        // the flow to null.
        dialogUiStateFlow.value = RadioDialogUiState(
            items = RadioDialogDataItems(
                ContinueReadingUtil.CONTINUE_READING_COUNT_RANGE.map { RadioDialogDataItem(it) { it.toString() } },
                count,
            ),
            title = { stringResource(R.string.continue_reading_item_count) },
            onConfirm = { selected: Int ->
                continueReadingUtil.setContinueReadingItemCount(selected)
                dialogUiStateFlow.value = null
            },
            onDismiss = { dialogUiStateFlow.value = null },
            onDismissRequest = { dialogUiStateFlow.value = null },
        )
    }


    /**
     * One constant for the card type keeps the enable update and the removal log tied to the same
     * card.
     */
    companion object {
        private val HOME_SCREEN_ITEM_TYPE = HomeScreenItemType.CONTINUE_READING
    }
}
