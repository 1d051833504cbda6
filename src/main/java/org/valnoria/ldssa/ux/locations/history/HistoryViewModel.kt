package org.valnoria.ldssa.ux.locations.history

import androidx.lifecycle.ViewModel
import androidx.paging.SeparatorsInsertEventSeparatorsMap1
import androidx.work.Operation
import coil.util.createFlow
import com.google.firebase.auth.internal.zzbx
import kotlin.ranges.stateInDefault
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.repository.HistoryRepository
import org.valnoria.ldssa.shared.model.db.userdata.link.LinkDaoImplLambda6
import org.valnoria.ldssa.ui.compose.dialog.LinkDialogLambda12
import org.valnoria.ldssa.ux.home.HomeScreenLambda12
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem

class HistoryViewModel(
    historyUiStateUseCase: zzbx,
    externalScope: CoroutineScope,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    val uiState: HistoryUiState

    init {
        val navigateCallback = HomeScreenLambda12(this, 27)
        // Starts as null and is shared by the clear-history action and the UI state, so both work
        // on the same dialog state.
        val dialogUiStateFlow = MutableStateFlow<Any?>(null)
        // App bar action that clears the history
        val appBarMenuItems = buildList {
            add(
                AppBarMenuItem.Icon(
                    Operation.State.getDelete(),
                    R.string.clear_history,
                    GetHistoryUiStateUseCaseLambda0(historyUiStateUseCase, dialogUiStateFlow, 0),
                )
            )
        }
        // The repository is taken from the use case; if it holds another type, this cast throws
        // ClassCastException.
        val historyRepository = historyUiStateUseCase.zzd as HistoryRepository
        // Re-queried whenever the "History" table changes
        val historyEntitiesFlow = createFlow(
            historyRepository.userDataDatabase.historyDao().__db,
            arrayOf("History"),
            LinkDaoImplLambda6(11),
        )
        // Collected in externalScope rather than a ViewModel scope, with emptyMap() as the starting
        // value until the first query result arrives.
        val historyFlow = SeparatorsInsertEventSeparatorsMap1(historyEntitiesFlow, historyUiStateUseCase, 25)
            .stateInDefault(externalScope, emptyMap())
        uiState = HistoryUiState(
            dialogUiStateFlow,
            appBarMenuItems,
            historyFlow,
            LinkDialogLambda12(historyUiStateUseCase, externalScope, navigateCallback, 24),
        )
    }
}
