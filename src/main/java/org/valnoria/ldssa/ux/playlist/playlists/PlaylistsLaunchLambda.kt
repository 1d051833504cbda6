/*
 * Starts a coroutine for one of four classIds, casting value to the type that variant needs: 0
 * takes a ScreenId and runs SaveScreenStateAction 19 on the use case's ioDispatcher; 1, 2 and any
 * other id take a PlaylistId and run AnnotationAddLinkAction, OnAddItemToPlaylistAction 2 or the
 * receiver action 12 in scope.
 */
package org.valnoria.ldssa.ux.playlist.playlists

import androidx.glance.appwidget.`GlanceAppWidgetReceiver$onReceive$1$1`
import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope
import kotlinx.coroutines.launch
import kotlin.Function1
import kotlin.Unit
import org.valnoria.ldssa.shared.model.domain.PlaylistId
import org.valnoria.ldssa.shared.model.domain.ScreenId
import org.valnoria.ldssa.shared.model.repository.AnnotationAddLinkAction
import org.valnoria.ldssa.ux.home.SaveScreenStateAction

public class PlaylistsLaunchLambda(
    private val useCase: GetPlaylistsUiStateUseCase,
    private val scope: CloseableCoroutineScope,
    private val classId: Int,
) : Function1<Any, Unit> {
  public override fun invoke(value: Any) {
    when (classId) {
        0 -> {
            // A value of the wrong type throws ClassCastException at the cast, before anything is
            // launched.
            val screenId = value as ScreenId
            scope.launch(useCase.ioDispatcher, block = SaveScreenStateAction(19, useCase, screenId, null))
        }

        1 -> {
            val playlistId = value as PlaylistId
            scope.launch(block = AnnotationAddLinkAction(useCase, playlistId, null))
        }

        2 -> {
            val playlistId = value as PlaylistId
            scope.launch(block = OnAddItemToPlaylistAction(useCase, playlistId, null, 2))
        }

        else -> {
            val playlistId = value as PlaylistId
            scope.launch(block = `GlanceAppWidgetReceiver$onReceive$1$1`(12, useCase, playlistId, null))
        }
      }
  }
}
