/*
 * Collects the nullable String state flow into a tag-2 collector; a StateFlow never completes, so
 * this suspends until cancelled.
 */
package org.valnoria.ldssa.ux.content.item.web

internal suspend fun ContentItemWebFragmentAnnotationCollectWhenStartedInner2(flow: kotlinx.coroutines.flow.StateFlow<String?>, fragment: ContentItemWebFragment) {
    flow.collect(ContentItemWebFragmentObserverCollectWhenCollector(fragment, 2))
}
