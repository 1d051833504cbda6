/*
 * Holds the icon, composable label, optional content description, enabled flag and click action
 * for one annotation button.
 */
package org.valnoria.ldssa.ui.compose.popup

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

data class AnnotationButtonInfo(
    val buttonIcon: ImageVector,
    val text: @Composable () -> Unit,
    val contentDescription: String? = null,
    val enabled: Boolean = true,
    val action: () -> Unit,
)
