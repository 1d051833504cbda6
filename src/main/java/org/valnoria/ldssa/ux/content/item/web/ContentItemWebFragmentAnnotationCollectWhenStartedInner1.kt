/*
 * Collects the Int flow into a tag-1 collector for the fragment, with no lifecycle gating.
 */
package org.valnoria.ldssa.ux.content.item.web

internal suspend fun ContentItemWebFragmentAnnotationCollectWhenStartedInner1(flow: kotlinx.coroutines.flow.Flow<Int>, fragment: ContentItemWebFragment) {
    flow.collect(ContentItemWebFragmentObserverCollectWhenCollector(fragment, 1))
}
