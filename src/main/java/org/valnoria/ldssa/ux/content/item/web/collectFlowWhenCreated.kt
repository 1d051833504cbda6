/*
 * Collects the flow through collectInCreated, but only while the lifecycle owner is at least
 * CREATED.
 */
package org.valnoria.ldssa.ux.content.item.web

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun <T> Flow<T>.collectWhenCreated(lifecycleOwner: LifecycleOwner, fragment: ContentItemWebFragment, action: suspend (value: T) -> Unit) {
    // This call suspends the caller until the owner is destroyed, and it cancels the collection
    // once the lifecycle drops below CREATED.
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
        this@collectWhenCreated.collectInCreated(fragment, action)
    }
}
