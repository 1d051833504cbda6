/*
 * Keeps the resumed result and a flagged label, then calls collector.emit again with itself so
 * that emit can continue where it suspended.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.valnoria.ldssa.ux.playlist.editplaylist

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import org.valnoria.ldssa.ux.search.`SearchViewModel$special$$inlined$map$1$2`

// Continuation that resumes the mapped flow collector's emit
class GetEditPlaylistUiStateUseCaseInvokeMapContinuation(
  @JvmField val collector: `SearchViewModel$special$$inlined$map$1$2`,
  continuation: Continuation<Any?>
) :
  ContinuationImpl(
    continuation
  ) {
  @JvmField
  public var label: Int = 0

  @JvmField
  public var result: Any? = null

  override fun invokeSuspend(result: Any?): Any? {
    this.result = result
    // ORing in Int.MIN_VALUE sets only the sign bit, e.g. label 1 becomes 0x80000001, so the low
    // bits still tell which step to resume.
    this.label = this.label or Int.MIN_VALUE
    // Passes null as the value, so on resume emit can only work from this object's saved state.
    return collector.emit(null, this)
  }
}
