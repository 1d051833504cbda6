/*
 * Ties search collection to the owner's lifecycle: it starts at CREATED and keeps running while
 * the fragment is stopped.
 */
package org.valnoria.ldssa.ux.content.item.web

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun <T> Flow<T>.collectWebSearchFlowOnLifecycle(
    lifecycleOwner: LifecycleOwner,
    fragment: ContentItemWebFragment,
) = lifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
    // A completing flow ends this block early, and it is not restarted until the owner re-enters
    // CREATED.
    this@collectWebSearchFlowOnLifecycle.collectWebSearchFlow(
        fragment,
    )
}
