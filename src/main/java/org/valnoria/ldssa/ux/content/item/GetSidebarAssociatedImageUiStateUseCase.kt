/*
 * Looks up the associated image of a subitem on the io dispatcher. It wraps the image in a sidebar
 * ui state whose click opens the image viewer. The dialog flow and the related content callback
 * pass straight into the state.
 */
package org.valnoria.ldssa.ux.content.item

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valnoria.ldssa.shared.analytics.Analytics
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.repository.ContentRepository
import org.valnoria.ldssa.ux.content.item.sidebar.associatedimage.SidebarAssociatedImageUiState
import org.valnoria.ldssa.ux.image.ImageViewerRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

/**
 * The associated image shown in the content sidebar; a click opens it in the image viewer.
 */
class GetSidebarAssociatedImageUiStateUseCase(
    private val analytics: Analytics,
    private val contentRepository: ContentRepository,
    private val ioDispatcher: CoroutineDispatcher,
) {
    @Suppress("UNUSED_PARAMETER")
    suspend operator fun invoke(
        itemId: ItemId,
        subitemId: SubitemId?,
        associatedImageId: ImageAssetId,
        dialogUiStateFlow: MutableStateFlow<DialogUiState<*>?>,
        onAnnotationClick: (AnnotationId) -> Unit,
        scope: CoroutineScope,
        navigate: (NavRoute) -> Unit,
        onRelatedContentClick: () -> Unit = {},
    ): SidebarAssociatedImageUiState {
        // With a null subitem id nothing is looked up and the image stays null. The state then
        // holds no image, and a click does nothing.
        val associatedImage = subitemId?.let {
            withContext(ioDispatcher) { contentRepository.getAssociatedImageByIdAndSubitemId(itemId, it, associatedImageId) }
        }
        // The viewer route takes the image's asset id and falls back to the image's own id when
        // there is none. The image title goes into the same route.
        return SidebarAssociatedImageUiState(
            dialogUiStateFlow = dialogUiStateFlow,
            associatedImage = associatedImage,
            onAssociatedImageClick = {
                associatedImage?.let { navigate(ImageViewerRoute.createRoute(it.imageAssetId ?: it.id, it.title)) }
            },
            onRelatedContentClick = onRelatedContentClick,
        )
    }
}
