package org.valnoria.mobile.ext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/**
 * stateIn that keeps the upstream flow running for 5 seconds after the last subscriber leaves, so
 * that a configuration change does not restart it.
 */
fun <T> Flow<T>.stateInDefault(scope: CoroutineScope, initialValue: T): StateFlow<T> =
    stateIn(scope, SharingStarted.WhileSubscribed(5_000), initialValue)
