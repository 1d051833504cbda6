/*
 * Collects a StateFlow with collectLatest and runs the action with the fragment as receiver, so a
 * newer value cancels any unfinished action.
 */
package org.valnoria.ldssa.ux.content.item.web

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest

internal suspend inline fun <T> collectLatestFlow(
    flow: StateFlow<T>,
    fragment: ContentItemWebFragment,
    crossinline action: suspend ContentItemWebFragment.(T) -> Unit,
) {
    flow
        .collectLatest {
            fragment.action(it)
        }
}
