/*
 * Passes each Int from the state flow to the fragment's scroll-position handler, suspending until
 * cancelled.
 */
package org.valnoria.ldssa.ux.content.item.web

import kotlinx.coroutines.flow.collectLatest

internal suspend fun ContentItemWebFragmentObserverCollectLatestInner(
    impl: kotlinx.coroutines.flow.MutableStateFlow<Int>,
    fragment: ContentItemWebFragment,
) {
    // collectLatest cancels any unfinished handling of an older value when a newer one arrives.
    impl.collectLatest { data ->
        ContentItemWebFragmentObserverCollectLatestValue(data, fragment)
    }
}
