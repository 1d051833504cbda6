package org.valnoria.ldssa.ux.imageoftheweek.imageoftheweekdetails

import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope
import kotlinx.coroutines.launch
import org.valdaza.mobile.commons.data.ImageAssetId
import org.jsoup.safety.Safelist
import org.valnoria.ldssa.model.repository.ImageOfTheWeekRepository
import org.valnoria.ldssa.util.NavigationUtil
import org.valnoria.ldssa.ux.image.ImageViewerRoute
import org.valnoria.mobile.navigation.NavAction

/**
 * classId 0 opens the image viewer titled from the repository. Any other value navigates to the
 * link stored for this asset.
 */
class ImageOfTheWeekDetailsClickAction(
    private val safelist: Safelist,
    private val scope: CloseableCoroutineScope,
    private val imageAssetId: ImageAssetId,
    private val navigate: (NavAction) -> Unit,
    private val classId: Int,
) : () -> Unit {
    override fun invoke() {
        when(classId) {
            0 -> {
                scope.launch {
                    val title = (safelist.tagNames as ImageOfTheWeekRepository).getTitleByImageAssetId(imageAssetId)
                    // With no title nothing navigates, and the click has no visible effect.
                    if (title != null) {
                        val route = ImageViewerRoute.createRoute(imageAssetId = imageAssetId, title = title)
                        navigate(NavAction.Navigate(route))
                    }
                }
            }
            else -> {
                scope.launch {
                    val repository = safelist.tagNames as ImageOfTheWeekRepository
                    // With no stored link the coroutine ends quietly without navigating.
                    val jsLink = repository.imageOfTheWeekDatabase.imageOfTheWeekDao().findLinkByImageAssetId(imageAssetId) ?: return@launch
                    val route = (safelist.enforcedAttributes as NavigationUtil).getNavRouteFromUri(jsLink)
                    navigate(NavAction.Navigate(route))
                }
            }
        }
    }
}
