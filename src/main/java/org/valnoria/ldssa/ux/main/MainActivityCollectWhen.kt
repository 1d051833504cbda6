package org.valnoria.ldssa.ux.main

import kotlinx.coroutines.flow.Flow

class MainActivityCollectWhen(
    private val flow: Flow<Any?>,
    private val activity: MainActivity,
    private val classId: Int
) {

        /**
         * Suspends until the flow completes or the calling coroutine is cancelled.
         */
        suspend operator fun invoke() {
            flow.collect(MainActivityObserverCollector(activity, classId))
        }
    }
