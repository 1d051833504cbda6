/*
 * Ties a flow's collection to the activity lifecycle: repeatOnLifecycle runs a fresh
 * MainActivityCollectWhen each time the owner reaches the chosen state, and cancels it when the
 * owner falls below that state.
 */
package org.valnoria.ldssa.ux.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import org.valdaza.mobile.commons.ext.LifecycleGroup

class MainActivityCollectWhen(
    private val flow: Flow<Any?>,
    private val activity: MainActivity,
    private val classId: Int
) {

        suspend operator fun invoke() {
            // collect suspends until the flow completes or the lifecycle cancels this run.
            flow.collect(MainActivityObserverCollector(activity, classId))
        }
    }

private suspend fun collectWhenLifecycle(
    group: LifecycleGroup,
    flow: Flow<*>,
    activity: MainActivity,
    index: (Int),
) = (group.lifecycleOwner as LifecycleOwner).repeatOnLifecycle(
    // The first observer collects from CREATED on, the others only while STARTED
    if (index == 0) Lifecycle.State.CREATED else Lifecycle.State.STARTED,
    block = { MainActivityCollectWhen(flow, activity, index)() },
)
