/*
 * Resolves the subitem id of the cast list's current item through `manager.mediaUtil`.
 */
package org.valnoria.ldssa.media

import org.valnoria.ldssa.shared.model.domain.SubitemId

internal class MediaManagerSwitchToCastPlayerSubitemId(
    private val manager: MediaManager,
    private val castItemsListData: MediaManager.MediaItemsListData,
) {
    /**
     * itemIndex must lie within mediaItems, or the lookup throws.
     */
    suspend fun resolveSubitemId(): SubitemId? = manager.mediaUtil.resolveSubitemIdFromMediaItem(castItemsListData.mediaItems[castItemsListData.itemIndex])
}
