/*
 * Turns a share or wallpaper action on an image-of-the-week item into a function object. When
 * classId is 0, the item goes to the use case's share handler along with navigate. Any other value
 * sets the item as wallpaper.
 */
package org.valnoria.ldssa.ux.imageoftheweek.imageoftheweekdetails

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.valnoria.mobile.navigation.NavAction
import org.valnoria.ldssa.model.repository.ImageOfTheWeekUiData

class ImageOfTheWeekDetailsDataAction(
    private val useCase: GetImageOfTheWeekDetailsUiStateUseCase,
    private val scope: CoroutineScope,
    private val navigate: (NavAction) -> Unit,
    private val classId: Int,
) : (ImageOfTheWeekUiData) -> Unit {
    override fun invoke(data: ImageOfTheWeekUiData) {
        when(classId) {
            0 -> {
                // Each call starts its own coroutine, so invoke returns before the work is done.
                scope.launch {
                    useCase.onShareClick(data, navigate)
                }
            }
            else -> {
                scope.launch {
                    useCase.onSetAsWallpaperClick(data)
                }
            }
        }
    }
}
