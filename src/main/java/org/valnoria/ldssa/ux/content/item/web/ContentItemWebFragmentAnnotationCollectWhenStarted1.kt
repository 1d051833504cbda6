/*
 * Collects the Int flow into a tag-1 collector for the fragment while the lifecycle owner cast
 * from events.handlers is STARTED.
 */
package org.valnoria.ldssa.ux.content.item.web

import androidx.lifecycle.repeatOnLifecycle

internal suspend fun ContentItemWebFragmentAnnotationCollectWhenStarted1(events: io.ktor.events.Events, flow: kotlinx.coroutines.flow.Flow<Int>, fragment: ContentItemWebFragment) {
    (events.handlers as androidx.lifecycle.LifecycleOwner)
        .repeatOnLifecycle(androidx.lifecycle.Lifecycle.State.STARTED)
    {
        flow.collect(ContentItemWebFragmentObserverCollectWhenCollector(fragment, 1))
    }
}
