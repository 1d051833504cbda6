/*
 * Turns a color-typed click into a call that reports the captured HighlightColorAndStyle; the
 * incoming color and the kind argument are both ignored.
 */
package org.valnoria.ldssa.ui.compose.popup

import org.valnoria.ldssa.shared.model.domain.annotation.HighlightColorAndStyle
import org.valnoria.ldssa.shared.model.domain.type.annotation.HighlightColorType

internal class AnnotationPopupLambda36(
  private val onClick: (HighlightColorAndStyle) -> Unit,
  private val style: HighlightColorAndStyle,
  kind: Int,
) : Function1<HighlightColorType, Unit> {
  public override operator fun invoke(it: HighlightColorType) {
    onClick(style)
  }
}
