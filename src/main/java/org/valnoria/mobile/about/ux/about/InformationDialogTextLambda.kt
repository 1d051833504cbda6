/*
 * Shows dialog text in a style picked by classId: 12 gives a small headline, 13 gives medium body
 * text in a scrollable column, and any other value uses the default Text style. Call the instance
 * from inside a composition.
 */
package org.valnoria.mobile.about.ux.about

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class InformationDialogTextLambda(
    private val text: String,
    private val classId: Int
) {

    @Composable
    operator fun invoke() {

        when (classId) {
            12 -> {
                Text(
                    text = text,
                    style = MaterialTheme.typography.headlineSmall
                )
            }
            13 -> {
                // Vertical scrolling lets text in case 13 that is taller than the available space
                // be scrolled.
                Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                ) {
                    Text(
                        text = text,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
            else -> {
                Text(
                    text = text,
                )

            }

        }

    }
}
