/*
 * Click handler that routes by classId: 0 or 1 calls onReplayTenClick, and 2 or any other value
 * calls onForwardTenClick, both with the held state.
 */
package org.valnoria.media.ux.mediaplayer

class MiniLeftButtonClickLambda(private val useCase: GetAnchoredMediaPlayerUiStateUseCase, private val state: MediaPlayerState, classId: Int) : () -> Unit {
    val classId: Int
    override fun invoke() {
        when (classId) {
            0 -> this.useCase.onReplayTenClick(state)
            1 -> this.useCase.onReplayTenClick(state)
            2 -> useCase.onForwardTenClick(state)
            else -> useCase.onForwardTenClick(state)
        }
    }

    init {
        this.classId = classId
    }
}
