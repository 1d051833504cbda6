package org.valnoria.ldssa.ux.imageoftheweek.imageoftheweekdetails

import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope
import kotlinx.coroutines.launch
import org.jsoup.safety.Safelist
import org.valnoria.ldssa.model.repository.ImageOfTheWeekUiData

/**
 * classId 0 shares the image and any other value sets it as wallpaper. Both run in scope, so
 * invoke returns first.
 */
class ImageOfTheWeekDetailsDataAction(
    safelist: Safelist,
    private val scope: CloseableCoroutineScope,
    private val classId: Int,
) : (ImageOfTheWeekUiData) -> Unit {
    override fun invoke(data: ImageOfTheWeekUiData) {
        when(classId) {
            0 -> {
                scope.launch {
                    shareImage()
                }
            }
            else -> {
                scope.launch {
                    setWallpaper()
                }
            }
        }
    }
}
