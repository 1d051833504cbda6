/*
 * Runs the fragment's search once per emitted value, returning when the flow completes.
 */
package org.valnoria.ldssa.ux.content.item.web

import kotlinx.coroutines.flow.Flow

suspend fun <T> Flow<T>.collectWebSearchFlow(
    fragment: ContentItemWebFragment,
) = collect { fragment.runSearch(it) }
