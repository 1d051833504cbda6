/*
 * Fills the body of the associated-text sidebar's scaffold. When its MutableState holds a text, it
 * renders it through SidebarAssociatedText inside the scaffold's top and end padding. The tap
 * callback opens the existing annotation by id through ContentSidebarUiState.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.associatedtext

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import org.valnoria.ldssa.model.db.content.associatedtext.AssociatedText
import org.valnoria.ldssa.ux.content.item.ContentSidebarUiState
import org.valnoria.mobile.ui.ext.SidebarAssociatedText

private class SidebarAssociatedTextScaffoldContent(
    private val associatedTextState: MutableState<AssociatedText?>,
    private val contentSidebarUiState: ContentSidebarUiState,
) : @Composable ((PaddingValues) -> Unit) {
    @Composable
    override fun invoke(innerPadding: PaddingValues) {
        // Returning early on null composes nothing, not even the padded Box. This read subscribes
        // the function to the state, so a later non-null value brings the content back on
        // recomposition.
        val associatedText = associatedTextState.value ?: return

        // Only the top and end of innerPadding are applied. consumeWindowInsets stops inset-aware
        // children from padding for the same insets again.
        Box(
            modifier = Modifier
                .padding(
                    top = innerPadding.calculateTopPadding(),
                    end = innerPadding.calculateEndPadding(LocalLayoutDirection.current)
                )
                .consumeWindowInsets(innerPadding),
            contentAlignment = Alignment.TopStart
        ) {
            SidebarAssociatedText(
                associatedText,
                remember(contentSidebarUiState) {
                    {
                        contentSidebarUiState.openExistingAnnotationUiState(it.id)
                    }
                }
            )
        }
    }
}
