/*
 * Provides text pieces built on Material 3: a list section header, a search-bar style filter
 * field, and a text field whose style follows the system dark setting. The filter field draws its
 * own rounded container with a Surface and gives the decoration an empty container; its text
 * colour, cursor and icons come from the input field colours of SearchBarColors. The two
 * DayNightTextField overloads send the same parameters to either TextField or OutlinedTextField,
 * one overload for plain strings and one for TextFieldValue.
 */
package org.valnoria.mobile.ui.compose.material3.text

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.SearchBarColors
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

/**
 * A section header of a list: the text across the full width, inset by [contentPadding].
 */
@Composable
fun ListItemTextHeader(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.primary,
    style: TextStyle = MaterialTheme.typography.titleSmall,
    contentPadding: PaddingValues = PaddingValues(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
) {
    // The caller's modifier goes on the Column, so it sizes and places the whole header, while the
    // padding is applied inside it.
    Column(modifier = modifier) {
        // fillMaxWidth comes before padding, so the text spans the full width and contentPadding
        // insets it. With the defaults, that is 16 dp on the sides and top and 8 dp below.
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth().padding(contentPadding),
            color = color,
            style = style,
        )
    }
}

/**
 * A rounded search-bar style text field for filtering a list, with a search icon and (while there
 * is text and [onClearClick] is set) a clear button. Done on the keyboard clears the focus.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FilterTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
    enabled: Boolean = true,
    leadingIcon: (@Composable () -> Unit)? = { Icon(imageVector = Icons.Filled.Search, contentDescription = null) },
    placeholder: (@Composable () -> Unit)? = null,
    onClearClick: (() -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = {
        if (value.isNotEmpty() && onClearClick != null) {
            // This default reads value and onClearClick from the parameters on each recomposition,
            // so the button disappears as soon as the text becomes empty.
            IconButton(onClick = onClearClick) {
                Icon(imageVector = Icons.Filled.Clear, contentDescription = null)
            }
        }
    },
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    colors: SearchBarColors = SearchBarDefaults.colors(),
    contentPadding: PaddingValues = TextFieldDefaults.contentPaddingWithoutLabel(),
) {
    // Read during composition so that the Done action can clear focus later; clearFocus(true)
    // forces focus away even if a child would keep it.
    val focusManager = LocalFocusManager.current
    // The Surface supplies the circle shape, container colour and tonal elevation; contentColorFor
    // derives the content colour from the container so icons contrast with it.
    Surface(
        modifier = modifier,
        shape = CircleShape,
        color = colors.containerColor,
        contentColor = contentColorFor(colors.containerColor),
        tonalElevation = SearchBarDefaults.TonalElevation,
    ) {
        // The text style merges the current LocalTextStyle with focusedTextColor, so the text
        // keeps that colour whether focused or not. Only the Done keyboard action is handled. The
        // decoration box shares interactionSource with the field so its colours follow focus, and
        // its container is empty because the Surface already paints the background.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
            singleLine = true,
            textStyle = LocalTextStyle.current.merge(TextStyle(color = colors.inputFieldColors.focusedTextColor)),
            cursorBrush = SolidColor(colors.inputFieldColors.cursorColor),
            keyboardOptions = keyboardOptions,
            keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus(true) }),
            interactionSource = interactionSource,
            decorationBox = { innerTextField ->
                TextFieldDefaults.DecorationBox(
                    value = value,
                    innerTextField = innerTextField,
                    enabled = enabled,
                    singleLine = true,
                    visualTransformation = VisualTransformation.None,
                    interactionSource = interactionSource,
                    placeholder = placeholder,
                    leadingIcon = leadingIcon,
                    trailingIcon = trailingIcon,
                    shape = CircleShape,
                    colors = colors.inputFieldColors,
                    contentPadding = contentPadding,
                    container = {},
                )
            },
        )
    }
}

/**
 * A text field that is filled in the dark theme and outlined in the light theme; [helperText] is
 * shown below it.
 */
@Composable
fun DayNightTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    label: (@Composable () -> Unit)? = null,
    helperText: (@Composable () -> Unit)? = null,
    isError: Boolean = false,
    singleLine: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    colors: TextFieldColors? = null,
) {
    // The style follows isSystemInDarkTheme, which reports the system setting, not the colours of
    // the current MaterialTheme.
    if (isSystemInDarkTheme()) {
        // A null colors falls back to the filled field's defaults; a non-null colors is used in
        // both branches, so it has to suit both styles.
        TextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier,
            enabled = enabled,
            readOnly = readOnly,
            label = label,
            supportingText = helperText,
            isError = isError,
            singleLine = singleLine,
            keyboardOptions = keyboardOptions,
            interactionSource = interactionSource,
            colors = colors ?: TextFieldDefaults.colors(),
        )
    } else {
        // Light system theme: an outlined field, using the outlined defaults when colors is null.
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier,
            enabled = enabled,
            readOnly = readOnly,
            label = label,
            supportingText = helperText,
            isError = isError,
            singleLine = singleLine,
            keyboardOptions = keyboardOptions,
            interactionSource = interactionSource,
            colors = colors ?: OutlinedTextFieldDefaults.colors(),
        )
    }
}

/**
 * [DayNightTextField] for a [TextFieldValue] (text with selection).
 */
@Composable
fun DayNightTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    label: (@Composable () -> Unit)? = null,
    helperText: (@Composable () -> Unit)? = null,
    isError: Boolean = false,
    singleLine: Boolean = false,
    minLines: Int = 1,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    colors: TextFieldColors? = null,
) {
    // Makes the same choice as the String overload, and also forwards minLines, maxLines and
    // keyboardActions. maxLines defaults from singleLine: true gives 1, false gives Int.MAX_VALUE.
    if (isSystemInDarkTheme()) {
        // Dark system theme: a filled field, using TextFieldDefaults colours when colors is null.
        TextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier,
            enabled = enabled,
            readOnly = readOnly,
            label = label,
            supportingText = helperText,
            isError = isError,
            singleLine = singleLine,
            minLines = minLines,
            maxLines = maxLines,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            interactionSource = interactionSource,
            colors = colors ?: TextFieldDefaults.colors(),
        )
    } else {
        // Light system theme: an outlined field, using OutlinedTextFieldDefaults colours when
        // colors is null.
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier,
            enabled = enabled,
            readOnly = readOnly,
            label = label,
            supportingText = helperText,
            isError = isError,
            singleLine = singleLine,
            minLines = minLines,
            maxLines = maxLines,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            interactionSource = interactionSource,
            colors = colors ?: OutlinedTextFieldDefaults.colors(),
        )
    }
}
