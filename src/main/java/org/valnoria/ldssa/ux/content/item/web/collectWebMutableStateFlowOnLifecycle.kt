/*
 * Collects the flow into find-in-page results only while the owner is at least CREATED, so
 * collection is cancelled when the owner is destroyed and the call returns then.
 */
package org.valnoria.ldssa.ux.content.item.web

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.MutableStateFlow

suspend fun <T> MutableStateFlow<T>.collectWebMutableStateFlowOnLifecycle(
    lifecycleOwner: LifecycleOwner,
    fragment: ContentItemWebFragment,
) = lifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
    // The labelled this selects the receiver flow rather than the repeatOnLifecycle coroutine
    // scope.
    this@collectWebMutableStateFlowOnLifecycle.collectWebMutableStateFlow(
        fragment,
    )
}
