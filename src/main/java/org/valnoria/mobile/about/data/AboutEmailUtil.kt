/*
 * Shows an admin list of extra lesson items in up to three sections, each under a sticky header.
 * The screen composable gets its view model from Hilt unless one is passed, feeds that model's UI
 * state to the list, and passes the same model with the nav controller to HandleNavigation.
 */
package org.valnoria.mobile.about.data

import android.app.Activity
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import org.valnoria.ldssa.R
import org.valnoria.ldssa.ux.settings.notifications.ListItem
import org.valnoria.ldssa.ux.unitprogram.eqrslessonadmin.eqrslessonbrowseradmin.other.EQRSLessonAdminBrowserOtherItemsScreenViewModel
import org.valnoria.ldssa.ux.unitprogram.eqrslessonadmin.eqrslessonbrowseradmin.other.EQRSLessonAdminOtherItemsUiState
import org.valnoria.ldssa.ux.unitprogram.eqrslessonadmin.eqrslessonbrowseradmin.other.ExtraAdminListItem
import org.valnoria.ldssa.ux.unitprogram.eqrslessonadmin.eqrslessonbrowseradmin.other.ExtraAdminMediaListItem
import org.valnoria.mobile.ui.compose.material3.setting.Setting
import org.valnoria.mobile.ui.compose.navigation.HandleNavigation

/**
 * The opt-in is required because stickyHeader is an experimental foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AdditionalItems(
    state: EQRSLessonAdminOtherItemsUiState,
) {
    LazyColumn {
        // An empty list emits neither header nor rows; with two latest items and no back items,
        // one header and two rows come before the media section.
        if (state.latestItems.isNotEmpty()) {
            stickyHeader { Setting.Header("Latest Items") }
            items(state.latestItems) { uiItem ->
                ExtraAdminListItem(uiState = uiItem)
            }
        }
        if (state.backItems.isNotEmpty()) {
            stickyHeader { Setting.Header("Back Items") }
            items(state.backItems) { uiItem ->
                ExtraAdminListItem(uiState = uiItem)
            }
        }
        if (state.mediaItems.isNotEmpty()) {
            stickyHeader { Setting.Header("Media Items") }
            // Media entries use a separate row composable from the other two sections.
            items(state.mediaItems) { uiItem ->
                ExtraAdminMediaListItem(uiItem)
            }
        }
    }
}

@Composable
fun EQRSLessonAdminBrowserOtherItemsScreen(
    navController: NavController,
    viewModel: EQRSLessonAdminBrowserOtherItemsScreenViewModel = hiltViewModel(),
) {
    AdditionalItems(viewModel.uiState)

    HandleNavigation(viewModel, navController)
}
