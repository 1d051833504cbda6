package org.valnoria.ldssa.ui.compose.popup

import org.valnoria.ldssa.shared.model.domain.type.annotation.HighlightColorType
import org.valnoria.ldssa.shared.model.domain.type.annotation.HighlightStyleType

internal class AnnotationPopupLambda7(
    private val state: AnnotationPopupUiState,
    private val kind: Int,
) : Function1<Any?, Unit> {
  public override operator fun invoke(
    value: Any?,
  ) {
    // Kinds 0 to 3 pick a handler and cast value to its type (kind 2 ignores it); any other kind casts to Boolean, and
    // a mismatched value throws ClassCastException.
    when (kind) {
      0 -> state.onFillStyleClick(value as HighlightColorType)
      1 -> state.onRecentClick(value as HighlightColorType)
      2 -> state.onColorButtonClick()
      3 -> state.onUnderlineStyleClick(value as HighlightStyleType)
      else -> state.onRecentsButtonClick(value as Boolean)
    }
  }
}
