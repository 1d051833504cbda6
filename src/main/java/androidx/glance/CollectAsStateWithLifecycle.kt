package androidx.glance

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.StateFlow
import androidx.lifecycle.compose.collectAsStateWithLifecycle as lifecycleCollectAsState

/*
 * The lifecycle-aware collection of UI state as the program's screens name it under this package;
 * it hands on to lifecycle-runtime-compose.
 */

/**
 * The current value of this flow as compose state, collected while the lifecycle of the current
 * owner is at least started.
 */
@Composable
fun <T> StateFlow<T>.collectAsStateWithLifecycle(): State<T> = lifecycleCollectAsState()
