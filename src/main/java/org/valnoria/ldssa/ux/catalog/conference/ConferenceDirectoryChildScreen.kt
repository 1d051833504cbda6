/*
 * Shows the general conference collection as a tab row above one of three child directory screens.
 * The selected index comes from a state flow owned by the caller. A tap only reports the new index
 * through onTabSelected, so the tab changes once the caller updates that flow. Tabs are built from
 * CatalogTabType.entries in order, and the index picks the conferences, speakers or topics screen.
 */
package org.valnoria.ldssa.ux.catalog.conference

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.zIndex
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.ux.catalog.CatalogTabType
import org.valnoria.ldssa.ux.catalog.conference.speakerdirectory.SpeakerCatalogSubdirectoryScreen
import org.valnoria.ldssa.ux.catalog.conference.topicdirectory.TopicCatalogSubdirectoryScreen
import org.valnoria.ldssa.ux.catalog.directory.CatalogDirectoryChildScreen

/**
 * The general conference collection: a tab row over the conferences, speakers or topics directory.
 */
@Composable
fun ConferenceDirectoryChildScreen(
    controller: NavHostController,
    tabSelectedFlow: StateFlow<Int>,
    onTabSelected: (Int) -> Unit,
) {
    // Collected with lifecycle awareness, so updates pause while the lifecycle is below started.
    val tabSelected by tabSelectedFlow.collectAsStateWithLifecycle()

    Column {
        // The raised z-index draws the tab row over the child screen wherever the two overlap.
        Box(
            modifier = Modifier.zIndex(3f)
        ) {
            ConferenceDirectoryTabRow(
                tabSelected = tabSelected,
                onTabSelected = onTabSelected,
            )
        }

        // Tab indices follow the order of CatalogTabType.entries used by ConferenceTabs; any index
        // outside 0..2 renders no child screen.
        when (tabSelected) {
            0 -> CatalogDirectoryChildScreen(controller = controller)

            1 -> SpeakerCatalogSubdirectoryScreen(controller = controller)

            2 -> TopicCatalogSubdirectoryScreen(controller = controller)
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ConferenceDirectoryTabRow(
    tabSelected: Int,
    onTabSelected: (Int) -> Unit,
) {
    // The row only highlights the index it is given and keeps no selection of its own.
    PrimaryTabRow(
        selectedTabIndex = tabSelected,
    ) {
        ConferenceTabs(tabSelected, onTabSelected)
    }
}

@Composable
fun ConferenceTabs(
    tabSelected: Int,
    onTabSelected: (Int) -> Unit,
) {
    // Focus is cleared before the tap is reported, so whatever holds focus in the current child
    // loses it when the tab changes.
    val focusManager = LocalFocusManager.current
    // Index and tab come from the same entries list, so index 1 is SPEAKERS and maps to the
    // speakers directory.
    CatalogTabType.entries.forEachIndexed { catalogTabIndex, catalogTab ->
        Tab(
            selected = tabSelected == catalogTabIndex,
            onClick = {
                focusManager.clearFocus()
                onTabSelected(catalogTabIndex)
            },
            text = { Text(text = stringResource(id = catalogTab.nameRes).uppercase()) },
        )
    }
}
