/*
 * Holds everything the content directory screen renders from or calls back into as one immutable
 * value: state flows to observe, fixed menu and search-assistant settings, and the refresh and
 * search-assistant callbacks.
 */
package org.valnoria.ldssa.ux.content

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import org.valnoria.ldssa.ui.activity.NavBarInfo
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

public data class ContentDirectoryUiState(
    public val dialogUiStateFlow: MutableStateFlow<DialogUiState<*>?>,
    public val navBarInfoFlow: StateFlow<NavBarInfo?>,
    public val appBarMenuItems: List<AppBarMenuItem>,
    public val refreshingFlow: StateFlow<Boolean>,
    public val contentViewTypeFlow: StateFlow<ContentViewType>,
    public val shouldShowSearchAssistant: Boolean,
    public val showSearchAssistantHelpTip: Boolean,
    public val refresh: () -> Unit,
    public val onSearchAssistantClick: () -> Unit,
)
