/*
 * Whenever the collected intent is non-null, starts its activity from the current context during
 * composition, then calls resetState, the caller's hook for clearing the intent.
 */
package org.valnoria.mobile.about.data

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.flow.StateFlow

@Composable
fun HandleSendEmailUiState(
    intentFlow: StateFlow<Intent?>,
    resetState: () -> Unit,
) {
    val intentState by intentFlow.collectAsState()
    intentState?.let {
        val context = LocalContext.current
        context.startActivity(it)
        resetState()
    }
}
