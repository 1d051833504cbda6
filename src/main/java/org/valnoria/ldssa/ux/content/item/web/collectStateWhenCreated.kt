/*
 * Collects the mutable state through collectInCreated while the lifecycle owner is at least
 * CREATED.
 */
package org.valnoria.ldssa.ux.content.item.web

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.MutableStateFlow

internal suspend fun <T> MutableStateFlow<T>.collectWhenCreated(lifecycleOwner: LifecycleOwner, fragment: ContentItemWebFragment, action: suspend (value: T) -> Unit) {
    // This call suspends the caller until the owner is destroyed and cancels the collection then.
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
        this@collectWhenCreated.collectInCreated(fragment, action)
    }
}
