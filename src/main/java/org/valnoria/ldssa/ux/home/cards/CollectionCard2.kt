/*
 * Draws three kinds of home-card content from one composable function object: a collection row
 * with cover art, a title and an overflow menu; a General Conference row with a title, a subtitle
 * and a single hide-card menu item; and an artwork box for a media item that shows a playing
 * animation when that item is the current one. The public constructor picks a private classId. The
 * two untyped fields hold that variant's state, item or callback, and invoke casts them back by
 * the same id. Each branch redraws only when Compose cannot skip it.
 */
package org.valnoria.ldssa.ux.home.cards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MusicNote
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.media3.common.MediaItem
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.repository.CollectionInfo
import org.valnoria.ldssa.util.GeneralConferenceInfo
import org.valnoria.media.ux.mediaplayer.PlayerSizeDefaults
import org.valnoria.media.ux.mediaplayer.PlayingAnimation
import org.valnoria.mobile.image.ImageRenditions
import org.valnoria.mobile.ui.compose.material3.menu.OverflowMenuItem

/**
 * Each classId matches the field types its public constructor stores: 0 holds two MutableStates, 1
 * holds a MutableState and a hide callback, and 2 holds the item and the current item. Because
 * invoke casts by the same number, a new constructor needs both a new id and a new branch.
 */
class CollectionCard2 private constructor(
    private val classId: Int,
    private val collectionInfoDelegate: Any?,
    private val disabled: Boolean,
    private val overflowMenuItemsDelegate: Any?
) : (Composer, Int) -> kotlin.Unit {

    /**
     * Collection card: the overflow items come from their own state, so the menu can change
     * without a new instance.
     */
    constructor(
        disabled: Boolean,
        collectionInfoDelegate: MutableState<CollectionInfo?>,
        overflowMenuItemsDelegate: MutableState<List<OverflowMenuItem>>
    ) : this(0, collectionInfoDelegate, disabled, overflowMenuItemsDelegate)

    /**
     * General Conference card: onHideCard is stored in the overflow slot and is called from the
     * hide menu item.
     */
    constructor(
        generalConferenceInfoDelegate: MutableState<GeneralConferenceInfo?>,
        disabled: Boolean,
        onHideCard: () -> Unit
    ) : this(1, generalConferenceInfoDelegate, disabled, onHideCard)

    /**
     * Artwork box: currentMediaItem may be null, and then the playing animation never shows.
     */
    constructor(
        mediaItem: MediaItem,
        currentMediaItem: MediaItem?,
        disabled: Boolean
    ) : this(2, mediaItem, disabled, currentMediaItem)

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(composer: Composer, changed: Int) {
        when (classId) {
            0 -> {
                // The row draws when the changed flags or a non-skipping composer require it;
                // otherwise skipToGroupEnd keeps the previous output.
                if ((changed and 0xb) != 2 || !composer.skipping) {
                    // Reading value inside the Row subscribes this composition to the state, so a
                    // new CollectionInfo redraws the row. A null info gives null image arguments
                    // and an empty title.
                    val collectionInfo = collectionInfoDelegate as State<CollectionInfo?>
                    Row(
                        modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 16.dp, top = 8.dp, end = 8.dp, bottom = 8.dp),
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) { ->
                        CoverArtListMediumImage(
                            collectionInfo.value?.imageAssetId,
                            collectionInfo.value?.imageRenditions,""
                        )
                        // The menu items are read from their state at draw time, and disabled is
                        // passed through unchanged.
                        CardTitleAndOverflowMenu(
                            collectionInfo.value?.title ?: "",disabled = disabled,items = (overflowMenuItemsDelegate as State<List<OverflowMenuItem>>).value
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                if ((changed and 0xb) != 2 || !composer.skipping) {
                    // This branch reads its state the same way as the collection branch, but with
                    // GeneralConferenceInfo fields.
                    val generalConferenceInfo = collectionInfoDelegate as State<GeneralConferenceInfo?>
                    Row(
                        modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 16.dp, top = 8.dp, end = 8.dp, bottom = 8.dp),
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) { ->
                        CoverArtListMediumImage(
                            generalConferenceInfo.value?.imageAssetId,
                            generalConferenceInfo.value?.imageRenditions,""
                        )
                        // The Column holds the title block. When itemTitle is missing, including
                        // when the whole info is null, the title falls back to the
                        // general_conference string.
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) { ->
                            CardTitleAndOverflowMenu(
                                generalConferenceInfo.value?.itemTitle ?: stringResource(R.string.general_conference),
                                subtitle = generalConferenceInfo.value?.itemSubtitle,disabled = disabled,items = listOf(
                                    OverflowMenuItem.MenuItem(
                                        labelRes =   R.string.hide_home_card,
                                        onClick = { (overflowMenuItemsDelegate as () -> Unit)() }
                                    )
                                )
                            )
                        }
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if ((changed and 0xb) != 2 || !composer.skipping) {
                    Box(contentAlignment = Alignment.Center) { ->
                        val item = collectionInfoDelegate as MediaItem
                        var imageAssetId: String? = item.imageAssetId
                        var imageRenditions: ImageRenditions? = item.imageRenditions
                        val imageAssetIdFallback: String? = item.imageAssetIdFallback
                        val imageRenditionsFallback: ImageRenditions? = item.imageRenditionsFallback
                        // Use exactly one image source: the item's asset id, then its renditions,
                        // then the fallback asset id, then the fallback renditions
                        if (imageAssetId.isNullOrEmpty()) {
                            // Example: an empty asset id with non-empty renditions keeps the
                            // renditions and clears the id.
                            if (!imageRenditions?.imageRenditions.isNullOrEmpty()) {
                                imageAssetId = null
                            } else if (imageAssetIdFallback.isNullOrEmpty()) {
                                // With no primary source and no fallback id, the fallback
                                // renditions are used even if they are null or empty.
                                imageAssetId = null
                                imageRenditions = imageRenditionsFallback
                            } else {
                                // A non-empty fallback id wins over the fallback renditions.
                                // Example: the id is empty, the renditions are empty and a
                                // fallback id is set, so only the fallback id is passed on.
                                imageAssetId = imageAssetIdFallback
                                imageRenditions = null
                            }
                        } else {
                            // A non-empty primary id drops the renditions, so only the id is
                            // passed on.
                            imageRenditions = null
                        }
                        val miniArtworkSize = PlayerSizeDefaults.miniArtworkSize
                        // At most one of the two image arguments is non-null here; both are null
                        // when every chosen source was empty.
                        CoverArtImage(
                            imageAssetId, imageRenditions, null, 1.0f, null, null,
                            rememberVectorPainter(Icons.Default.MusicNote), Alignment.TopCenter, null, 0.0f
                        )
                        // The match is by mediaId, so a different MediaItem instance with the same
                        // id still shows the animation. A null current item never matches, because
                        // mediaId is a non-null String.
                        if (item.mediaId == (overflowMenuItemsDelegate as MediaItem?)?.mediaId) {
                            PlayingAnimation(disabled = disabled)
                        }
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
