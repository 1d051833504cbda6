/*
 * Turns a click on the image-of-the-week details screen into a no-argument function object. When
 * classId is 0, it opens the image viewer for the asset. Any other value follows the link stored
 * for the asset. Both paths launch a coroutine in the given scope, so invoke returns at once, and
 * they report the destination only through the navigate callback.
 */
package org.valnoria.ldssa.ux.imageoftheweek.imageoftheweekdetails

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valnoria.ldssa.ux.image.ImageViewerRoute
import org.valnoria.mobile.navigation.NavAction
import org.valnoria.mobile.navigation.NavRoute

class ImageOfTheWeekDetailsClickAction(
    private val useCase: GetImageOfTheWeekDetailsUiStateUseCase,
    private val scope: CoroutineScope,
    private val imageAssetId: ImageAssetId,
    private val navigate: (NavAction) -> Unit,
    private val classId: Int,
) : () -> Unit {
    override fun invoke() {
        when(classId) {
            0 -> {
                scope.launch {
                    // If no title is found for the id, nothing happens, so the viewer is never
                    // opened without a title.
                    val title = useCase.imageOfTheWeekRepository.getTitleByImageAssetId(imageAssetId)
                    if (title != null) {
                        val route = ImageViewerRoute.createRoute(imageAssetId = imageAssetId, title = title)
                        navigate(NavAction.Navigate(route))
                    }
                }
            }
            else -> {
                scope.launch {
                    val repository = useCase.imageOfTheWeekRepository
                    // A null link ends the coroutine without navigating; otherwise the navigation
                    // util turns the link into a route string.
                    val jsLink = repository.imageOfTheWeekDatabase.imageOfTheWeekDao().findLinkByImageAssetId(imageAssetId) ?: return@launch
                    val route = useCase.navigationUtil.getNavRouteFromUri(jsLink)
                    navigate(NavAction.Navigate(NavRoute(route)))
                }
            }
        }
    }
}
