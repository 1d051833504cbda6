/*
 * Routes snackbar requests from anywhere in the app to a Compose snackbar host. Callers suspend in
 * post, which puts an event on a shared conflated channel. The composable returned by
 * snackbarHostState collects that channel and shows each event it receives, then runs the event's
 * action or dismiss callback when the snackbar closes. Text is built from the host's context at
 * show time, so posters need no context.
 */
package org.valnoria.ldssa.ui.notification

import android.content.Context

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

object SnackbarUtil {
    // Shows every posted event in the returned host state
    val snackbarHostState: @Composable () -> SnackbarHostState = {
        val hostState = remember { SnackbarHostState() }
        val context = LocalContext.current
        LaunchedEffect(hostState) {
            // showSnackbar suspends until the snackbar closes, so while one is shown only the most
            // recent posted event waits; the conflated channel drops earlier ones.
            eventChannel.receiveAsFlow().collect { event ->
                val result = hostState.showSnackbar(
                    message = event.message(context),
                    actionLabel = event.actionLabel?.invoke(context),
                    withDismissAction = event.withDismissAction,
                    duration = event.duration
                )
                when (result) {
                    SnackbarResult.ActionPerformed -> event.onAction?.invoke()
                    SnackbarResult.Dismissed -> event.onDismiss()
                }
            }
        }
        hostState
    }

    private val eventChannel = Channel<SnackBarEvent>(Channel.CONFLATED)

    suspend fun post(
        message: (Context) -> String,
        actionLabel: ((Context) -> String)? = null,
        onAction: (() -> Unit)? = null
    ) {
        eventChannel.send(SnackBarEvent(message, actionLabel, onAction = onAction))
    }

    class SnackBarEvent(
        val message: (Context) -> String,
        val actionLabel: ((Context) -> String)? = null,
        val duration: SnackbarDuration = SnackbarDuration.Short,
        val withDismissAction: Boolean = false,
        val onAction: (() -> Unit)? = null,
        val onDismiss: () -> Unit = {}
    )

}
