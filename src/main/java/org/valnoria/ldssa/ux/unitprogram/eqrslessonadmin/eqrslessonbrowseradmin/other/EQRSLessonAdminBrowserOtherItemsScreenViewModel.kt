/*
 * Builds a fixed screen state listing lesson content items per locale. It reads the locale and a
 * boolean from the saved state and fetches the items once, while the view model is being
 * constructed. It sends item clicks to navigation through the delegated ViewModelNav.
 */
package org.valnoria.ldssa.ux.unitprogram.eqrslessonadmin.eqrslessonbrowseradmin.other

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.runBlocking
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl
import org.valnoria.ldssa.ext.requireLocale
import org.valnoria.ldssa.ext.requireBoolean
import org.valnoria.ldssa.ext.getDecodedString

class EQRSLessonAdminBrowserOtherItemsScreenViewModel(
    savedStateHandle: SavedStateHandle,
    getEQRSLessonAdminOtherItemsUiStateUseCase: GetEQRSLessonAdminOtherItemsUiStateUseCase,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    private val locale = savedStateHandle.requireLocale("locale")
    private val isAprilOrOctober = savedStateHandle.requireBoolean("isAprilOrOctober")

    init {
        // Decoded but not used here
        savedStateHandle.getDecodedString("screenTitle")
        savedStateHandle.getDecodedString("screenSubtitle")
    }

    val uiState = EQRSLessonAdminOtherItemsUiState(
        items = runBlocking {
            // runBlocking holds construction until the use case returns, so items is computed once
            // and stays the same for this view model's lifetime.
            getEQRSLessonAdminOtherItemsUiStateUseCase.getConferencesForDownloadedLocales(locale, isAprilOrOctober)
        },
        onClick = { route: NavRoute -> navigate(route) },
    )
}
