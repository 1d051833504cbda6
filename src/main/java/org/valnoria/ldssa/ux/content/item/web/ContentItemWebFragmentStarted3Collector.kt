/*
 * Passes each StateFlow value to a collector made for the fragment with id 11; run ends only by
 * cancellation, since a StateFlow never completes.
 */
package org.valnoria.ldssa.ux.content.item.web

import kotlinx.coroutines.flow.StateFlow

public class ContentItemWebFragmentStarted3Collector(
    private val stateFlow: StateFlow<Any?>,
    private val fragment: ContentItemWebFragment,
) {
  public suspend fun run() {
    stateFlow.collect(`ContentItemWebFragment$setupViewModelObservers$lambda$28$$inlined$collectWhen$1$1$1`(fragment, 11))
  }
}
