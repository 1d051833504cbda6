/*
 * Developer screen for search. It has a row that asks the view model for a query row limit, a row
 * showing and changing the search server type, and a spell-check switch. Clicks go to
 * DevSearchSettingsViewModel, and dialogs it sets in dialogUiStateFlow are shown by
 * HandleDialogUiState.
 */
package org.valnoria.ldssa.ux.settings.dev

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import org.valnoria.ldssa.ux.MainAppScaffoldWithNavBar
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState
import org.valnoria.mobile.ui.compose.material3.setting.Setting

@Composable
fun DevSearchSettingsScreen(
    controller: NavController,
    model: DevSearchSettingsViewModel = hiltViewModel(),
) {
    // Back uses navigateUp, remembered per controller so the lambda is reused across
    // recompositions.
    MainAppScaffoldWithNavBar(
        title = "Search",
        onNavigationClick = remember(controller) { { controller.navigateUp() } },
        showNavBar = false,
    ) {
        DevSearchSettingsContent(model)
    }

    HandleDialogUiState(model.dialogUiStateFlow)
}

@Composable
fun DevSearchSettingsContent(model: DevSearchSettingsViewModel) {
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Setting.Header("Search")

        // The second argument is fixed text, not a flow, so the row does not show the limit
        // currently set; the 0 and 10000 here appear only in that text.
        Setting.Clickable(
            "Force Search Query Row Limit",
            "Setting to 0 will ignore. Default: 10000",
            onClick = remember(model) { { model.onSearchQueryLimitClick() } },
        )

        // Here the second argument is a flow, so the row's text follows the stored server type
        // name.
        Setting.Clickable(
            "Search Server Type",
            model.currentSearchServerTypeTextFlow,
            onClick = remember(model) { { model.onServerTypeClick() } },
        )

        // The switch stays enabled whatever the server type is; the INT requirement is only stated
        // in the subtitle.
        Setting.Switch(
            "Enable Spell Check",
            model.searchSpellCheckEnabledFlow,
            subtitle = "Requires Search Server Type set to INT",
            onCheckedChange = remember(model) { model::onSearchSpellCheckEnabledChange },
        )
    }
}
