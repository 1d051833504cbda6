/*
 * Composable slot lambda that draws the app bar menu from uiState.appBarMenuItems for variant 0
 * and the screen content for any other variant. The scope argument is ignored.
 */
package org.valnoria.ldssa.ux.content.directory.topiccategory.topicsubdirectory

import androidx.compose.runtime.ComposerImpl
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenu

class ContentTopicSubdirectoryScreenKtExternalSyntheticLambda5(
    val uiState: ContentTopicSubdirectoryUiState,
    // Selects which of the merged lambda bodies runs
    val variant: Int
) : (Any, ComposerImpl, Int) -> Unit {
    override fun invoke(scope: Any, composer: ComposerImpl, changed: Int) {
        when (variant) {
            0 -> {
                // The body runs unless changed masked with 0x11 equals 16. A changed value of 16
                // gives 16, so the composer may skip to the group end, while 17 gives 17, so the
                // body runs.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    AppBarMenu(uiState.appBarMenuItems, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    ContentTopicSubdirectoryContent(uiState, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
