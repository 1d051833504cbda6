/*
 * Looks up the associated video of a subitem as related content on the io dispatcher. It builds a
 * sidebar state whose click leaves playback to the caller's onPlayVideo.
 */
package org.valnoria.ldssa.ux.content.item

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import org.valdaza.mobile.commons.data.VideoAssetId
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.content.sidebar.RelatedContent
import org.valnoria.ldssa.shared.model.repository.ContentRepository
import org.valnoria.ldssa.ux.content.item.sidebar.associatedvideo.SidebarAssociatedVideoUiState
import org.valnoria.mobile.navigation.NavRoute

/**
 * The associated video shown in the content sidebar; a click plays it.
 */
class GetSidebarAssociatedVideoUiStateUseCase(
    private val contentRepository: ContentRepository,
    private val ioDispatcher: CoroutineDispatcher,
) {
    @Suppress("UNUSED_PARAMETER")
    suspend operator fun invoke(
        itemId: ItemId,
        subitemId: SubitemId,
        associatedVideoId: VideoAssetId,
        onPlayVideo: () -> Unit,
        navigate: (NavRoute) -> Unit,
        onRelatedContentClick: () -> Unit = {},
    ): SidebarAssociatedVideoUiState {
        // The subitem id is required here, unlike in the image lookup, so every invoke queries the
        // repository. Whatever the repository returns goes into the state unchanged.
        val associatedVideo = withContext(ioDispatcher) {
            contentRepository.getAssociatedVideoByVideoIdAndSubitemIdAsRelatedContent(itemId, subitemId, associatedVideoId)
        }
        // The clicked video argument is ignored; what plays is whatever onPlayVideo starts.
        return SidebarAssociatedVideoUiState(
            associatedVideo = associatedVideo,
            onAssociatedVideoClick = { _: RelatedContent.AssociatedVideo -> onPlayVideo() },
            onRelatedContentClick = onRelatedContentClick,
        )
    }
}
