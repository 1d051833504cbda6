/*
 * Provides Compose text-entry widgets, two text-input dialogs, readers for string extras on media
 * items, and a dispatcher for navigation actions. The field widgets take their text from the
 * caller (a StateFlow, or a plain string) and report edits through callbacks, so the caller owns
 * the value and decides whether to accept each change. Each dialog comes as a pair: an overload
 * that takes a UI-state object and evaluates its text lambdas, and a full-parameter overload that
 * holds the typed text in saveable state, caps its length, and enables the confirm button only
 * when the minimum length is met. The MediaItem readers look up keys in `mediaMetadata.extras`,
 * and `NavAction.navigate` routes each action either to an activity launch or to the nav
 * controller.
 */
package org.valnoria.mobile.navigation

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SearchBarColors
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.media3.common.MediaItem
import androidx.navigation.NavHostController
import co.touchlab.kermit.Logger
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.valnoria.media.data.MediaLibraryPlayerStyleType
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.mobile.ui.compose.material3.dialog.InputDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.TwoInputDialogUiState

/**
 * Renders a width-filling field whose look follows the system theme, with optional error text and
 * an optional character counter. Its text comes from `text` and its error from `errorMessage`, and
 * changes are handed back through `onValueChange`. The field scrolls itself into view when it
 * gains focus and after each edit, which keeps it visible above the soft keyboard. The `modifier`
 * parameter goes on the outer Column, while the field always gets the full-width modifier built
 * below.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun FeedbackDescriptionTextField(
    label: String,
    text: StateFlow<String>,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    errorMessage: StateFlow<String?>,
    showCharacterCount: Boolean = false,
    singleLine: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    maxLength: Int,
    trailingIcon: (@Composable () -> Unit)? = null,
) {
    // Collecting the flows means every emission recomposes the field, so the caller must push each
    // accepted edit back into `text` for the field to change.
    val value by text.collectAsState()
    val error by errorMessage.collectAsState()
    // A single requester and a single scope are shared by the focus handler and the edit handler,
    // and both survive recomposition.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    val bringIntoViewScope = rememberCoroutineScope()

    // Attaching the requester and the focus listener to the same modifier lets focus gain scroll
    // this exact field into view. The modifier is applied to whichever field variant is shown
    // below.
    val columModifer = Modifier.fillMaxWidth()
        .bringIntoViewRequester(bringIntoViewRequester)
        .onFocusChanged { focusState ->
            if (focusState.hasFocus) {
                // bringIntoView suspends, so it has to run in a coroutine launched from this
                // composition-bound scope.
                bringIntoViewScope.launch {
                    bringIntoViewRequester.bringIntoView()
                }
            }
        }

    // only accept text up to maxLength and keep the field visible while typing
    val onTextChange: (String) -> Unit = { newText ->
        if (newText.length <= maxLength) {
            // An edit that would exceed the limit is dropped whole and never forwarded, so the
            // shown value stays as it was. With maxLength 10, pasting text that would make 12
            // characters leaves the field unchanged.
            onValueChange(newText)
        }
        bringIntoViewScope.launch {
            // This runs even when the edit was rejected, so the field stays in view while the user
            // keeps typing.
            bringIntoViewRequester.bringIntoView()
        }
    }

    Column(modifier = modifier) {
        // Dark theme gets the filled TextField and light theme gets OutlinedTextField. Both
        // branches take identical arguments, so a change made to one branch must also be made to
        // the other.
        if (isSystemInDarkTheme()) {
            // supportingText is null when there is no error, which removes the slot. An empty or
            // blank error string still occupies the slot but does not set the error state.
            TextField(
                modifier = columModifer,
                value = value,
                label = { Text(label) },
                trailingIcon = trailingIcon,
                supportingText = error?.let { errorText -> { Text(text = errorText) } },
                isError = !error.isNullOrBlank(),
                keyboardOptions = keyboardOptions,
                singleLine = singleLine,
                onValueChange = onTextChange,
            )
        } else {
            // This light-theme variant must stay in step with the dark-theme branch above.
            OutlinedTextField(
                modifier = columModifer,
                value = value,
                label = { Text(label) },
                trailingIcon = trailingIcon,
                supportingText = error?.let { errorText -> { Text(text = errorText) } },
                isError = !error.isNullOrBlank(),
                keyboardOptions = keyboardOptions,
                singleLine = singleLine,
                onValueChange = onTextChange,
            )
        }
        // The Box is always composed, so the space under the field stays even when the counter is
        // hidden.
        Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
            if (showCharacterCount) {
                // Counts characters in the current collected value. For example, 57 characters
                // with maxLength 200 shows "57/200".
                val characterCount = value.length
                Text(
                    modifier = Modifier.align(Alignment.CenterEnd),
                    text = "$characterCount/$maxLength",
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}

/**
 * Draws a single-line, pill-shaped search field. The shown text is the `label` argument, and each
 * keystroke goes to `onQueryChange`, so the caller must feed the new query back in as `label`.
 * Passing your own `modifier` replaces the default padding along with the default width.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FilterTextField(
    label: String,
    onQueryChange: (String) -> Unit,
    modifier: Modifier = Modifier.fillMaxWidth().padding(16.dp, 8.dp),
    enabled: Boolean = true,
    leadingIcon: (@Composable () -> Unit)? = { Icon(imageVector = Icons.Filled.Search, contentDescription = null) },
    placeholder: (@Composable () -> Unit)? = null,
    onClearClick: (() -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = {
        if (label.isNotEmpty()) {
            // The default clear button appears only while `label` is non-empty. Tapping it does
            // nothing unless `onClearClick` was supplied.
            IconButton(onClick = { onClearClick?.invoke() }) {
                Icon(imageVector = Icons.Filled.Clear, contentDescription = null)
            }
        }
    },
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    colors: SearchBarColors = SearchBarDefaults.colors(),
    contentPadding: PaddingValues = TextFieldDefaults.contentPaddingWithoutLabel(),
) {
    // Captured during composition so the keyboard Done action below can drop focus.
    val focusManager = LocalFocusManager.current
    // The Surface draws the round container and tonal elevation. That is why the decoration box
    // below passes an empty `container`, which keeps a second background from being drawn.
    Surface(
        modifier = modifier,
        shape = CircleShape,
        color = colors.containerColor,
        contentColor = contentColorFor(colors.containerColor),
        tonalElevation = SearchBarDefaults.TonalElevation,
    ) {
        // BasicTextField plus DecorationBox is used here, which lets the search-bar colors and
        // CircleShape apply while still getting the placeholder and icon slots.
        BasicTextField(
            value = label,
            onValueChange = onQueryChange,
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
            singleLine = true,
            textStyle = LocalTextStyle.current.merge(TextStyle(color = colors.inputFieldColors.focusedTextColor)),
            cursorBrush = SolidColor(colors.inputFieldColors.cursorColor),
            keyboardOptions = keyboardOptions,
            keyboardActions = KeyboardActions(
                onDone = {
                    focusManager.clearFocus(true)
                },
            ),
            interactionSource = interactionSource,
            decorationBox = { innerTextField ->
                TextFieldDefaults.DecorationBox(
                    value = label,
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
 * Evaluates the title, label, button and initial-text lambdas of the state object on each
 * composition, then delegates to the full overload. It falls back to default keyboard options when
 * none are given, and takes its container and button colors from the current theme.
 */
@Composable
fun InputDialog(dialogUiState: InputDialogUiState) {
    InputDialog(
        onDismissRequest = dialogUiState.onDismissRequest,
        title = dialogUiState.title?.invoke(),
        supportingText = dialogUiState.supportingText?.invoke(),
        textFieldLabel = dialogUiState.textFieldLabel(),
        initialTextFieldText = dialogUiState.initialTextFieldText(),
        confirmButtonText = dialogUiState.confirmButtonText(),
        onConfirm = dialogUiState.onConfirm,
        dismissButtonText = dialogUiState.dismissButtonText(),
        onDismiss = dialogUiState.onDismiss,
        keyboardOptions = dialogUiState.keyboardOptions ?: KeyboardOptions.Default,
        singleLine = dialogUiState.singleLine,
        minLength = dialogUiState.minLength,
        maxLength = dialogUiState.maxLength,
        dialogProperties = DialogProperties(),
        containerColor = MaterialTheme.colorScheme.surface,
        buttonColor = MaterialTheme.colorScheme.primary,
    )
}

/**
 * Shows a modal dialog with an optional title, optional supporting text, one optional text field
 * and confirm/dismiss buttons. The confirm callback receives the typed text. A negative maxLength
 * means no cap, and a minLength of zero or less means no minimum.
 */
@Composable
@OptIn(ExperimentalLayoutApi::class)
fun InputDialog(
    onDismissRequest: () -> Unit,
    title: String?,
    supportingText: String?,
    textFieldLabel: String?,
    initialTextFieldText: String?,
    confirmButtonText: String?,
    onConfirm: (String) -> Unit,
    dismissButtonText: String?,
    onDismiss: () -> Unit,
    keyboardOptions: KeyboardOptions,
    singleLine: Boolean,
    minLength: Int,
    maxLength: Int,
    dialogProperties: DialogProperties,
    containerColor: Color,
    buttonColor: Color,
    tonalElevation: Dp = AlertDialogDefaults.TonalElevation,
) {
    // The text and selection survive configuration changes through TextFieldValue.Saver.
    // initialTextFieldText is read only when the state is first created, so later changes to it do
    // not reset what the user typed.
    val textFieldValueState = rememberSaveable(stateSaver = TextFieldValue.Saver) {
        mutableStateOf(TextFieldValue(initialTextFieldText.orEmpty()))
    }
    val focusRequester = remember { FocusRequester() }

    // in light mode the text field blends into the dialog surface
    val textFieldColors = if (isSystemInDarkTheme()) {
        TextFieldDefaults.colors()
    } else {
        TextFieldDefaults.colors(
            focusedContainerColor = MaterialTheme.colorScheme.surface,
            unfocusedContainerColor = MaterialTheme.colorScheme.surface,
        )
    }

    Dialog(
        onDismissRequest = onDismissRequest,
        properties = dialogProperties,
    ) {
        // Computed inside the dialog content, so it is re-evaluated when the typed text changes.
        // With minLength 3, "ab" disables confirm and "abc" enables it.
        val validForSubmission = minLength <= 0 || textFieldValueState.value.text.length >= minLength

        Surface(
            shape = AlertDialogDefaults.shape,
            color = containerColor,
            tonalElevation = tonalElevation,
        ) {
            Column(
                modifier = Modifier.padding(bottom = 24.dp)
            ) {
                // A null or blank title is omitted entirely, along with its padding. The
                // supporting text below follows the same rule.
                if (!title.isNullOrBlank()) {
                    Text(
                        text = title,
                        modifier = Modifier.padding(horizontal = 24.dp, vertical = 24.dp),
                        style = MaterialTheme.typography.headlineSmall,
                    )
                }
                if (!supportingText.isNullOrBlank()) {
                    Text(
                        text = supportingText,
                        modifier = Modifier.padding(horizontal = 24.dp).padding(bottom = 16.dp),
                    )
                }

                // With a null or blank label no field is shown, but confirm still passes along the
                // untouched initial text.
                if (!textFieldLabel.isNullOrBlank()) {
                    TextField(
                        value = textFieldValueState.value,
                        onValueChange = {
                            if (maxLength < 0 || it.text.length <= maxLength) {
                                // Only edits within the cap are stored. A longer edit is discarded
                                // whole, so the field keeps its previous text and selection.
                                textFieldValueState.value = it
                            }
                        },
                        modifier = Modifier.padding(horizontal = 24.dp).focusRequester(focusRequester),
                        label = { Text(text = textFieldLabel) },
                        keyboardOptions = keyboardOptions,
                        singleLine = singleLine,
                        colors = textFieldColors,
                    )

                    // Keyed on Unit, so it requests focus once, when the field first enters
                    // composition. It runs after the composition is applied, so the focusRequester
                    // modifier above is already attached.
                    LaunchedEffect(Unit) {
                        focusRequester.requestFocus()
                    }
                }

                val focusManager = LocalFocusManager.current
                val keyboardController = LocalSoftwareKeyboardController.current
                FlowRow(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    modifier = Modifier.align(Alignment.End).padding(start = 24.dp, end = 24.dp, top = 24.dp),
                ) {
                    // The dismiss button appears only when its text is non-blank. The confirm
                    // button is always shown and falls back to "Continue" when its text is null.
                    if (!dismissButtonText.isNullOrBlank()) {
                        // Focus is cleared and the keyboard hidden before the callback, so the
                        // keyboard does not remain open after the dialog closes.
                        OutlinedButton(onClick = {
                            focusManager.clearFocus()
                            keyboardController?.hide()
                            onDismiss()
                        }) {
                            Text(dismissButtonText)
                        }
                    }
                    // Confirm is disabled until the minimum length is met. It hands the current
                    // text to onConfirm but does not close the dialog itself.
                    Button(
                        onClick = {
                            focusManager.clearFocus()
                            keyboardController?.hide()
                            textFieldValueState.value.text.let(onConfirm)
                        },
                        enabled = validForSubmission,
                        colors = ButtonDefaults.buttonColors(containerColor = buttonColor),
                    ) { Text(confirmButtonText ?: "Continue") }
                }
            }
        }
    }
}

/**
 * Evaluates the state object's lambdas and forwards both fields' labels, initial texts and length
 * limits to the full overload. Its callbacks are wrapped in fresh lambdas that call the state
 * object's handlers when they fire.
 */
@Composable
fun TwoInputDialog(dialogUiState: TwoInputDialogUiState) {
    TwoInputDialog(
        onDismissRequest = { dialogUiState.onDismissRequest() },
        title = dialogUiState.title?.invoke(),
        supportingText = dialogUiState.supportingText?.invoke(),
        textFieldLabel1 = dialogUiState.textFieldLabelFirst(),
        textFieldValue1 = dialogUiState.initialTextFieldTextFirst(),
        textFieldLabel2 = dialogUiState.textFieldLabelSecond(),
        textFieldValue2 = dialogUiState.initialTextFieldTextSecond(),
        confirmButtonText = dialogUiState.confirmButtonText(),
        onConfirm = { dialogUiState.onConfirm(it) },
        dismissButtonText = dialogUiState.dismissButtonText(),
        onDismiss = { dialogUiState.onDismiss() },
        keyboardOptions = dialogUiState.keyboardOptions ?: KeyboardOptions.Default,
        singleLine = dialogUiState.singleLine,
        minLength1 = dialogUiState.minLengthFirst,
        maxLength1 = dialogUiState.maxLengthFirst,
        minLength2 = dialogUiState.minLengthSecond,
        maxLength2 = dialogUiState.maxLengthSecond,
        dialogProperties = DialogProperties(),
        containerColor = MaterialTheme.colorScheme.surface,
        buttonColor = MaterialTheme.colorScheme.primary,
    )
}

/**
 * Works like the single-field dialog but with two independently saved and capped fields. onConfirm
 * receives a Pair of first and second text. The second field's limits default to -1, meaning no
 * minimum and no cap.
 */
@Composable
@OptIn(ExperimentalLayoutApi::class)
fun TwoInputDialog(
    onDismissRequest: () -> Unit,
    title: String?,
    supportingText: String?,
    textFieldLabel1: String?,
    textFieldValue1: String?,
    textFieldLabel2: String?,
    textFieldValue2: String?,
    confirmButtonText: String?,
    onConfirm: (Pair<String, String>) -> Unit,
    dismissButtonText: String?,
    onDismiss: () -> Unit,
    keyboardOptions: KeyboardOptions,
    singleLine: Boolean,
    minLength1: Int,
    maxLength1: Int,
    minLength2: Int = -1,
    maxLength2: Int = -1,
    dialogProperties: DialogProperties,
    containerColor: Color,
    buttonColor: Color,
    tonalElevation: Dp = AlertDialogDefaults.TonalElevation,
) {
    val textFieldValue1State = rememberSaveable(stateSaver = TextFieldValue.Saver) {
        mutableStateOf(TextFieldValue(textFieldValue1.orEmpty()))
    }
    val textFieldValue2State = rememberSaveable(stateSaver = TextFieldValue.Saver) {
        mutableStateOf(TextFieldValue(textFieldValue2.orEmpty()))
    }
    // createRefs returns distinct requesters, which are destructured here. Only the first one is
    // asked for focus below.
    val (textFieldFocusRequester1, textFieldFocusRequester2) = remember { FocusRequester.createRefs() }

    // in light mode the text fields blend into the dialog surface
    val textFieldColors = if (isSystemInDarkTheme()) {
        TextFieldDefaults.colors()
    } else {
        TextFieldDefaults.colors(
            focusedContainerColor = MaterialTheme.colorScheme.surface,
            unfocusedContainerColor = MaterialTheme.colorScheme.surface,
        )
    }

    Dialog(
        onDismissRequest = onDismissRequest,
        properties = dialogProperties,
    ) {
        // Both minimums must hold together, and each is checked against its stored text whether or
        // not that field is shown. With minLength1 = 2 and minLength2 = 0, "a" in the first field
        // keeps confirm disabled whatever is in the second.
        val validForSubmission =
            (minLength1 <= 0 || textFieldValue1State.value.text.length >= minLength1) &&
                (minLength2 <= 0 || textFieldValue2State.value.text.length >= minLength2)

        Surface(
            shape = AlertDialogDefaults.shape,
            color = containerColor,
            tonalElevation = tonalElevation,
        ) {
            Column(
                modifier = Modifier.padding(bottom = 24.dp)
            ) {
                if (!title.isNullOrBlank()) {
                    Text(
                        text = title,
                        modifier = Modifier.padding(horizontal = 24.dp, vertical = 24.dp),
                        style = MaterialTheme.typography.headlineSmall,
                    )
                }

                if (!supportingText.isNullOrBlank()) {
                    Text(
                        text = supportingText,
                        modifier = Modifier.padding(horizontal = 24.dp).padding(bottom = 16.dp),
                    )
                }

                if (!textFieldLabel1.isNullOrBlank()) {
                    TextField(
                        value = textFieldValue1State.value,
                        onValueChange = {
                            if (maxLength1 < 0 || it.text.length <= maxLength1) {
                                textFieldValue1State.value = it
                            }
                        },
                        modifier = Modifier.padding(horizontal = 24.dp).padding(bottom = 16.dp)
                            .focusRequester(textFieldFocusRequester1),
                        label = { Text(text = textFieldLabel1) },
                        keyboardOptions = keyboardOptions,
                        singleLine = singleLine,
                        colors = textFieldColors,
                    )

                    // Only the first field is auto-focused. When its label is blank, no field
                    // receives initial focus.
                    LaunchedEffect(Unit) {
                        textFieldFocusRequester1.requestFocus()
                    }
                }

                // The second field has no focus effect of its own and is reached by tapping it.
                if (!textFieldLabel2.isNullOrBlank()) {
                    TextField(
                        value = textFieldValue2State.value,
                        onValueChange = {
                            if (maxLength2 < 0 || it.text.length <= maxLength2) {
                                textFieldValue2State.value = it
                            }
                        },
                        modifier = Modifier.padding(horizontal = 24.dp).padding(bottom = 16.dp)
                            .focusRequester(textFieldFocusRequester2),
                        label = { Text(text = textFieldLabel2) },
                        keyboardOptions = keyboardOptions,
                        singleLine = singleLine,
                        colors = textFieldColors,
                    )
                }

                val focusManager = LocalFocusManager.current
                val keyboardController = LocalSoftwareKeyboardController.current
                FlowRow(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    modifier = Modifier.align(Alignment.End).padding(start = 24.dp, end = 24.dp, top = 24.dp),
                ) {
                    if (!dismissButtonText.isNullOrBlank()) {
                        OutlinedButton(onClick = {
                            focusManager.clearFocus()
                            keyboardController?.hide()
                            onDismiss()
                        }) {
                            Text(dismissButtonText)
                        }
                    }
                    // The pair is ordered first field, then second, matching the `to` expression.
                    Button(
                        onClick = {
                            focusManager.clearFocus()
                            keyboardController?.hide()
                            onConfirm(textFieldValue1State.value.text to textFieldValue2State.value.text)
                        },
                        enabled = validForSubmission,
                        colors = ButtonDefaults.buttonColors(containerColor = buttonColor),
                    ) { Text(confirmButtonText ?: "Continue") }
                }
            }
        }
    }
}

/**
 * Returns null when the extras Bundle is missing or has no string under this key. The fallback
 * reader below behaves the same way.
 */
fun MediaItem.getImageAssetId(): String? =
    mediaMetadata.extras?.getString("imageAssetId")

fun MediaItem.getImageAssetIdFallback(): String? =
    mediaMetadata.extras?.getString("imageAssetIdFallback")

/**
 * Builds ImageRenditions from the stored string only when that string is present, and otherwise
 * returns null.
 */
fun MediaItem.getImageRenditions(): ImageRenditions? =
    mediaMetadata.extras?.getString("imageRenditions")?.let { ImageRenditions(it) }

fun MediaItem.getImageRenditionsFallback(): ImageRenditions? =
    mediaMetadata.extras?.getString("imageRenditionsFallback")?.let { ImageRenditions(it) }

/**
 * Returns null when the key is absent. A value that is present but does not exactly match an enum
 * constant name (valueOf is case-sensitive) becomes AUDIO instead of throwing.
 */
fun MediaItem.getPlayerStyleType(): MediaLibraryPlayerStyleType? =
    mediaMetadata.extras?.getString("playerStyleType")?.let {
        try {
            MediaLibraryPlayerStyleType.valueOf(it)
        } catch (e: IllegalArgumentException) {
            MediaLibraryPlayerStyleType.AUDIO
        }
    }

/**
 * Dispatches on the action's type: intent actions start an activity with the context, and route
 * actions go to the overload that takes the nav controller. In both intent branches, onNavAction
 * is called whether or not the activity started.
 */
fun NavAction.navigate(
    context: Context,
    navController: NavHostController,
    onNavAction: (NavAction) -> Unit,
) {
    when (this) {
        is NavAction.NavigateIntent -> {
            try {
                val intent = intent
                // Any exception from startActivity, such as when no activity matches the intent,
                // is logged together with the intent's data URI and then swallowed, so the screen
                // does not crash.
                context.startActivity(intent, options)
            } catch (e: Exception) {
                Logger.e(e) { "Failed to startActivity for intent (${this.intent.data})" }
            }
            onNavAction(this)
        }
        is NavActionRoute -> navigate(navController, onNavAction)
        is NavAction.PopAndNavigateIntent -> {
            // The current back-stack entry is popped before the activity is launched. The pop
            // happens even if the launch then fails.
            navController.popBackStack()
            try {
                val intent = intent
                context.startActivity(intent, options)
            } catch (e: Exception) {
                Logger.e(e) { "Failed to startActivity for intent (${this.intent.data})" }
            }
            onNavAction(this)
        }
    }
}
