/*
 * Fills the body of the associated-image sidebar's scaffold. It reads the image held in a
 * MutableState and places it inside the scaffold's top and end padding. It then picks a portrait
 * or landscape renderer from the image's renditions. Both renderers get a callback that opens the
 * existing annotation for the id they report, through ContentSidebarUiState.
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
import org.valnoria.ldssa.model.db.content.associatedimage.AssociatedImage
import org.valnoria.ldssa.ux.content.item.ContentSidebarUiState
import org.valnoria.mobile.ui.ext.AssociatedImageLandscape
import org.valnoria.mobile.ui.ext.AssociatedImagePortrait

private class SidebarAssociatedImageScaffoldContent(
    private val associatedImageState: MutableState<AssociatedImage?>,
    private val contentSidebarUiState: ContentSidebarUiState,
) : @Composable ((PaddingValues) -> Unit) {
    @Composable
    override fun invoke(innerPadding: PaddingValues) {
        // Only the top and end parts of innerPadding are applied, so start and bottom stay at
        // zero. consumeWindowInsets marks that padding as used, so inset-aware children do not add
        // the same space again.
        Box(
            modifier = Modifier
                .padding(
                    top = innerPadding.calculateTopPadding(),
                    end = innerPadding.calculateEndPadding(LocalLayoutDirection.current)
                )
                .consumeWindowInsets(innerPadding),
            contentAlignment = Alignment.TopStart
        ) {
            // Reading the state during composition subscribes this function to it. While the value
            // is null, the Box is still composed but stays empty.
            associatedImageState.value?.let { associatedImage ->
                if (associatedImage.imageRenditions?.isPortrait() == true) {
                    // remember keyed on contentSidebarUiState keeps the same callback instance
                    // across recompositions. A new one is built only when a different state object
                    // is passed, and the landscape branch below does the same.
                    AssociatedImagePortrait(
                        associatedImage,
                        remember(contentSidebarUiState) {
                            {
                                contentSidebarUiState.openExistingAnnotationUiState(it.id)
                            }
                        }
                    )
                } else {
                    AssociatedImageLandscape(
                        associatedImage,
                        remember(contentSidebarUiState) {
                            {
                                contentSidebarUiState.openExistingAnnotationUiState(it.id)
                            }
                        }
                    )
                }
            }
        }
    }
}
