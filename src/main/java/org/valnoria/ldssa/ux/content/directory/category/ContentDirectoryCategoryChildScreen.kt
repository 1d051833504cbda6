/*
 * Shows a content directory either as the plain child screen alone or as a tab row above one of
 * two child screens. The tab list and the selected index both come from the view model's ui state
 * as flows. A tab click clears focus and passes the index back through onTabSelected. The row
 * keeps no selection of its own, so a new selection shows only once
 * lastContentDirectoryTabIndexFlow emits it.
 */
package org.valnoria.ldssa.ux.content.directory.category

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.ux.content.ContentDirectoryCategoryScreenType
import org.valnoria.ldssa.ux.content.directory.ContentDirectoryChildScreen
import org.valnoria.ldssa.ux.content.directory.topiccategory.ContentDirectoryTopicCategoryScreen

/**
 * A directory with topic categories. Without tabs (topic categories switched off) it is the plain
 * directory; otherwise the saved tab is shown under the tab row.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ContentDirectoryCategoryChildScreen(
    navController: NavController,
    model: ContentDirectoryCategoryChildViewModel = hiltViewModel(),
) {
    val uiState = model.uiState
    // The ui state types these flows loosely, so the casts rely on them carrying an Int and a list
    // of screen types. The file-level @Suppress covers these unchecked casts.
    val tabIndex by (uiState.lastContentDirectoryTabIndexFlow as StateFlow<Int>).collectAsStateWithLifecycle()
    val tabs by (uiState.tabTitlesFlow as StateFlow<List<ContentDirectoryCategoryScreenType>>).collectAsStateWithLifecycle()
    // Tab clicks only report their index through this callback; this composable never changes
    // tabIndex itself.
    val onTabSelected = uiState.onTabSelected as (Int) -> Unit

    // The empty check runs before the Column, so no tab row is composed and the early return skips
    // the layout below.
    if (tabs.isEmpty()) {
        ContentDirectoryChildScreen(navController)
        return
    }
    Column(horizontalAlignment = Alignment.Start) {
        // A stored index past the end of the tabs falls back to the first tab.
        val index = if (tabIndex >= tabs.size) 0 else tabIndex
        // zIndex keeps the tab row above the child screens' filter bars.
        Box(modifier = Modifier.zIndex(3f), contentAlignment = Alignment.TopStart) {
            ContentCategoryTabRow(index, tabs, onTabSelected)
        }
        // The when covers both screen types. For example, with tabs [DIRECTORY, TOPIC_CATEGORY], a
        // stored index of 1 shows the topic category screen and a stored index of 5 is clamped to
        // 0, which shows the directory.
        when (tabs[index]) {
            ContentDirectoryCategoryScreenType.DIRECTORY -> ContentDirectoryChildScreen(navController)
            ContentDirectoryCategoryScreenType.TOPIC_CATEGORY -> ContentDirectoryTopicCategoryScreen(navController)
        }
    }
}

@Composable
fun ContentCategoryTabRow(
    selectedTabIndex: Int,
    tabs: List<ContentDirectoryCategoryScreenType>,
    onTabSelected: (Int) -> Unit,
) {
    // The same clamped index drives the row's indicator and each Tab's selected flag, so the two
    // always agree.
    PrimaryTabRow(selectedTabIndex = selectedTabIndex) {
        ContentCategoryTabs(tabs, selectedTabIndex, onTabSelected)
    }
}

@Composable
fun ContentCategoryTabs(
    tabs: List<ContentDirectoryCategoryScreenType>,
    selectedTabIndex: Int,
    onTabSelected: (Int) -> Unit,
) {
    // Read during composition so the click lambdas below can clear focus without looking it up
    // again.
    val focusManager = LocalFocusManager.current
    // Tabs are built in list order, so a tab's position is the index reported to onTabSelected and
    // the one compared with selectedTabIndex.
    tabs.forEachIndexed { index, type ->
        Tab(
            selected = selectedTabIndex == index,
            onClick = {
                focusManager.clearFocus()
                onTabSelected(index)
            },
            text = { Text(stringResource(type.titleResId)) },
        )
    }
}
