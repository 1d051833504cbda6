package org.valnoria.ldssa.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Full-size placeholder column. The title is always shown, while the icon, body and button each
 * appear only when their argument is non-null. Icon tint defaults to onSurface through an SrcIn
 * color filter.
 */
@Composable
fun EmptyState(
    title: String,
    modifier: Modifier = Modifier,
    icon: ImageVector? = null,
    description: String? = null,
    buttonText: String? = null,
    verticalArrangement: Arrangement.Vertical = Arrangement.Center,
    filter: BlendModeColorFilter = BlendModeColorFilter(MaterialTheme.colorScheme.onSurface, BlendMode.SrcIn),
    color: Color = MaterialTheme.colorScheme.onSurface,
    type: EmptyStateButtonType = EmptyStateButtonType.FILLED,
    onClick: () -> Unit = {}
) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = verticalArrangement,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (icon != null) {
                // Padding is applied after size, so it eats into the 90dp box: the icon draws in
                // 90dp × 66dp, leaving 24dp of space below it.
                Image(
                    imageVector = icon,
                    contentDescription = null,
                    modifier = Modifier
                        .size(90.dp)
                        .padding(bottom = 24.dp),
                    colorFilter = filter
                )
            }
            // The 50dp start and end padding narrows the wrapping width, and the centered text
            // keeps wrapped lines balanced.
            Text(
                text = title,
                modifier = Modifier.padding(start = 50.dp, end = 50.dp, bottom = 8.dp),
                color = color,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
            if (description != null) {
                Text(
                    text = description,
                    modifier = Modifier.padding(start = 50.dp, end = 50.dp, bottom = 32.dp),
                    color = color,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center,
                )
            }
            // With no buttonText no button is drawn, so onClick is never reachable.
            if (buttonText != null) {
                // FILLED and OUTLINED map to their own buttons; any other type falls back to a
                // TextButton.
                when (type) {
                    EmptyStateButtonType.FILLED -> Button(onClick = onClick) {
                        Text(text = buttonText)
                    }
                    EmptyStateButtonType.OUTLINED -> OutlinedButton(onClick = onClick) {
                        Text(text = buttonText)
                    }
                    else -> TextButton(onClick = onClick) {
                        Text(text = buttonText)
                    }
                }
            }
        }
    }
}


/**
 * BasicTextField wrapped in a Material-style decoration box. It is always editable and never
 * single-line, so line count is bounded only by maxLines.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FilterTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    textStyle: TextStyle = LocalTextStyle.current,
    label: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)?,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    maxLines: Int = Int.MAX_VALUE,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    colors: TextFieldColors = TextFieldDefaults.colors(),
    contentPadding: PaddingValues =
        if (label == null) {
            // This default reads the label parameter declared above, so a labelled field gets the
            // taller label padding unless the caller passes contentPadding.
            TextFieldDefaults.contentPaddingWithoutLabel()
        } else {
            TextFieldDefaults.contentPaddingWithLabel()
        }
) {
    // If color is not provided via the text style, use onSurface as a default
    val textColor = textStyle.color.takeOrElse {
        // Only used when the style's color is Color.Unspecified; an explicit style color always
        // wins.
        MaterialTheme.colorScheme.onSurface
    }
    // Merging keeps every other attribute of the caller's style and replaces only the color.
    val mergedTextStyle = textStyle.merge(TextStyle(color = textColor))

    @Suppress("NAME_SHADOWING")
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.defaultMinSize(
            minHeight = TextFieldDefaults.MinHeight
        ),
        enabled = enabled,
        readOnly = false,
        textStyle = mergedTextStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = false,
        maxLines = maxLines,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(MaterialTheme.colorScheme.primary),
        decorationBox = @Composable { innerTextField ->
            // places text field with label and placeholder, and trailing icon
            FilterTextFieldDecorationBox(
                value = value,
                enabled = enabled,
                visualTransformation = visualTransformation,
                interactionSource = interactionSource,
                label = label,
                placeholder = placeholder,
                trailingIcon = trailingIcon,
                colors = colors,
                contentPadding = contentPadding,
                innerTextField = innerTextField
            )
        }
    )
}
