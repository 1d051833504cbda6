/*
 * Binds content collection to the owner being at least CREATED, cancelling it on destroy and
 * suspending the caller until then.
 */
package org.valnoria.ldssa.ux.content.item.web

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.StateFlow

suspend fun <T> StateFlow<T>.collectWebStateFlowOnLifecycle(
    lifecycleOwner: LifecycleOwner,
    fragment: ContentItemWebFragment,
) = lifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
    // Label needed because this inside the block is the coroutine scope.
    this@collectWebStateFlowOnLifecycle.collectWebStateFlow(
        fragment,
    )
}
