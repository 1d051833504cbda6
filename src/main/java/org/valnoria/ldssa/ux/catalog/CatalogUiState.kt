package org.valnoria.ldssa.ux.catalog

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.ui.activity.NavBarInfo
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem

/**
 * The library tab: the title and trail of one collection, its app bar menu, and whether it shows
 * as a plain catalog directory or as the general conference tabs.
 */
data class CatalogUiState(
    val collectionTitleFlow: StateFlow<String?>,
    val navBarInfoFlow: StateFlow<NavBarInfo?>,
    val appBarMenuItems: List<AppBarMenuItem>,
    val canGoBack: Boolean,
    val isRootCollection: Boolean,
    val catalogViewTypeFlow: StateFlow<CatalogViewModel.CatalogDirectoryViewType>,
    val refreshingFlow: StateFlow<Boolean>,
    val lastConferenceTabIndexFlow: StateFlow<Int>,
    val refresh: () -> Unit,
    val setLastConferenceTabIndex: (Int) -> Unit,
    val onHelpClick: () -> Unit,
)
