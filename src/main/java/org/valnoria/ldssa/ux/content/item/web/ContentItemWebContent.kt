/*
 * Builds the Compose UI for a web content item. onCreateView wraps composeContent in AppTheme, and
 * composeContent wraps content in a Surface. content collects the full-screen flag and passes an
 * app bar height to ContentItemWeb. That height is measured from an empty TopAppBar when not in
 * full-screen mode, and is 0 when it is.
 */
package org.valnoria.ldssa.ux.content.item.web

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Surface
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.ldssa.ui.theme.AppTheme
import org.valnoria.ldssa.ux.home.MeasureViewHeight
import org.valnoria.mobile.ext.ContentItemWeb

@OptIn(ExperimentalMaterial3Api::class)
class ContentItemWebContent(
    private val fragment: ContentItemWebFragment,
) {

    /**
     * appBarHeight is remembered across recompositions, so a measured value persists until it is
     * measured again or reset.
     */
    val content: @Composable () -> Unit = {
        val fullScreenModeEnabled by fragment.mainViewModel.fullScreenModeEnabledFlow.collectAsStateWithLifecycle()
        var appBarHeight by remember { mutableStateOf(0) }
        if (!fullScreenModeEnabled) {
            // measure the app bar so the web content can be offset below it
            MeasureViewHeight(
                { TopAppBar(title = {}) },
            ) { measuredHeight: Int ->
                appBarHeight = measuredHeight
            }
        } else {
            // Resetting to 0 keeps the content from staying offset by a height measured before
            // full-screen mode was turned on.
            appBarHeight = 0
        }

        ContentItemWeb(
            fragment.viewModel,
            fragment.contentViewModel,
            appBarHeight,
        )
    }

    val composeContent: @Composable () -> Unit = {
        Surface(content = content)
    }

    val onCreateView: @Composable () -> Unit = {
        AppTheme(
            content = composeContent,
        )
    }
}
