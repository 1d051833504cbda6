package org.valnoria.ldssa.ux.content

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import org.valnoria.ldssa.model.repository.NavigationTrailItem
import org.valnoria.ldssa.ui.compose.SearchAssistantFabWithTooltip
import org.valnoria.ldssa.ux.NavTrailTitleBar
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenu

/**
 * The directory's title and subtitle; a tap on an entry of its trail opens that entry's route.
 */
@Composable
fun ContentDirectoryTitle(
    uiState: ContentDirectoryUiState,
    navController: NavController,
) {
    val onTrailItemClick = remember(navController) { { item: NavigationTrailItem -> navController.navigate(item.route.value) } }
    NavTrailTitleBar(uiState.navBarInfoFlow, onTrailItemClick)
}

@Composable
fun ContentDirectoryAppBarActions(uiState: ContentDirectoryUiState) {
    AppBarMenu(uiState.appBarMenuItems)
}

/**
 * The search assistant button, shown only for items that offer it. bottomBarHeight lifts it above
 * the mini player.
 */
@Composable
fun ContentDirectoryFab(
    uiState: ContentDirectoryUiState,
    bottomBarHeight: Float,
) {
    if (uiState.shouldShowSearchAssistant) {
        SearchAssistantFabWithTooltip(
            fabSize = 56.dp,
            showTooltip = uiState.showSearchAssistantHelpTip,
            onFabClick = uiState.onSearchAssistantClick,
            modifier = Modifier.padding(bottom = bottomBarHeight.dp),
        )
    }
}
