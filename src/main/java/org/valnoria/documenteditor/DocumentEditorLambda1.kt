/*
 * Adapts a one-argument call into a two-argument callback, with lambdaId choosing how the argument
 * is split. A link result gives its citation and url, an animation scope gives its value and
 * velocity, and any other id gives a pointer change and its movement.
 */
package org.valnoria.documenteditor

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorConverter
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.input.pointer.PointerInputChange

/** Shared one-argument lambda; [lambdaId] selects how the argument is unpacked before [callback] is called. */
class DocumentEditorLambda1(private val lambdaId: Int, private val callback: Function2<Any?, Any?, Any?>) : Function1<Any?, Unit> {
  @Suppress("UNCHECKED_CAST")
  override fun `invoke`(p1: Any?) {
    when (lambdaId) {
      0 -> {
        // A null result is dropped without calling the callback.
        val result = p1 as LinkResult?
        if (result != null) {
          val citation = result.citation
          val url = result.url
          callback.invoke(citation, url)
        }
      }
      1 -> {
        val converter: TwoWayConverter<Float, AnimationVector1D> = Float.VectorConverter
        val scope = p1 as AnimationScope<Float, AnimationVector1D>
        val value = scope.value
        // Velocity is held as a one-dimensional vector, so the Float converter turns it back into
        // a plain Float.
        val velocity = converter.convertFromVector.invoke(scope.velocityVector)
        callback.invoke(value, velocity)
      }
      else -> {
        val change = p1 as PointerInputChange
        val positionChange: Offset = change.positionChange()
        callback.invoke(change, positionChange)
        // The change is consumed only after the callback runs, so the callback still sees it
        // unconsumed.
        change.consume()
      }
    }
  }
}
