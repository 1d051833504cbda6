package org.valnoria.ldssa.ux.image

import androidx.activity.ComponentActivity

/**
 * Shares (case 0) or prints (otherwise) the image from [uiState].
 */
class ImageViewerScreenLambda3(
    val uiState: ImageViewerUiState,
    val activity: ComponentActivity,
    val classId: Int
) : Function0<Unit> {

    /**
     * Case 0 shares the image and every other classId prints it. Both actions receive the
     * activity.
     */
    override fun invoke() {
        when (classId) {
            0 -> uiState.shareImage.invoke(activity)
            else -> uiState.printImage.invoke(activity)
        }
    }
}
