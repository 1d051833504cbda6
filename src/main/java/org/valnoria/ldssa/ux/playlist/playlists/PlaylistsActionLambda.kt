/*
 * Runs one of two parameterless actions chosen by classId: 0 tells accountUtil a sign-in
 * succeeded, and any other value closes the voice-type sheet and mediaManager.
 */
package org.valnoria.ldssa.ux.playlist.playlists

import kotlin.Function0
import kotlin.Unit

public class PlaylistsActionLambda(
    private val useCase: GetPlaylistsUiStateUseCase,
    private val classId: Int,
) : Function0<Unit> {
  public override fun invoke() {
    when (classId) {
        0 -> {
            useCase.accountUtil.onSuccessfulSignIn()
        }

        else -> {
            useCase.audioTypesBottomSheetFlow.value = null
            useCase.mediaManager.close()
        }
      }
  }
}
