/*
 * Keeps the locals of useCase.invoke across suspension points, including its scope, an iterator,
 * collections, a map, a playlist item, a string and two ints. On resume it stores the result, sets
 * the sign bit of label and calls invoke again with itself. Invoke then has to rebuild its
 * position from these fields, because the fields are the only state this object carries.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.valnoria.ldssa.ux.playlist.playlist

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.CoroutineScope
import org.jsoup.safety.Safelist
import org.valnoria.ldssa.shared.model.domain.playlist.PlaylistItem

// Continuation holding the state of the use case's invoke between suspensions
class GetPlaylistItemUiDataUseCaseInvokeContinuation(
  @JvmField val useCase: Safelist,
  continuation: ContinuationImpl
) : ContinuationImpl(continuation) {
  @JvmField
  public var `I$0`: Int = 0

  @JvmField
  public var `L$11`: Collection<*>? = null

  @JvmField
  public var `L$2`: Map<*, *>? = null

  @JvmField
  public var `L$8`: PlaylistItem? = null

  @JvmField
  public var `I$1`: Int = 0

  @JvmField
  public var `L$9`: String? = null

  @JvmField
  public var `L$5`: Collection<*>? = null

  @JvmField
  public var `L$6`: Iterator<*>? = null

  @JvmField
  public var `L$0`: CoroutineScope? = null

  @JvmField
  public var result: Any? = null

  @JvmField
  public var label: Int = 0

  override fun invokeSuspend(result: Any?): Any? {
    this.result = result
    this.label = this.label or Int.MIN_VALUE
    // Both arguments are null, so after a resume the values invoke works with come from the fields
    // above, not from its parameters.
    return useCase.invoke(null, null, this)
  }
}
