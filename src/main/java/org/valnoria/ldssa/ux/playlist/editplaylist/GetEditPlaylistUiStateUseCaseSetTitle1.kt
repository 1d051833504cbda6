/*
 * Moves the playlist title between the PlaylistRepository in useCase.tagNames and the String flow
 * in useCase.enforcedAttributes, which the title lambda edits in between. Branch 0 fills the flow
 * from the repository. Other values save the flow's value through renamePlaylist, so loading must
 * run before saving or the stored title may be overwritten.
 */
package org.valnoria.ldssa.ux.playlist.editplaylist

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import org.jsoup.safety.Safelist
import org.valnoria.ldssa.model.repository.PlaylistRepository
import org.valnoria.ldssa.shared.model.domain.PlaylistId

// Loads the playlist title into the title state (0) or renames the playlist to the current title (other)
class GetEditPlaylistUiStateUseCaseSetTitle1(
    val useCase: Safelist,
    val playlistId: PlaylistId,
    val classId: Int
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    when (this.classId) {
      0 -> {
        val playlistRepository = useCase.tagNames as PlaylistRepository
        // A null title is stored as the empty string, so the flow never holds null.
        val title = playlistRepository.getPlaylistTitle(playlistId)
        (useCase.enforcedAttributes as MutableStateFlow<String>).value = title ?: ""
      }
      else -> {
        val playlistRepository = useCase.tagNames as PlaylistRepository
        // Reads the value once; edits made after this point are not part of this rename.
        val title = (useCase.enforcedAttributes as MutableStateFlow<String>).value
        playlistRepository.renamePlaylist(playlistId, title)
      }
    }
  }
}
