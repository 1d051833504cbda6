/*
 * Compose building blocks for a display-options screen: a section heading with an optional
 * subtitle, a text field driven by StateFlows, and a circular font-sample toggle.
 * FeedbackTextField collects its value and error flows as Compose state, so each new emission
 * recomposes it. Edits go back out through onValueChange and are not kept locally, so the caller
 * must push them into the value flow or the shown text does not change. FontButton also keeps no
 * selection of its own: the caller passes selected and updates it from onClick.
 */
package org.valnoria.mobile.ui.ext

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.surfaceColorAtElevation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.R

@Composable
fun DisplayOptionsTitle(
    subTitle: String? = null,
) {
    Column {
        Text(
            text = stringResource(id = R.string.uikit_display_options),
            modifier = Modifier.padding(start = 16.dp),
            style = MaterialTheme.typography.titleLarge,
        )
        // When subTitle is null this second Text is never emitted, so no empty line takes space
        // under the title.
        subTitle?.let {
            Text(
                text = it,
                modifier = Modifier.padding(start = 16.dp),
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

/**
 * Light and dark themes get different field styles, but both are given the same arguments.
 */
@Composable
fun FeedbackTextField(
    label: String,
    value: StateFlow<String>,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    errorText: StateFlow<String?> = MutableStateFlow(null),
    singleLine: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    maxLength: Int = -1,
    trailingIcon: @Composable (() -> Unit)? = null,
) {
    val flowValue = value.collectAsState()
    val errorTextState = errorText.collectAsState()
    val mod =
        modifier
            .fillMaxWidth()

    // The light theme gets the outlined style and the dark theme gets the filled style.
    if (!isSystemInDarkTheme()) {
        // The filtering lambda is remembered with maxLength and onValueChange as keys, so it is
        // rebuilt only when one of them changes. With maxLength 5, a sixth character gives a
        // length of 6, which is more than 5, so the edit is dropped and the field keeps its five
        // characters. The field is read-only whenever a trailing icon is given. Any non-null error
        // shows the supporting text, but only a non-blank one sets isError, so a blank error takes
        // the slot without error styling.
        OutlinedTextField(
            value = flowValue.value,
            onValueChange = remember(maxLength, onValueChange) {
                {
                    // a negative maxLength means no limit
                    if (maxLength < 0 || it.length <= maxLength) onValueChange(it)
                }
            },
            modifier = mod,
            readOnly = trailingIcon != null,
            label = {
                Text(label)
            },
            trailingIcon = trailingIcon,
            supportingText =
                errorTextState.value?.let {
                    { Text(it) }
                },
            isError = !errorTextState.value.isNullOrBlank(),
            keyboardOptions = keyboardOptions,
            singleLine = singleLine,
        )
    } else {
        // Same filtering, read-only rule and error handling as the outlined branch above.
        TextField(
            value = flowValue.value,
            onValueChange = remember(maxLength, onValueChange) {
                {
                    // a negative maxLength means no limit
                    if (maxLength < 0 || it.length <= maxLength) onValueChange(it)
                }
            },
            modifier = mod,
            readOnly = trailingIcon != null,
            label = {
                Text(label)
            },
            trailingIcon = trailingIcon,
            supportingText =
                errorTextState.value?.let {
                    { Text(it) }
                },
            isError = !errorTextState.value.isNullOrBlank(),
            keyboardOptions = keyboardOptions,
            singleLine = singleLine,
        )
    }
}

@Composable
fun FontButton(
    selected: Boolean,
    fontFamily: FontFamily,
    onClick: () -> Unit,
) {
    // A selected button draws its sample in the surface colour on a primary fill, and an
    // unselected one uses surfaceTint on a lightly raised surface.
    val contentColor = if (selected) {
        MaterialTheme.colorScheme.surface
    } else {
        MaterialTheme.colorScheme.surfaceTint
    }

    // This is the outline colour: onSurface at 20% alpha.
    val borderColor = MaterialTheme.colorScheme.onSurface.copy(alpha = .2f)

    val containerColor = if (selected) {
        MaterialTheme.colorScheme.primary
    } else {
        MaterialTheme.colorScheme.surfaceColorAtElevation(1.dp)
    }

    val serifDescription = stringResource(id = R.string.uikit_accessibility_font_serif)
    val sansSerifDescription = stringResource(id = R.string.uikit_accessibility_font_sans_serif)
    val undefinedDescription = stringResource(id = R.string.uikit_accessibility_undefined)

    // A selected button gets a 0.dp border, so the filled circle has no outline. Clipping before
    // the background keeps the fill inside the circle. Passing null for indication means a tap
    // shows no ripple.
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .size(56.dp)
            .border(
                width = if (selected) 0.dp else 1.dp,
                color = borderColor,
                shape = CircleShape,
            )
            .clip(CircleShape)
            .background(color = containerColor)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { onClick() },
            )
            .semantics {
                this.selected = selected
                // The family is matched only against the two built-in generic families, so any
                // other family, such as a loaded custom font, gets the undefined description.
                contentDescription = when (fontFamily) {
                    FontFamily.Serif -> serifDescription
                    FontFamily.SansSerif -> sansSerifDescription
                    else -> undefinedDescription
                }
            },
    ) {
        // Its own semantics are cleared, so a screen reader announces the Box's description rather
        // than the sample text. At fontScale 1.3, the size is 28 / 1.3 ≈ 21.5sp, which the system
        // scale brings back to the size of 28sp at scale 1.
        Text(
            text = "Aa",
            modifier = Modifier.clearAndSetSemantics { },
            color = contentColor,
            // keeps the sample text the same size regardless of the system font scale
            fontSize = (28 / LocalDensity.current.fontScale).sp,
            fontWeight = FontWeight.Bold,
            fontFamily = fontFamily,
            style = MaterialTheme.typography.headlineMedium,
        )
    }
}
