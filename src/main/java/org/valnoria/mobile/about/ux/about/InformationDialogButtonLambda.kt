/*
 * Renders one dialog action button, picked by classId. A value of 0 gives a text button labelled
 * with the platform OK string. Any other value gives a filled send-icon button that is enabled
 * only while the shared text state is non-blank. The instance is called as a composable, and
 * onClick is wrapped in a remembered lambda that keeps the same instance until its keys change.
 */
package org.valnoria.mobile.about.ux.about

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlin.text.isBlank

class InformationDialogButtonLambda(
    private val onClick: () -> Unit,
    private val state: MutableState<String>,
    private val classId: Int
) {

    @Composable
    operator fun invoke() {
        when (classId) {
            0 -> {
                TextButton(
                    onClick = remember(onClick, state) { { onClick() } },
                    content = { Text(stringResource(android.R.string.ok)) },
                )
            }

            else -> {
                // Reading state.value here recomposes the button as the text changes: "  " is
                // blank, so the button is disabled, while " a" enables it.
                val enabled = !state.value.isBlank()
                FilledIconButton(
                    onClick = remember(onClick) { { onClick() } },
                    modifier = Modifier.padding(end = 4.dp),
                    enabled = enabled,
                    content = { Icon(Icons.AutoMirrored.Filled.Send, contentDescription = null) },
                )
            }
        }
    }
}
