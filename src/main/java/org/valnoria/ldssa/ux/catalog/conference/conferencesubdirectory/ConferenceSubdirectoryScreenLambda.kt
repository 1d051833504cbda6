/*
 * Holds the app bar actions and the screen body of the conference subdirectory screen as
 * composable lambdas, both built from the same captured UI state.
 */
package org.valnoria.ldssa.ux.catalog.conference.conferencesubdirectory

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenu

internal class ConferenceSubdirectoryScreenLambda(
    private val state: ConferenceSubdirectoryUiState,
) {
    val actions: @Composable RowScope.() -> Unit = {
        AppBarMenu(state.appBarMenuItems)
    }

    val content: @Composable (PaddingValues) -> Unit = {
        ConferenceSubdirectoryContent(state)
    }
}
