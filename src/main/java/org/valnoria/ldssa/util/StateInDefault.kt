package org.valnoria.ldssa.util
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/*
 * The program's helper for turning a flow into UI state, merged by R8 under this package.
 */

/**
 * Shares this flow as a StateFlow in [scope], starting at [initialValue]. The upstream runs while
 * the state has collectors and for five seconds after the last one leaves, so a screen that is
 * only rotated keeps its state without restarting the upstream.
 */
fun <T> Flow<T>.stateInDefault(scope: CoroutineScope, initialValue: T): StateFlow<T> =
    stateIn(scope, SharingStarted.WhileSubscribed(5_000), initialValue)
