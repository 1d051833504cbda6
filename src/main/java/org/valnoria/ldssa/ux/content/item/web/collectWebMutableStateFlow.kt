/*
 * Sends each value the mutable state flow emits to the fragment's find-in-page results, suspending
 * until cancelled.
 */
package org.valnoria.ldssa.ux.content.item.web

import kotlinx.coroutines.flow.MutableStateFlow

suspend fun <T> MutableStateFlow<T>.collectWebMutableStateFlow(
    fragment: ContentItemWebFragment,
) = collect { fragment.setFindInPageResults(it) }
