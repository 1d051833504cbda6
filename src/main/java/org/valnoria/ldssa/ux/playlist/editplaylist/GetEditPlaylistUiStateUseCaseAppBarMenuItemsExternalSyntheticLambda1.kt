/*
 * Bundles what one app bar action on the edit playlist screen needs, and starts a coroutine in
 * scope on the dispatcher cast from useCase.attributes. Which constructor is called fixes classId,
 * and so the branch. The two constructors differ only in the order of scope and dialogState. In
 * the non-zero branch, launch returns at once, so the list in useCase.protocols is emptied and the
 * dialog dismissed while the launched block may still be running.
 */
package org.valnoria.ldssa.ux.playlist.editplaylist

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.jsoup.safety.Safelist
import org.valnoria.ldssa.shared.model.domain.PlaylistId
import org.valnoria.ldssa.util.`ShareUtil$showShareDialogForImage$1`
import org.valnoria.ldssa.ux.main.`MainViewModel$onShareClick$1`
import org.valnoria.mobile.ui.compose.material3.dialog.dismissDialog

// App bar menu action: launches the action on the use case's dispatcher (0), or launches it,
// clears the selection and dismisses the dialog (other)
class GetEditPlaylistUiStateUseCaseAppBarMenuItemsExternalSyntheticLambda1 : Function0<Unit> {
  /**
   * Set to 1 by the first constructor and 0 by the second; invoke treats any value other than 0 as
   * the second branch.
   */
  val classId: Int
  val useCase: Safelist
  val playlistId: PlaylistId
  val items: List<*>
  val scope: CoroutineScope
  val dialogState: MutableStateFlow<Any?>

  constructor(
    useCase: Safelist,
    playlistId: PlaylistId,
    items: List<*>,
    scope: CoroutineScope,
    dialogState: MutableStateFlow<Any?>
  ) {
    this.classId = 1
    this.useCase = useCase
    this.playlistId = playlistId
    this.items = items
    this.scope = scope
    this.dialogState = dialogState
  }

  /**
   * Same fields as the first constructor but sets classId 0; swapping scope and dialogState here
   * gives a different branch.
   */
  constructor(
    useCase: Safelist,
    playlistId: PlaylistId,
    items: List<*>,
    dialogState: MutableStateFlow<Any?>,
    scope: CoroutineScope
  ) {
    this.classId = 0
    this.useCase = useCase
    this.playlistId = playlistId
    this.items = items
    this.dialogState = dialogState
    this.scope = scope
  }

  override operator fun invoke() {
    when (this.classId) {
      0 -> {
        // Throws ClassCastException if attributes does not hold a CoroutineDispatcher.
        val dispatcher = useCase.attributes as CoroutineDispatcher
        scope.launch(
          dispatcher,
          block = `ShareUtil$showShareDialogForImage$1`(dialogState, items, useCase, playlistId, scope, null, 6)
            as suspend CoroutineScope.() -> Unit
        )
      }
      else -> {
        val dispatcher = useCase.attributes as CoroutineDispatcher
        scope.launch(
          dispatcher,
          block = `MainViewModel$onShareClick$1`(useCase, items, playlistId, null, 29)
            as suspend CoroutineScope.() -> Unit
        )
        (useCase.protocols as MutableStateFlow<List<*>>).value = emptyList<Any?>()
        dismissDialog(dialogState)
      }
    }
  }
}
