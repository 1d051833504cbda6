/*
 * Runs the action on each StateFlow value; this collection never ends by itself.
 */
package org.valnoria.ldssa.ux.content.item.web

import kotlinx.coroutines.flow.StateFlow

internal suspend fun <T> StateFlow<T>.collectInCreated(fragment: ContentItemWebFragment, action: suspend (value: T) -> Unit) {
    this.collect { action(it) }
}
