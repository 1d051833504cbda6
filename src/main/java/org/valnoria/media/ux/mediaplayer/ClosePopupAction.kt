package org.valnoria.media.ux.mediaplayer

import androidx.compose.runtime.MutableState

class ClosePopupAction(
    val onClose: () -> Unit,
    val androidPopup: MutableState<Boolean>,
    // 0 hides the popup before calling onClose, any other value after it
    val variant: Int,
) : Function0<Unit> {
    /**
     * The order matters when onClose reads androidPopup. Variant 0 lets it see false, and other
     * variants let it see the old value.
     */
    override fun invoke() {
        when (variant) {
            0 -> {
                androidPopup.value = false
                onClose.invoke()
            }
            else -> {
                onClose.invoke()
                androidPopup.value = false
            }
        }
    }
}
