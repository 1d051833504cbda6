/*
 * Runs the action on each value the flow emits, one after another, in emission order.
 */
package org.valnoria.ldssa.ux.content.item.web

import kotlinx.coroutines.flow.Flow

internal suspend fun <T> Flow<T>.collectInCreated(fragment: ContentItemWebFragment, action: suspend (value: T) -> Unit) {
    this.collect { action(it) }
}
