/*
 * Describes media player buttons as immutable data variants of one sealed type. Each variant holds
 * its look, accessibility text and enabled and visible flags, so code that consumes them can
 * branch exhaustively with when.
 */
package org.valnoria.media.ux.mediaplayer

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import org.valnoria.media.cast.CastManager

sealed class MediaButtonUiModel {
    data class MediaIconButtonInfo(
        val buttonIcon: ImageVector,
        val action: () -> Unit,
        val contentDescription: String?,
        val enabled: Boolean = true,
        val visible: Boolean = true,
    ) : MediaButtonUiModel()

    /**
     * Unlike the plain icon variant, checked has no default, so every caller must state the toggle
     * state.
     */
    data class MediaIconToggleButtonInfo(
        val buttonIcon: ImageVector,
        val action: () -> Unit,
        val contentDescription: String?,
        val enabled: Boolean = true,
        val visible: Boolean = true,
        val checked: Boolean,
    ) : MediaButtonUiModel()

    /**
     * The text is a composable lambda rather than a string, so the label can be any composed
     * content.
     */
    data class MediaTextButtonInfo(
        val text: @Composable () -> Unit,
        val action: () -> Unit,
        val contentDescription: String?,
        val enabled: Boolean = true,
        val visible: Boolean = true,
    ) : MediaButtonUiModel()

    data class MediaIconTextButtonInfo(
        val buttonIcon: ImageVector,
        val text: String?,
        val action: () -> Unit,
        val contentDescription: String?,
        val enabled: Boolean = true,
        val visible: Boolean = true,
        val checked: Boolean = false,
    ) : MediaButtonUiModel()

    /**
     * This variant carries no action lambda and holds a nullable CastManager instead.
     */
    data class CastIconButtonInfo(
        val buttonIcon: ImageVector,
        val contentDescription: String?,
        val enabled: Boolean = true,
        val visible: Boolean = true,
        val castManager: CastManager?,
    ) : MediaButtonUiModel()
}
