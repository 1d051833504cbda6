/*
 * Collects the StateFlow through collectInCreated while the lifecycle owner is at least CREATED.
 */
package org.valnoria.ldssa.ux.content.item.web

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.StateFlow

internal suspend fun <T> StateFlow<T>.collectWhenCreated(lifecycleOwner: LifecycleOwner, fragment: ContentItemWebFragment, action: suspend (value: T) -> Unit) {
    // This call suspends until the owner is destroyed, and that is the only way the collection
    // stops.
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
        this@collectWhenCreated.collectInCreated(fragment, action)
    }
}
