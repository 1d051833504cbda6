/*
 * Applies one edit to the state flows held on useCase, with classId choosing the flow. The
 * argument arrives as Any?, so a caller must pass a String for 0 and a PlaylistItem otherwise, or
 * the cast throws. Both writes go through update, so concurrent changes to the flow are retried
 * rather than lost.
 */
package org.valnoria.ldssa.ux.playlist.editplaylist

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import org.jsoup.safety.Safelist
import org.valnoria.ldssa.shared.model.domain.PlaylistItemId
import org.valnoria.ldssa.shared.model.domain.playlist.PlaylistItem

// Sets the edited title (0) or toggles the selection of a playlist item (other)
class GetEditPlaylistUiStateUseCaseExternalSyntheticLambda1(
   val useCase: Safelist,
   val classId: Int
) : Function1<Any?, Unit> {
   override operator fun invoke(value: Any?) {
      when (this.classId) {
         0 -> {
            val name = value as String
            (useCase.enforcedAttributes as MutableStateFlow<String>).update { name }
         }
         else -> {
            val playlistItem = value as PlaylistItem
            (useCase.protocols as MutableStateFlow<List<PlaylistItemId>>).update { list ->
               val id = playlistItem.id
               // For example, with [a, b] and id b the result is [a], and with id c it is [a, b,
               // c]; minus drops only the first match, so a duplicated id stays.
               if (list.contains(id)) list - id else list + id
            }
         }
      }
   }
}
