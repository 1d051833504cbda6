/*
 * Feeds the second content only while the owner is at least CREATED; the caller stays suspended
 * until the owner is destroyed.
 */
package org.valnoria.ldssa.ux.content.item.web

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.StateFlow

suspend fun <T> StateFlow<T>.collectWebStateFlowSecondOnLifecycle(
    lifecycleOwner: LifecycleOwner,
    fragment: ContentItemWebFragment,
) = lifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
    // Label picks the receiver flow, not the block's coroutine scope receiver.
    this@collectWebStateFlowSecondOnLifecycle.collectWebStateFlowSecond(
        fragment,
    )
}
