/*
 * Builds the state for the music directory's tab screen and passes navigation requests to a
 * delegate. uiState bundles a flow that starts at null, the stored last tab index as a state flow,
 * the full list of ContentDirectoryMusicScreenType entries, and a setter that writes a new index
 * to device preferences. The index the screen reads and the one the setter saves are the same
 * preference.
 */
package org.valnoria.ldssa.ux.content.directory.music

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.ux.content.ContentDirectoryMusicScreenType
import org.valnoria.mobile.navigation.NavAction
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl

class ContentDirectoryMusicChildViewModel(
    val settingsRepository: SettingsRepository,
) : ViewModel(), ViewModelNav {

    /**
     * Holds the navigation state; every navigation member below forwards to it.
     */
    private val navDelegate = ViewModelNavImpl()

    /**
     * The last tab index reads 0 until the stored preference first emits, so the first frame can show
     * the first tab before the saved one.
     */
    val uiState: ContentDirectoryMusicChildUiState = ContentDirectoryMusicChildUiState(
        MutableStateFlow(null),
        settingsRepository.devicePreferenceDataSource.lastContentDirectoryMusicTabIndexPref.flow
            .stateInDefault(viewModelScope, 0),
        MutableStateFlow(ContentDirectoryMusicScreenType.entries),
        // remembers the selected tab so the screen reopens on it
        { index: Int ->
            viewModelScope.launch {
                settingsRepository.devicePreferenceDataSource.lastContentDirectoryMusicTabIndexPref.setValue(index)
            }
        },
    )

    /**
     * All four navigation members forward to navDelegate unchanged, so its navigationActionFlow
     * carries every request made through this ViewModel.
     */
    override val navigationActionFlow = navDelegate.navigationActionFlow

    override fun navigate(route: NavRoute, popBackStack: Boolean) = navDelegate.navigate(route, popBackStack)
    override fun navigate(intent: Intent, options: Bundle?, popBackStack: Boolean) = navDelegate.navigate(intent, options, popBackStack)
    override fun popBackStack(popToRouteDefinition: NavRouteDefinition?, inclusive: Boolean) = navDelegate.popBackStack(popToRouteDefinition, inclusive)
    override fun resetNavigate(navAction: NavAction) = navDelegate.resetNavigate(navAction)
}
