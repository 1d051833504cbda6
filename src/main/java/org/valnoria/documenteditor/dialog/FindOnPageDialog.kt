/*
 * Three Compose dialogs for the document editor: a chooser between two kinds of link, a form for
 * an external link's URL and display text, and a single-field find prompt. Each one wraps its
 * content in a Dialog holding an extraLarge-shaped Surface, and hands every user action back
 * through the callbacks passed in. The two input dialogs keep their fields in rememberSaveable
 * TextFieldValue state, focus the first field once on entry, and enable OK only while the input is
 * not blank. Cancel, outside dismissal and confirm are separate callbacks, so the caller decides
 * when the dialog stops being composed.
 */
package org.valnoria.documenteditor.dialog

import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import org.valnoria.ldssa.R

/**
 * Shows two full-width options, one per link kind; picking one only calls its callback and does
 * not close the dialog.
 */
@Composable
fun AddLinkOptionsDialog(
    onDismissRequest: () -> Unit,
    onCrossReferenceLinkClick: () -> Unit,
    onExternalLinkClick: () -> Unit,
    properties: DialogProperties = DialogProperties(),
    containerColor: Color = MaterialTheme.colorScheme.surface,
    tonalElevation: Dp = AlertDialogDefaults.TonalElevation,
) {
    // onDismissRequest covers back presses and taps outside, as allowed by properties; the option
    // buttons never call it themselves.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = properties
    ) {
        Surface(
            shape = MaterialTheme.shapes.extraLarge,
            color = containerColor,
            tonalElevation = tonalElevation,
        ) {
            // The bottom padding is 18dp instead of 24dp because the last option button already
            // adds its own vertical padding.
            Column(
                modifier = Modifier.padding(24.dp, 24.dp, 24.dp, 18.dp)
            ) {
                Text(
                    text = stringResource(R.string.add_link),
                    style = MaterialTheme.typography.headlineSmall,
                )
                Spacer(modifier = Modifier.height(6.dp))
                AddLinkOptionButton(Modifier.fillMaxWidth(), R.drawable.ic_lds_scriptures_24, R.string.cross_reference_link, onCrossReferenceLinkClick)
                AddLinkOptionButton(Modifier.fillMaxWidth(), R.drawable.ic_language_24, R.string.external_link, onExternalLinkClick)
            }
        }
    }
}

/**
 * A full-width button with a leading icon and a centered, single-line label, styled to blend into
 * the dialog surface.
 */
@Composable
private fun AddLinkOptionButton(
    modifier: Modifier,
    iconResId: Int,
    labelResId: Int,
    onClick: () -> Unit,
) {
    // The same interaction source is passed to both focusable and Button, so keyboard focus and
    // press show through one shared indication instead of two separate ones.
    val interactionSource = remember { MutableInteractionSource() }
    // The RectangleShape background is then clipped by CircleShape, so the visible outline and
    // ripple follow the rounded clip.
    Button(
        shape = RectangleShape,
        modifier = modifier
            .clip(CircleShape)
            .focusable(interactionSource = interactionSource),
        contentPadding = PaddingValues(vertical = 3.dp, horizontal = 2.dp),
        colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.surface),
        interactionSource = interactionSource,
        onClick = onClick,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                modifier = Modifier
                    .height(24.dp)
                    .width(24.dp)
                    .padding(horizontal = 2.dp),
                painter = painterResource(id = iconResId),
                tint = MaterialTheme.colorScheme.onSurface,
                contentDescription = "",
            )
            // fillMaxWidth followed by wrapContentWidth centers the label in the space left after
            // the icon; a long label is cut to one line with an ellipsis.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentWidth(Alignment.CenterHorizontally),
                text = stringResource(labelResId),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

/**
 * Collects a URL and the text to show for it, seeded from initialUrl and initialText, and reports
 * both together on confirm.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ExternalLinkDialog(
    onDismissRequest: () -> Unit,
    onDismissButtonClicked: () -> Unit,
    onConfirmButtonClicked: (Pair<String, String>?) -> Unit,
    initialUrl: String? = null,
    initialText: String? = null,
    options: KeyboardOptions = KeyboardOptions.Default,
    properties: DialogProperties = DialogProperties(),
    containerColor: Color = MaterialTheme.colorScheme.surface,
    contentColor: Color = MaterialTheme.colorScheme.primary,
    tonalElevation: Dp = AlertDialogDefaults.TonalElevation,
) {
    // A null initial value becomes an empty field. The initial values are read only when the state
    // is first created, so later changes to initialUrl or initialText do not reset what the user
    // typed. The saver keeps the text and selection across configuration changes.
    val urlInputState = rememberSaveable(stateSaver = TextFieldValue.Saver) { mutableStateOf(TextFieldValue(initialUrl.orEmpty())) }
    val textInputState = rememberSaveable(stateSaver = TextFieldValue.Saver) { mutableStateOf(TextFieldValue(initialText.orEmpty())) }

    // Both fields get a requester, but only the URL requester is ever asked for focus here.
    val (urlFocusRequester, textFocusRequester) = remember { FocusRequester.createRefs() }

    // In the light theme the fields take the surface color as their background
    val textFieldColors = when {
        // This is evaluated on every composition, so a change of system theme updates the field
        // colors while the dialog is open.
        isSystemInDarkTheme() -> TextFieldDefaults.colors()
        else -> TextFieldDefaults.colors(
            focusedContainerColor = MaterialTheme.colorScheme.surface,
            unfocusedContainerColor = MaterialTheme.colorScheme.surface
        )
    }

    Dialog(
        onDismissRequest = onDismissRequest,
        properties = properties
    ) {
        Surface(
            shape = MaterialTheme.shapes.extraLarge,
            color = containerColor,
            tonalElevation = tonalElevation,
        ) {
            Column(
                modifier = Modifier.padding(24.dp, 24.dp, 24.dp, 18.dp)
            ) {
                Text(
                    text = stringResource(R.string.external_link),
                    style = MaterialTheme.typography.headlineSmall,
                )

                // The URL field. It is not singleLine, and it shares the caller's keyboard options
                // with the text field.
                OutlinedTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp)
                        .focusRequester(urlFocusRequester)
                        .testTag("DialogInputField1"),
                    value = urlInputState.value,
                    onValueChange = { urlInputState.value = it  },
                    keyboardOptions = options,
                    colors = textFieldColors,
                )

                // The link text field, which reads from and writes to its own state independently
                // of the URL.
                OutlinedTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp)
                        .focusRequester(textFocusRequester),
                    value = textInputState.value,
                    onValueChange = { textInputState.value = it  },
                    keyboardOptions = options,
                    colors = textFieldColors,
                )

                // Keyed on Unit, so it runs once each time the dialog enters composition, not on
                // recompositions. It runs after the fields are composed, so the requester is
                // already attached.
                LaunchedEffect(Unit) {
                    urlFocusRequester.requestFocus()
                }

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 24.dp),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top
                ) {
                    // Cancel reports through its own callback, which keeps it separate from
                    // outside or back dismissal.
                    TextButton(
                        onClick = { onDismissButtonClicked() }
                    ) {
                        Text(text = stringResource(android.R.string.cancel), color = contentColor)
                    }

                    // isNotBlank keeps the confirm button disabled until both the URL and the link
                    // text hold more than whitespace, so the callback never receives a blank one.
                    val confirmButtonEnabled = urlInputState.value.text.isNotBlank() && textInputState.value.text.isNotBlank()
                    // Sends the raw, untrimmed strings as (url, text). For example, a URL of "
                    // a.com" with text "A" arrives as ("  a.com", "A"). The pair is never null
                    // here, even though the parameter type allows it.
                    TextButton(
                        enabled = confirmButtonEnabled,
                        onClick = {
                          onConfirmButtonClicked(urlInputState.value.text to textInputState.value.text)
                        }
                    ) {
                        // An explicit color overrides TextButton's disabled content color, so the
                        // 0.38 alpha is what visibly dims the label while confirm is disabled.
                        Text(
                            text = stringResource(android.R.string.ok),
                            color = if (confirmButtonEnabled) contentColor
                            else contentColor.copy(alpha = 0.38f)
                        )
                    }
                }
            }
        }
    }
}

/**
 * Asks for one search string and passes it back on confirm. There is no initial value, so each
 * fresh opening starts empty.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun FindOnPageDialog(
    onDismissRequest: () -> Unit,
    onDismissButtonClicked: () -> Unit,
    onConfirmButtonClicked: (String?) -> Unit,
    options: KeyboardOptions = KeyboardOptions.Default,
    properties: DialogProperties = DialogProperties(),
    containerColor: Color = MaterialTheme.colorScheme.surface,
    contentColor: Color = MaterialTheme.colorScheme.primary,
    tonalElevation: Dp = AlertDialogDefaults.TonalElevation,
) {
    // Starts empty on each new entry into composition but survives configuration changes through
    // the saver.
    val findTextKey = rememberSaveable(stateSaver = TextFieldValue.Saver) { mutableStateOf(TextFieldValue("")) }
    // Destructures just the first requester that createRefs returns.
    val (focusRequester) = remember { FocusRequester.createRefs() }

    // In the light theme the field takes the surface color as its background
    val textFieldColors = when {
        isSystemInDarkTheme() -> TextFieldDefaults.colors()
        else -> TextFieldDefaults.colors(
            focusedContainerColor = MaterialTheme.colorScheme.surface,
            unfocusedContainerColor = MaterialTheme.colorScheme.surface
        )
    }

    Dialog(
        onDismissRequest = onDismissRequest,
        properties = properties
    ) {
        Surface(
            shape = MaterialTheme.shapes.extraLarge,
            color = containerColor,
            tonalElevation = tonalElevation,
        ) {
            Column(
                modifier = Modifier.padding(24.dp, 24.dp, 24.dp, 18.dp)
            ) {
                Text(
                    text = stringResource(R.string.find_on_page),
                    style = MaterialTheme.typography.headlineSmall,
                )
                // options.copy keeps the caller's other keyboard settings but always replaces
                // imeAction with Next. singleLine stops Enter from adding line breaks to the
                // query.
                OutlinedTextField(
                    value = findTextKey.value,
                    onValueChange = { findTextKey.value = it  },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp)
                        .focusRequester(focusRequester)
                        .testTag("DialogInputField1"),
                    keyboardOptions = options.copy(imeAction = ImeAction.Next),
                    singleLine = true,
                    colors = textFieldColors,
                )

                // Focuses the search field once on entry, so the keyboard can open without a tap.
                LaunchedEffect(Unit) {
                    focusRequester.requestFocus()
                }

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 24.dp),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top
                ) {
                    // Cancel goes to onDismissButtonClicked, not onDismissRequest, so the caller
                    // can tell the two apart.
                    TextButton(
                        onClick = { onDismissButtonClicked() }
                    ) {
                        Text(text = stringResource(android.R.string.cancel), color = contentColor)
                    }

                    // Whitespace-only input keeps OK disabled. For example, "   " is rejected,
                    // while " a " enables OK and is sent with its spaces.
                    val confirmButtonEnabled = findTextKey.value.text.isNotBlank()
                    // The callback receives the current field text, which is never null and never
                    // blank when sent.
                    TextButton(
                        enabled = confirmButtonEnabled,
                        onClick = {
                          onConfirmButtonClicked(findTextKey.value.text)
                        }
                    ) {
                        // The label is dimmed by hand with alpha 0.38 because its explicit color
                        // replaces the button's own disabled styling.
                        Text(
                          text = stringResource(android.R.string.ok),
                          color = if (confirmButtonEnabled) contentColor else contentColor.copy(alpha = 0.38f)
                        )
                    }
                }
            }
        }
    }
}
