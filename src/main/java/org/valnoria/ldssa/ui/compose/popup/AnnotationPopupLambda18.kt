package org.valnoria.ldssa.ui.compose.popup

import androidx.compose.runtime.mutableStateOf

/**
 * Returns Any so the state-holder branch and the plain-value branch fit one Function0.
 */
internal class AnnotationPopupLambda18(
    private val value: Boolean,
    private val kind: Int,
) : Function0<Any> {
  // kind 0 wraps the value in a new state holder, any other kind returns it as is
  public override operator fun invoke(): Any = when (kind) {
    0 -> mutableStateOf(value)
    else -> value
  }
}
