/*
 * Applies one preset update to a shared mutable state, chosen by variant, and returns Unit. The
 * exception is variant 6, which leaves the state alone and returns a new InstallProgress copied
 * field by field from it.
 */
package org.valnoria.media.ux.mediaplayer

import androidx.compose.runtime.MutableState
import org.valnoria.ldssa.download.InstallProgress
import org.valnoria.ldssa.download.InstallStatus

class PlayerStateUpdate(
    val state: MutableState<Any?>,
    // Selects which update is applied to the state
    val variant: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (variant) {
            2, 14, 15, 17, 19, 21, 22, 25, 28 -> {
                state.value = true
                return Unit
            }
            4, 8, 10, 12 -> {
                // These toggle variants need a Boolean in the state, or the cast throws.
                state.value = !(state.value as Boolean)
                return Unit
            }
            6 -> {
                val status: InstallStatus = (state.value as InstallProgress).status
                val downloadProgress = (state.value as InstallProgress).downloadProgress
                val failureReasonId = (state.value as InstallProgress).failureReasonId
                return InstallProgress(status, downloadProgress, failureReasonId)
            }
            else -> {
                state.value = false
                return Unit
            }
        }
    }
}
