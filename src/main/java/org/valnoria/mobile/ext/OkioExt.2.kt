/*
 * Draws two pieces of settings UI in Compose. FontButton renders a 56 dp circular button showing
 * "Aa" in a given generic font family, colored by whether it is selected, and gives screen readers
 * a single spoken label. LanguageNotificationItem renders a header for one language group, then a
 * switch for each available notification whose URI it recognizes, sending toggles to the UI
 * state's onNotificationChanged.
 */
package org.valnoria.mobile.ext

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.GenericFontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.db.userdata.languagenotifications.LanguageNotification
import org.valnoria.ldssa.model.db.userdata.languagenotifications.LanguageNotificationStateType
import org.valnoria.ldssa.ux.settings.notifications.newcontent.NewContentUiState
import org.valnoria.mobile.ui.compose.material3.setting.Setting

@Composable
fun FontButton(
    selected: Boolean,
    family: GenericFontFamily,
    onClick: () -> Unit,
) {
    // The interaction source is remembered so it survives recompositions. It goes to clickable
    // with a null indication, so taps show no ripple.
    val buttonInteractionSource = remember { MutableInteractionSource() }
    // Selected buttons invert the colors: surface-colored text on a primary fill. Unselected
    // buttons use surfaceTint text on a surface tinted for 1 dp elevation.
    val buttonTextColor = if (selected) {
        MaterialTheme.colorScheme.surface
    } else {
        MaterialTheme.colorScheme.surfaceTint
    }
    val borderColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.2f)
    val buttonBackgroundColor = if (selected) {
        MaterialTheme.colorScheme.primary
    } else {
        MaterialTheme.colorScheme.surfaceColorAtElevation(1.dp)
    }
    // A selected button drops the outline by giving it zero width, so only the filled circle
    // shows.
    val buttonBorderWidth = if (selected) 0.dp else 1.dp

    val buttonSize = 56.dp
    val buttonShape = CircleShape

    // These labels are resolved here because stringResource is composable and cannot be called
    // inside the non-composable semantics block below.
    val serifLabel = stringResource(R.string.uikit_accessibility_font_serif)
    val sansSerifLabel = stringResource(R.string.uikit_accessibility_font_sans_serif)
    val undefinedLabel = stringResource(R.string.uikit_accessibility_undefined)

    // The border, clip and background all use the same CircleShape, so the outline, the fill and
    // the content all follow the circle.
    Box(
        modifier = Modifier
            .size(buttonSize)
            .border(
                width = buttonBorderWidth,
                color = borderColor,
                shape = buttonShape,
            )
            .clip(buttonShape)
            .background(color = buttonBackgroundColor)
            .clickable(
                interactionSource = buttonInteractionSource,
                indication = null,
                onClick = onClick,
            )
            .semantics(mergeDescendants = false) {
                role = Role.Button
                // For a selected serif button the label is "Selected, " followed by the serif
                // label. Any family other than Serif or SansSerif, such as Monospace, falls back
                // to the undefined label.
                contentDescription = "${if (selected) "Selected, " else ""}${
                    when (family) {
                        GenericFontFamily.Serif -> serifLabel
                        GenericFontFamily.SansSerif -> sansSerifLabel
                        else -> undefinedLabel
                    }
                }"
            },
        contentAlignment = Alignment.Center,
    ) {
        // The headline style supplies the base typography, but the explicit fontSize and
        // fontWeight passed to Text take precedence over it.
        val textStyle = MaterialTheme.typography.headlineMedium
        // At a font scale of 1.5 the size becomes about 18.67 sp, which the scale multiplies back
        // to the size 28 sp has at scale 1. clearAndSetSemantics hides "Aa" from screen readers,
        // so only the Box's description is announced.
        Text(
            text = "Aa",
            color = buttonTextColor,
            // keeps the sample text the same size whatever the user's font scale
            fontSize = (28 / LocalDensity.current.fontScale).sp,
            fontWeight = FontWeight.Bold,
            fontFamily = family,
            modifier = Modifier.clearAndSetSemantics { },
            style = textStyle,
        )
    }
}

@Composable
fun LanguageNotificationItem(
    uiState: NewContentUiState,
    entry: Map.Entry<String, List<LanguageNotification>>,
) {
    Setting.Header(entry.key)
    // NOT_AVAILABLE entries are dropped entirely. Every remaining state other than ENABLED shows
    // as an unchecked switch.
    entry.value
        .filter { it.state != LanguageNotificationStateType.NOT_AVAILABLE }
        .forEach { notification ->
            val checked = notification.state == LanguageNotificationStateType.ENABLED
            // Only these five exact URIs get a switch, and they differ only in the frequency text.
            // The three magazine paths share the monthly string, while ya-weekly and other-content
            // each have their own. Any other URI renders nothing, even when enabled.
            when (notification.uri) {
                "/magazines/liahona" -> {
                    // Toggling passes this notification and the new checked value to the UI state.
                    Setting.Switch(
                        notification.title,
                        null,
                        checked,
                        stringResource(R.string.monthly),
                        { enabled -> uiState.onNotificationChanged(notification, enabled) },
                    )
                }
                "/magazines/for-the-strength-of-youth" -> {
                    Setting.Switch(
                        notification.title,
                        null,
                        checked,
                        stringResource(R.string.monthly),
                        { enabled -> uiState.onNotificationChanged(notification, enabled) },
                    )
                }
                "/magazines/friend" -> {
                    Setting.Switch(
                        notification.title,
                        null,
                        checked,
                        stringResource(R.string.monthly),
                        { enabled -> uiState.onNotificationChanged(notification, enabled) },
                    )
                }
                "/magazines/ya-weekly" -> {
                    Setting.Switch(
                        notification.title,
                        null,
                        checked,
                        stringResource(R.string.monthly_added_weekly),
                        { enabled -> uiState.onNotificationChanged(notification, enabled) },
                    )
                }
                "/other-content" -> {
                    Setting.Switch(
                        notification.title,
                        null,
                        checked,
                        stringResource(R.string.as_often_as_weekly),
                        { enabled -> uiState.onNotificationChanged(notification, enabled) },
                    )
                }
                else -> Unit
            }
        }
}
