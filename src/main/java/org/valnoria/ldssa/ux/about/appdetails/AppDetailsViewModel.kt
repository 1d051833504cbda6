/*
 * Assembles the app details screen state from three streams: the use case's detail map, empty
 * until it loads; the state name of the newest WorkManager entry for the unique search-index work;
 * and a sign-in dialog flow that starts null. Click and rebuild actions reach the UI as lambdas
 * that forward to the use case.
 */
package org.valnoria.ldssa.ux.about.appdetails

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.valnoria.ldssa.util.stateInDefault
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import org.valnoria.ldssa.work.FtsIndexWorker
import org.valnoria.mobile.ui.compose.material3.dialog.InputDialogUiState
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl

@HiltViewModel
class AppDetailsViewModel @Inject constructor(
    appDetailsUiStateUseCase: GetAppDetailsUiStateUseCase,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    val uiState: AppDetailsUiState

    init {
        // Null means no dialog; this one flow goes both into the UI state and to
        // onCatalogItemClick, so both work on the same value.
        val signInMessage = MutableStateFlow<InputDialogUiState?>(null)
        val appDetailState = appDetailsUiStateUseCase.loadAppDetails()
            .stateInDefault(viewModelScope, emptyMap())
        val workInfoFlow = WorkManager.getInstance(appDetailsUiStateUseCase.application)
            .getWorkInfosForUniqueWorkLiveData(FtsIndexWorker::class.java.simpleName)
            .asFlow()
        // An empty work list maps to the empty string; otherwise the last entry's state name, such
        // as RUNNING, is shown.
        val workInfoState = workInfoFlow.map { workInfos -> workInfos.lastOrNull()?.state?.name.orEmpty() }
            .stateInDefault(viewModelScope, "")

        uiState = AppDetailsUiState(
            signInMessage,
            workInfoState,
            appDetailState,
            { item: GetAppDetailsUiStateUseCase.AppDetailItem -> appDetailsUiStateUseCase.onCatalogItemClick(signInMessage, item, viewModelScope) },
            { appDetailsUiStateUseCase.recreateOfflineSearchIndexes() },
        )
    }
}
