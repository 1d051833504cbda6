/*
 * Acts as a composable lambda over an AnnotationPopupUiState, with its behaviour fixed by the kind
 * chosen at construction. The one-argument constructor picks kind 0, which draws
 * AnnotationPopupContent. The two-argument constructor picks kind 1, which calls AnnotationPopup
 * again.
 */
package org.valnoria.ldssa.ui.compose.popup

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import io.reactivex.exceptions.CompositeException

internal class AnnotationPopupLambda2 private constructor(
    private val kind: Int,
    private val state: AnnotationPopupUiState,
) : Function2<Composer, Int, Unit> {

  constructor(state: AnnotationPopupUiState) : this(0, state)

  // Recomposition entry that re-runs AnnotationPopup
  constructor(state: AnnotationPopupUiState, changed: Int) : this(1, state)

  public override operator fun invoke(composer: Composer, changed: Int) {
    when (kind) {
      0 -> {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          CompositeException.WrappedPrintStream.AnnotationPopupContent(state, null, composer, 0)
        } else {
          composer.skipToGroupEnd()
        }
      }
      else -> {
        // The incoming changed value is ignored here; updateChangedFlags(1) supplies the flags
        // passed to the re-run.
        val updatedFlags = updateChangedFlags(1)
        CompositeException.WrappedPrintStream.AnnotationPopup(state, composer, updatedFlags)
      }
    }
  }
}
