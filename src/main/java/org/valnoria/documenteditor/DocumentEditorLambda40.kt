/*
 * Wraps one action in a two-argument function whose meaning depends on lambdaId. Id 0 forwards
 * link text and address as an InsertLink event, id 1 asks the action for a grid item's span, and
 * the other ids draw the screen-capture handler with the action.
 */
package org.valnoria.documenteditor

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridSpanLayoutProvider
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import org.valnoria.ldssa.ux.NavTrailTitleBarKt

/** Shared two-argument lambda wrapping [action]; [lambdaId] selects the behaviour. */
class DocumentEditorLambda40(private val action: Function1<Any?, Any?>, private val lambdaId: Int) : Function2<Any?, Any?, Any?> {

  constructor(changedFlags: Int, lambdaId: Int, action: Function1<Any?, Any?>) : this(action, lambdaId)

  override fun `invoke`(p1: Any?, p2: Any?): Any? {
    when (lambdaId) {
      0 -> {
        val text = p1 as String
        val link = p2 as String
        action.invoke(EditorToolbarEvent.InsertLink(text, link))
        return Unit
      }
      1 -> {
        val scope = p1 as LazyGridSpanLayoutProvider.LazyGridItemSpanScopeImpl
        // The action's result must be a GridItemSpan, or the cast throws.
        return action.invoke(scope) as GridItemSpan
      }
      2 -> {
        val composer = p1 as ComposerImpl
        NavTrailTitleBarKt.HandleCaptureScreenState(action, composer, AnchoredGroupPath.updateChangedFlags(1))
        return Unit
      }
      else -> {
        val composer = p1 as ComposerImpl
        NavTrailTitleBarKt.HandleCaptureScreenState(action, composer, AnchoredGroupPath.updateChangedFlags(1))
        return Unit
      }
    }
  }
}
