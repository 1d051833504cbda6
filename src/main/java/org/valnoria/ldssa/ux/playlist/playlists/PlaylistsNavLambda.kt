/*
 * Turns a value into a navigation callback: classId 0 forwards value unchanged as a NavAction, and
 * 1 treats it as a PlaylistId and navigates to that playlist's edit route; the public constructors
 * are the only way to pick either.
 */
package org.valnoria.ldssa.ux.playlist.playlists

import kotlin.Function1
import kotlin.Unit
import org.valnoria.ldssa.shared.model.domain.PlaylistId
import org.valnoria.ldssa.ux.search.NavActionCallback
import org.valnoria.mobile.navigation.NavAction

public class PlaylistsNavLambda private constructor(private val onNavAction: NavActionCallback,
    private val classId: Int) : Function1<Any, Unit> {
  // The use case is not used; this constructor selects navigation to the playlist editor
  public constructor(useCase: GetPlaylistsUiStateUseCase, onNavAction: NavActionCallback) : this(onNavAction, 1)

  public constructor(onNavAction: NavActionCallback) : this(onNavAction, 0)

  public override fun invoke(value: Any) {
    when (classId) {
        0 -> {
            onNavAction.invoke(value as NavAction)
        }

        else -> {
            val playlistId = value as PlaylistId
            // Example: a PlaylistId whose value is abc becomes the route editPlaylist/abc.
            onNavAction.invoke(NavAction.Navigate("editPlaylist/" + playlistId.value))
        }
      }
  }
}
