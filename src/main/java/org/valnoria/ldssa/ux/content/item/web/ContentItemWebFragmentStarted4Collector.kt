/*
 * Passes each value of a plain Flow to a collector made for the fragment with id 12; unlike the
 * StateFlow collectors, run returns when the flow completes.
 */
package org.valnoria.ldssa.ux.content.item.web

import kotlinx.coroutines.flow.Flow

public class ContentItemWebFragmentStarted4Collector(
    private val flow: Flow<Any?>,
    private val fragment: ContentItemWebFragment,
) {
  public suspend fun run() {
    flow.collect(`ContentItemWebFragment$setupViewModelObservers$lambda$28$$inlined$collectWhen$1$1$1`(fragment, 12))
  }
}
