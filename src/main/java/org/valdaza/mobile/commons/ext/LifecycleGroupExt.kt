package org.valdaza.mobile.commons.ext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Collects the flow while the group's lifecycle owner is at least [minActiveState]: collection
 * stops when the owner drops below it and starts again when it comes back.
 */
fun <T> LifecycleGroup.collectWhen(
    flow: Flow<T>,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    block: suspend (T) -> Unit,
): Job {
    val owner = lifecycleOwner as LifecycleOwner
    return owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(minActiveState) {
            flow.collect { block(it) }
        }
    }
}
