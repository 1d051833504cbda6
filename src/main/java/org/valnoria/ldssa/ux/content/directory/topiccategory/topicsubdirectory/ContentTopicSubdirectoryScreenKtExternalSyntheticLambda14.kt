/*
 * Composable adapter that shows the topic subdirectory items as a grid for variant 0 and as a list
 * for any other variant. Either way it passes the same flow, callbacks, image data and header
 * flags, so only the layout differs.
 */
package org.valnoria.ldssa.ux.content.directory.topiccategory.topicsubdirectory

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.updateChangedFlags
import kotlinx.coroutines.flow.StateFlow
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.catalog.CatalogTopicSubdirectoryItem

class ContentTopicSubdirectoryScreenKtExternalSyntheticLambda14(
    val itemsFlow: StateFlow<List<CatalogTopicSubdirectoryItem>>,
    val onItemClick: (SubitemId) -> Unit,
    val imageRenditions: ImageRenditions,
    val imageAssetId: ImageAssetId,
    val showHeader: Boolean,
    val forceHeader: Boolean,
    val onHeaderAction: () -> Unit,
    val onHeaderSecondaryAction: () -> Unit,
    changed: Int,
    // Selects which of the merged lambda bodies runs
    val variant: Int
) : (ComposerImpl, Int) -> Unit {
    override fun invoke(composer: ComposerImpl, flags: Int) {
        when (variant) {
            // Neither the incoming flags nor the constructor's changed value is used; the same
            // constant goes through updateChangedFlags on every call, so the flags passed down
            // never vary between calls.
            0 -> ContentTopicSubdirectoryGrid(itemsFlow, onItemClick, imageRenditions, imageAssetId, showHeader, forceHeader, onHeaderAction, onHeaderSecondaryAction, composer, updateChangedFlags(24577))
            else -> ContentTopicSubdirectoryList(itemsFlow, onItemClick, imageRenditions, imageAssetId, showHeader, forceHeader, onHeaderAction, onHeaderSecondaryAction, composer, updateChangedFlags(24577))
        }
    }
}
