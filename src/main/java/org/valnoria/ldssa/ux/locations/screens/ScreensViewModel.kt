/*
 * Builds the screen's UI state once through the injected use case, passing it the external scope
 * and two URI callbacks that forward to shared helpers.
 */
package org.valnoria.ldssa.ux.locations.screens

import android.app.Application

import androidx.lifecycle.ViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope

import org.valnoria.ldssa.intent.InternalIntents
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl

@HiltViewModel
class ScreensViewModel @Inject constructor(
    internal val application: Application,
    screensUiStateUseCase: GetScreensUiStateUseCase,
    internal val internalIntents: InternalIntents,
    externalScope: CoroutineScope
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    /**
     * Evaluated once at construction; the bound references tie the callbacks to this instance.
     */
    val uiState: ScreensUiState = screensUiStateUseCase(
        externalScope,
        ::openUri,
        ::openUriWithInterceptNav
    )

    private fun openUri(uriString: String) {
        openUri(application, internalIntents, uriString)
    }

    private fun openUriWithInterceptNav(uriString: String) {
        // Unlike openUri, this also passes navigate, which comes from the ViewModelNav delegation.
        openUriWithInterceptNav(application, internalIntents, uriString, ::navigate)
    }
}
