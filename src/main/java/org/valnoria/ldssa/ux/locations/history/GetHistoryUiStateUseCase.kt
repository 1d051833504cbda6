/*
 * Turns the History table into a date-keyed map for the history screen, and handles tapping an
 * entry and clearing the list. The path for reading is getHistoryFlow: each time Room's
 * invalidation tracker reports the table, it reads the full table again through the DAO, sorts it
 * and groups it, and the screen collects the result. The two click handlers write or navigate on
 * appScope instead of a screen scope, so their work keeps running after the screen is closed. The
 * clear action runs in two steps: the tap logs analytics and shows a dialog, and only the dialog's
 * confirm deletes anything.
 */
package org.valnoria.ldssa.ux.locations.history

import android.app.Application
import androidx.compose.ui.res.stringResource
import java.text.DateFormat
import java.util.Date
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.repository.HistoryRepository
import org.valnoria.ldssa.shared.model.db.userdata.history.History
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsOverflowMenuItemType
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.ldssa.util.NavigationUtil
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.showMessageDialog

/**
 * The history screen: the visited screens, newest first, under the date they were visited; a click
 * opens the screen again, and the whole history can be cleared.
 */
@OptIn(ExperimentalTime::class)
class GetHistoryUiStateUseCase(
    private val application: Application,
    val historyRepository: HistoryRepository,
    private val navigationUtil: NavigationUtil,
    private val analyticsUtil: AnalyticsUtil,
    private val ioDispatcher: CoroutineDispatcher,
    private val appScope: CoroutineScope,
) {
    /**
     * Re-read whenever the History table changes; the date keys keep the order of the entries.
     */
    fun getHistoryFlow(): Flow<Map<String, List<History>>> {
        val userDataDatabase = historyRepository.userDataDatabase
        // One formatter serves every emission of this flow. Entries share a key when they fall on
        // the same calendar day in the default time zone, so visits at 23:50 and 00:10 end up in
        // two groups.
        val dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM)
        return userDataDatabase.invalidationTracker.createFlow("History").map {
            // Every change to the History table, of any size, leads to a full read. groupBy keeps
            // the order in which keys first appear, so after the descending sort the newest day
            // comes first.
            userDataDatabase.historyDao().getAllSuspending()
                .sortedByDescending { it.created }
                .groupBy { dateFormat.format(Date(it.created.toEpochMilliseconds())) }
        }
    }

    fun onClearHistoryClick(dialogUiStateFlow: MutableStateFlow<DialogUiState<*>?>) {
        // The tap is logged before the dialog shows, so it is counted even when the user cancels.
        analyticsUtil.logOverflowMenuItemTapped(AnalyticsOverflowMenuItemType.CLEAR_HISTORY)
        showMessageDialog(
            dialogUiStateFlow = dialogUiStateFlow,
            title = { stringResource(R.string.clear_history) },
            onConfirm = {
                appScope.launch(ioDispatcher) {
                    // The cutoff is the latest instant there is, later than any stored creation
                    // time.
                    historyRepository.userDataDatabase.historyDao().cleanupHistoryItems(Instant.DISTANT_FUTURE)
                }
            },
        )
    }

    fun onItemClick(history: History, navigate: (NavRoute) -> Unit) {
        // The route is looked up by the entry's id. When no route is found, the click does
        // nothing.
        appScope.launch {
            historyRepository.getRouteById(history.id)?.let(navigate)
        }
    }
}
