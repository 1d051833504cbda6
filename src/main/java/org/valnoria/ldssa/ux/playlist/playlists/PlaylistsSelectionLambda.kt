/*
 * Routes a selection by classId: 0 saves a PlaylistsSortType through ServerTypeUpdateAction 18 on
 * the settings repository's appScope, 1 and 2 add or remove a voice type in the use case's
 * selectedAudioTypesFlow the way the sheet callbacks in onAudioTypesClick do, and any other id
 * pauses mediaManager.
 */
package org.valnoria.ldssa.ux.playlist.playlists

import kotlinx.coroutines.launch
import kotlin.Function1
import kotlin.Unit
import org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType
import org.valnoria.ldssa.shared.model.domain.type.PlaylistsSortType
import org.valnoria.ldssa.shared.model.repository.ServerTypeUpdateAction

public class PlaylistsSelectionLambda(
    private val useCase: GetPlaylistsUiStateUseCase,
    private val classId: Int,
) : Function1<Any, Unit> {
  public override fun invoke(value: Any) {
    when (classId) {
        0 -> {
            val sortType = value as PlaylistsSortType
            val settingsRepository = useCase.settingsRepository
            settingsRepository.appScope.launch(block = ServerTypeUpdateAction(18, settingsRepository, sortType, null))
        }

        1 -> {
            val type = value as AudioPlaybackVoiceType
            val selectedAudioTypesFlow = useCase.selectedAudioTypesFlow
            // plus appends a type even when it is already selected; minus in the next branch
            // removes only one occurrence.
            selectedAudioTypesFlow.value = selectedAudioTypesFlow.value.plus(type)
        }

        2 -> {
            val type = value as AudioPlaybackVoiceType
            val selectedAudioTypesFlow = useCase.selectedAudioTypesFlow
            selectedAudioTypesFlow.value = selectedAudioTypesFlow.value.minus(type)
        }

        else -> {
            useCase.mediaManager.pause()
        }
      }
  }
}
