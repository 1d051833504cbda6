/*
 * Collects the nullable String state flow into a tag-2 collector for the fragment while the owner
 * cast from events.handlers is STARTED.
 */
package org.valnoria.ldssa.ux.content.item.web

import androidx.lifecycle.repeatOnLifecycle

internal suspend fun ContentItemWebFragmentAnnotationCollectWhenStarted2(events: io.ktor.events.Events, flow: kotlinx.coroutines.flow.StateFlow<String?>, fragment: ContentItemWebFragment) {
    (events.handlers as androidx.lifecycle.LifecycleOwner)
        .repeatOnLifecycle(androidx.lifecycle.Lifecycle.State.STARTED)
    {
        flow.collect(ContentItemWebFragmentObserverCollectWhenCollector(fragment, 2))
    }
}
