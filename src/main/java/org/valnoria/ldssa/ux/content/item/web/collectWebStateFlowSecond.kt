/*
 * Pushes the current state, then each change, into the fragment's second content.
 */
package org.valnoria.ldssa.ux.content.item.web

import kotlinx.coroutines.flow.StateFlow

suspend fun <T> StateFlow<T>.collectWebStateFlowSecond(
    fragment: ContentItemWebFragment,
) = collect { fragment.setContentSecond(it) }
