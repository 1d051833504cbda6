/*
 * Pushes the current state, then each later change, into the fragment's content.
 */
package org.valnoria.ldssa.ux.content.item.web

import kotlinx.coroutines.flow.StateFlow

suspend fun <T> StateFlow<T>.collectWebStateFlow(
    fragment: ContentItemWebFragment,
) = collect { fragment.setContent(it) }
