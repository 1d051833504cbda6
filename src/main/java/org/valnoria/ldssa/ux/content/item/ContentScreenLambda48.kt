/*
 * Acts as a two-way selector on a shared int state: id 0 sets it to 0 and any other id sets it to
 * 1. onChange fires only when the value really changes.
 */
package org.valnoria.ldssa.ux.content.item

import androidx.compose.runtime.MutableIntState

class ContentScreenLambda48(
  val onChange: () -> Unit,
  val state: MutableIntState,
  val `$id`: Int,
) : Function0<Unit> {
  override fun invoke(): Unit = when (`$id`) {
    0 -> {
        if (state.intValue != 0) {
          state.intValue = 0
          onChange()
        }
        Unit
    }
    else -> {
        if (state.intValue != 1) {
          state.intValue = 1
          onChange()
        }
        Unit
    }
  }
}
