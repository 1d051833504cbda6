/*
 * Runs the collectLatest position collection each time the fragment reaches STARTED, and cancels
 * it when the fragment drops below STARTED.
 */
package org.valnoria.ldssa.ux.content.item.web

import androidx.lifecycle.repeatOnLifecycle

internal suspend fun ContentItemWebFragmentObserverCollectLatestStarted(
    events: io.ktor.events.Events,
    impl: kotlinx.coroutines.flow.MutableStateFlow<Int>,
    fragment: ContentItemWebFragment,
) {
    fragment.repeatOnLifecycle(androidx.lifecycle.Lifecycle.State.STARTED) {

        ContentItemWebFragmentObserverCollectLatestInner(impl, fragment)

    }
}
