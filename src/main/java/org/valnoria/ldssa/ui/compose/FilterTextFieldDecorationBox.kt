/*
 * Wraps Material 3's TextFieldDefaults.DecorationBox for the filter text field. Value, state,
 * colors, padding and the three optional slots are passed through unchanged, while singleLine is
 * fixed to false and container to an empty lambda.
 */
package org.valnoria.ldssa.ui.compose

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Places the filter text field's label, placeholder and trailing icon around the inner text field,
 * with no container (the field is drawn on its parent's background).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FilterTextFieldDecorationBox(
    value: String,
    enabled: Boolean,
    visualTransformation: VisualTransformation,
    interactionSource: MutableInteractionSource,
    label: @Composable (() -> Unit)?,
    placeholder: @Composable (() -> Unit)?,
    trailingIcon: @Composable (() -> Unit)?,
    colors: TextFieldColors,
    contentPadding: PaddingValues,
    innerTextField: @Composable () -> Unit,
) {
    // An empty container lambda means DecorationBox draws no filled box and no indicator line.
    // DecorationBox uses singleLine only to lay out its label, placeholder and icon; false lays
    // them out as for a multi-line field.
    TextFieldDefaults.DecorationBox(
        value = value,
        innerTextField = innerTextField,
        enabled = enabled,
        singleLine = false,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        label = label,
        placeholder = placeholder,
        trailingIcon = trailingIcon,
        colors = colors,
        contentPadding = contentPadding,
        container = {},
    )
}
