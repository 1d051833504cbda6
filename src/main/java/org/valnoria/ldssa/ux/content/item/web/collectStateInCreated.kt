/*
 * Runs the action on each state value, starting with the current one, and never completes by
 * itself.
 */
package org.valnoria.ldssa.ux.content.item.web

import kotlinx.coroutines.flow.MutableStateFlow

internal suspend fun <T> MutableStateFlow<T>.collectInCreated(fragment: ContentItemWebFragment, action: suspend (value: T) -> Unit) {
    this.collect { action(it) }
}
