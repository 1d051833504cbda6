package org.valnoria.ldssa.ux.about.appdetails

import android.app.Application
import androidx.compose.ui.node.NodeChain
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.paging.`SeparatorsKt$insertEventSeparators$$inlined$map$1`
import androidx.work.impl.WorkManagerImpl
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.ranges.stateInDefault
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SafeFlow
import org.valnoria.ldssa.ui.compose.dialog.`LinkDialogKt$$ExternalSyntheticLambda12`
import org.valnoria.ldssa.ui.web.`LinkContentWebView$$ExternalSyntheticLambda2`
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl

@HiltViewModel
class AppDetailsViewModel @Inject constructor(
    appDetailsUiStateUseCase: NodeChain,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    /**
     * Built once in init from three states and two callbacks.
     */
    val uiState: AppDetailsUiState

    init {
        // Starts as null. The same flow goes to the ui state and to the first callback.
        val signInMessage = MutableStateFlow(null)
        // Starts as an empty map until the details load.
        val appDetailState = SafeFlow(`GetAppDetailsUiStateUseCase$loadAppDetails$1`(appDetailsUiStateUseCase, null))
            .stateInDefault(viewModelScope, emptyMap())
        // A layoutNode that is not an Application throws ClassCastException here.
        val workInfoFlow = WorkManagerImpl.`getInstance$1`(appDetailsUiStateUseCase.layoutNode as Application)
            .workInfosForUniqueWorkLiveData
            .asFlow()
        // Work info is mapped into a state that starts as an empty string.
        val workInfoState = `SeparatorsKt$insertEventSeparators$$inlined$map$1`(workInfoFlow, appDetailsUiStateUseCase, 13)
            .stateInDefault(viewModelScope, "")

        uiState = AppDetailsUiState(
            signInMessage,
            workInfoState,
            appDetailState,
            `LinkDialogKt$$ExternalSyntheticLambda12`(appDetailsUiStateUseCase, viewModelScope, signInMessage, 2),
            `LinkContentWebView$$ExternalSyntheticLambda2`(appDetailsUiStateUseCase, 11),
        )
    }
}
