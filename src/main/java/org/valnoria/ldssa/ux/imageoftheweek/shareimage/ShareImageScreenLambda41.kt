/*
 * Restarts one of two layouts for the share screen, chosen by classId. Both branches pass the same
 * ShareImageUiState and GraphicsLayer: branch 0 goes to ShareImageContent and any other value to
 * CompactContent. Either way the same layer reaches the composable.
 */
package org.valnoria.ldssa.ux.imageoftheweek.shareimage

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.layer.GraphicsLayer

class ShareImageScreenLambda41(
    private val getShareImageUiStateUseCase: ShareImageUiState,
    private val graphicsLayer: GraphicsLayer,
    changed: Int,
    private val classId: Int
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        when(classId) {
            0 -> {
                // Flags are the constant 1 passed through updateChangedFlags, so every restart
                // hands over identical flags.
                ShareImageContent(
                    getShareImageUiStateUseCase = getShareImageUiStateUseCase,
                    graphicsLayer = graphicsLayer,
                    composer = p1,
                    changed = updateChangedFlags(1)
                )
            }
            else -> {
                CompactContent(
                    getShareImageUiStateUseCase = getShareImageUiStateUseCase,
                    graphicsLayer = graphicsLayer,
                    composer = p1,
                    changed = updateChangedFlags(1)
                )
            }
        }
    }

}
