/*
 * Shows one Material 3 dialog at a time, chosen by the value held in a flow of DialogUiState, and
 * provides helpers that set or clear that value. HandleDialogUiState collects the flow. For a
 * non-null state it calls either a caller-supplied content lambda or LibraryDialogs, which
 * dispatches on the state's concrete type to a wrapper overload. Each wrapper unpacks the state,
 * for example by invoking its composable text lambdas or adapting or remembering its callbacks,
 * and then calls a parameter-level overload that builds the Dialog or AlertDialog layout.
 * showMessageDialog and dismissDialog write to the same kind of flow, so showing a dialog means
 * assigning a state and closing it means assigning null. Edited values such as text, selections
 * and picker positions stay in local composable state until a confirm button passes them back
 * through a callback.
 */
package org.valnoria.mobile.ui.compose.material3.dialog

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog as Material3DatePickerDialog
import androidx.compose.material3.DateRangePicker
import androidx.compose.material3.DisplayMode
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberDateRangePickerState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.toLocalDateTime
import kotlin.time.ExperimentalTime
import kotlin.time.Instant

/**
 * Routes a state to the wrapper for its concrete type. A state that matches none of the listed
 * types falls into the else branch and renders nothing, so a new DialogUiState subtype shows no
 * dialog until it gets a branch here.
 */
@Composable
fun LibraryDialogs(
    dialogUiState: DialogUiState<*>
) {
    when (dialogUiState) {
        is MessageDialogUiState -> MessageDialog(dialogUiState)
        is InputDialogUiState -> InputDialog(dialogUiState)
        is TwoInputDialogUiState -> TwoInputDialog(dialogUiState)
        is RadioDialogUiState<*> -> RadioDialog(dialogUiState)
        is MenuOptionsDialogUiState -> MenuOptionsDialog(dialogUiState)
        is MultiSelectDialogUiState<*> -> MultiSelectDialog(dialogUiState)
        is DropDownMenuDialogUiState<*> -> DropDownMenuDialog(dialogUiState)
        is ProgressIndicatorDialogUiState -> ProgressIndicatorDialog(dialogUiState)
        is DatePickerDialogUiState -> DatePickerDialog(dialogUiState)
        is DateRangePickerDialogUiState -> DateRangePickerDialog(dialogUiState)
        is TimePickerDialogUiState -> TimePickerDialog(dialogUiState)
        else -> {}
    }
}

/**
 * Invokes the title and text lambdas during composition so they can read resources. It then passes
 * plain strings to the parameter overload, which needs at least one of them to be non-null.
 */
@Composable
fun MessageDialog(
    dialogUiState: MessageDialogUiState,
) {
    MessageDialog(
        onDismissRequest = dialogUiState.onDismissRequest,
        title = dialogUiState.title?.invoke(),
        text = dialogUiState.text?.invoke(),
        testTag = dialogUiState.testTag,
        confirmButtonText = dialogUiState.confirmButtonText,
        onConfirm = if (dialogUiState.onConfirm != null) {
            // The state's onConfirm is invoked with Unit, and this adapter drops that argument to
            // fit TextButton's no-argument onClick. It is remembered keyed on dialogUiState, so
            // the same lambda instance is reused until the key stops comparing equal. The null
            // check outside decides whether a confirm callback exists at all.
            remember(dialogUiState) { { dialogUiState.onConfirm?.invoke(Unit) } }
        } else {
            null
        },
        dismissButtonText = dialogUiState.dismissButtonText,
        onDismiss = dialogUiState.onDismiss,
    )
}

/**
 * Builds a standard AlertDialog. Each button is drawn only when both its label and its callback
 * are non-null, and otherwise its slot emits nothing. A missing title or text leaves that slot out
 * entirely.
 */
@Composable
fun MessageDialog(
    onDismissRequest: () -> Unit,
    title: String?,
    text: String?,
    testTag: String?,
    confirmButtonText: (@Composable () -> String)?,
    onConfirm: (() -> Unit)?,
    dismissButtonText: (@Composable () -> String)?,
    onDismiss: (() -> Unit)?,
    tonalElevation: Dp = AlertDialogDefaults.TonalElevation,
) {
    // Throws IllegalArgumentException during composition when both are null. For example, calling
    // showMessageDialog with its default null title and text fails as soon as the dialog is
    // composed.
    require(title != null || text != null) { "Title or Text is required (if visible)" }

    // The test tag is attached only when one is given, so untagged dialogs carry a plain Modifier.
    val modifier = if (testTag != null) Modifier.testTag(testTag) else Modifier

    // Passing null rather than an empty Text lets AlertDialog leave out the title area and its
    // spacing.
    val titleContent: (@Composable () -> Unit)? = if (title != null) {
        { Text(text = title) }
    } else {
        null
    }
    val textContent: (@Composable () -> Unit)? = if (text != null) {
        { Text(text = text) }
    } else {
        null
    }

    // Wrapping the callback in a lambda remembered on it gives AlertDialog a stable instance
    // across recompositions while the callback stays the same.
    AlertDialog(
        onDismissRequest = remember(onDismissRequest) { { onDismissRequest() } },
        confirmButton = {
            if (confirmButtonText != null && onConfirm != null) {
                // Both the confirm and dismiss slots follow the same rule: without a label or a
                // callback the slot stays empty, so a dialog can show one button, both or none.
                TextButton(onClick = onConfirm) {
                    Text(text = confirmButtonText())
                }
            }
        },
        modifier = modifier,
        dismissButton = {
            if (dismissButtonText != null && onDismiss != null) {
                TextButton(onClick = onDismiss) {
                    Text(text = dismissButtonText())
                }
            }
        },
        title = titleContent,
        text = textContent,
        tonalElevation = tonalElevation,
    )
}

/**
 * Adapts an InputDialogUiState to the parameter overload. A null keyboardOptions becomes
 * KeyboardOptions.Default, and the dialog properties and colors are fixed here rather than taken
 * from the state.
 */
@Composable
fun InputDialog(
    dialogUiState: InputDialogUiState,
) {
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
        maxLines = dialogUiState.maxLines,
        minLines = dialogUiState.minLines,
        minLength = dialogUiState.minLength,
        maxLength = dialogUiState.maxLength,
        properties = DialogProperties(),
        containerColor = MaterialTheme.colorScheme.surface,
        contentColor = MaterialTheme.colorScheme.primary,
    )
}

/**
 * Shows a single text field with cancel and confirm buttons. A positive maxLength caps what can be
 * typed, and minLength controls whether confirm is enabled. Neither button closes the dialog by
 * itself, so the callbacks must remove it, for example through dismissDialog.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InputDialog(
    onDismissRequest: () -> Unit,
    title: String?,
    supportingText: String?,
    textFieldLabel: String,
    initialTextFieldText: String,
    confirmButtonText: String,
    onConfirm: (String) -> Unit,
    dismissButtonText: String,
    onDismiss: () -> Unit,
    keyboardOptions: KeyboardOptions,
    singleLine: Boolean,
    maxLines: Int,
    minLines: Int,
    minLength: Int,
    maxLength: Int,
    properties: DialogProperties,
    containerColor: Color,
    contentColor: Color,
    tonalElevation: Dp = AlertDialogDefaults.TonalElevation,
) {
    // rememberSaveable keeps the typed text across configuration changes. Because it has no key,
    // initialTextFieldText is read only the first time, and later changes to that argument do not
    // reset the field.
    var textFieldText by rememberSaveable { mutableStateOf(initialTextFieldText) }
    // Remembered so the same requester stays attached to the TextField, which the LaunchedEffect
    // below focuses.
    val focusRequester = remember { FocusRequester() }
    // in light theme the text field blends into the dialog surface
    val textFieldColors = if (isSystemInDarkTheme()) {
        TextFieldDefaults.colors()
    } else {
        TextFieldDefaults.colors(
            unfocusedContainerColor = MaterialTheme.colorScheme.surface,
            focusedContainerColor = MaterialTheme.colorScheme.surface,
        )
    }

    // A plain Dialog hosting a Surface with AlertDialogDefaults.shape gives the alert-dialog look
    // while allowing a custom body with a text field.
    Dialog(onDismissRequest = onDismissRequest, properties = properties) {
        Surface(
            shape = AlertDialogDefaults.shape,
            color = containerColor,
            tonalElevation = tonalElevation,
        ) {
            Column(modifier = Modifier.padding(24.dp)) {
                if (title != null) {
                    Text(text = title, style = MaterialTheme.typography.headlineSmall)
                }
                if (supportingText != null) {
                    Text(
                        text = supportingText,
                        modifier = Modifier.padding(top = 16.dp),
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
                TextField(
                    value = textFieldText,
                    onValueChange = { if (maxLength <= 0 || it.length <= maxLength) textFieldText = it },
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .fillMaxWidth()
                        .focusRequester(focusRequester),
                    label = { Text(text = textFieldLabel) },
                    keyboardOptions = keyboardOptions,
                    singleLine = singleLine,
                    maxLines = maxLines,
                    minLines = minLines,
                    colors = textFieldColors,
                )
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 24.dp),
                    horizontalArrangement = Arrangement.End,
                ) {
                    // Label colors come from contentColor, which the wrapper sets to the theme's
                    // primary color.
                    TextButton(onClick = onDismiss) {
                        Text(text = dismissButtonText, color = contentColor)
                    }
                    // Confirm is enabled only while the text is at least minLength characters
                    // long. With minLength 3, "ab" keeps it disabled and "abc" enables it, while a
                    // minLength of 0 or less always enables it. The current text is passed to
                    // onConfirm when the button is clicked.
                    TextButton(
                        onClick = { onConfirm(textFieldText) },
                        enabled = textFieldText.length >= minLength,
                    ) {
                        Text(text = confirmButtonText, color = contentColor)
                    }
                }
            }
        }
        // Runs once after the dialog content is first composed, when the focusRequester modifier
        // is already attached to the field, so the text field has focus as soon as the dialog
        // opens.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }
    }
}

/**
 * Adapts a TwoInputDialogUiState, remembering each callback keyed on the state. minLength and
 * maxLength are not passed, so they keep their -1 defaults: confirm is always enabled and the
 * second field has no cap.
 */
@Composable
fun TwoInputDialog(
    dialogUiState: TwoInputDialogUiState,
) {
    TwoInputDialog(
        onDismissRequest = remember(dialogUiState) { { dialogUiState.onDismissRequest() } },
        title = dialogUiState.title?.invoke(),
        supportingText = dialogUiState.supportingText?.invoke(),
        textFieldLabelFirst = dialogUiState.textFieldLabelFirst(),
        initialTextFieldTextFirst = dialogUiState.initialTextFieldTextFirst(),
        textFieldLabelSecond = dialogUiState.textFieldLabelSecond(),
        initialTextFieldTextSecond = dialogUiState.initialTextFieldTextSecond(),
        confirmButtonText = dialogUiState.confirmButtonText(),
        onConfirm = remember(dialogUiState) { { textFirst, textSecond -> dialogUiState.onConfirm(textFirst, textSecond) } },
        dismissButtonText = dialogUiState.dismissButtonText(),
        onDismiss = remember(dialogUiState) { { dialogUiState.onDismiss() } },
        keyboardOptions = KeyboardOptions.Default,
        properties = DialogProperties(),
        containerColor = MaterialTheme.colorScheme.surface,
        contentColor = MaterialTheme.colorScheme.primary,
    )
}

/**
 * Same layout as InputDialog but with two single-line fields that share keyboardOptions and
 * colors. Both texts are passed to onConfirm together, and focus starts on the first field.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TwoInputDialog(
    onDismissRequest: () -> Unit,
    title: String?,
    supportingText: String?,
    textFieldLabelFirst: String,
    initialTextFieldTextFirst: String,
    textFieldLabelSecond: String,
    initialTextFieldTextSecond: String,
    confirmButtonText: String,
    onConfirm: (String, String) -> Unit,
    dismissButtonText: String,
    onDismiss: () -> Unit,
    keyboardOptions: KeyboardOptions,
    minLength: Int = -1,
    maxLength: Int = -1,
    properties: DialogProperties,
    containerColor: Color,
    contentColor: Color,
    tonalElevation: Dp = AlertDialogDefaults.TonalElevation,
) {
    // Each field has its own saveable state. As in InputDialog, the initial texts are read only on
    // first composition.
    var textFieldTextFirst by rememberSaveable { mutableStateOf(initialTextFieldTextFirst) }
    var textFieldTextSecond by rememberSaveable { mutableStateOf(initialTextFieldTextSecond) }
    // createRefs returns a factory that is destructured into two distinct requesters, remembered
    // so the same pair stays attached to the two fields.
    val (firstFocusRequester, secondFocusRequester) = remember { FocusRequester.createRefs() }
    // in light theme the text fields blend into the dialog surface
    val textFieldColors = if (isSystemInDarkTheme()) {
        TextFieldDefaults.colors()
    } else {
        TextFieldDefaults.colors(
            unfocusedContainerColor = MaterialTheme.colorScheme.surface,
            focusedContainerColor = MaterialTheme.colorScheme.surface,
        )
    }

    Dialog(onDismissRequest = onDismissRequest, properties = properties) {
        Surface(
            shape = AlertDialogDefaults.shape,
            color = containerColor,
            tonalElevation = tonalElevation,
        ) {
            Column(modifier = Modifier.padding(24.dp)) {
                if (title != null) {
                    Text(text = title, style = MaterialTheme.typography.headlineSmall)
                }
                if (supportingText != null) {
                    Text(
                        text = supportingText,
                        modifier = Modifier.padding(top = 16.dp),
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
                TextField(
                    value = textFieldTextFirst,
                    onValueChange = { textFieldTextFirst = it },
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .fillMaxWidth()
                        .focusRequester(firstFocusRequester),
                    label = { Text(text = textFieldLabelFirst) },
                    keyboardOptions = keyboardOptions,
                    singleLine = true,
                    colors = textFieldColors,
                )
                TextField(
                    value = textFieldTextSecond,
                    onValueChange = { if (maxLength <= 0 || it.length <= maxLength) textFieldTextSecond = it },
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .fillMaxWidth()
                        .focusRequester(secondFocusRequester),
                    label = { Text(text = textFieldLabelSecond) },
                    keyboardOptions = keyboardOptions,
                    singleLine = true,
                    colors = textFieldColors,
                )
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 24.dp),
                    horizontalArrangement = Arrangement.End,
                ) {
                    TextButton(onClick = onDismiss) {
                        Text(text = dismissButtonText, color = contentColor)
                    }
                    TextButton(
                        onClick = { onConfirm(textFieldTextFirst, textFieldTextSecond) },
                        enabled = textFieldTextFirst.length >= minLength && textFieldTextSecond.length >= minLength,
                    ) {
                        Text(text = confirmButtonText, color = contentColor)
                    }
                }
            }
        }
        // Focuses the first field once, after the content is composed and both requesters are
        // attached.
        LaunchedEffect(Unit) {
            firstFocusRequester.requestFocus()
        }
    }
}

/**
 * Adapts a DropDownMenuDialogUiState. The state's onSelect may be null, in which case confirm does
 * nothing. The confirm and dismiss labels are not passed, so they fall back to the platform's ok
 * and cancel strings.
 */
@Composable
fun <T> DropDownMenuDialog(
    dialogUiState: DropDownMenuDialogUiState<T>,
) {
    DropDownMenuDialog(
        title = dialogUiState.title?.invoke(),
        supportingText = dialogUiState.supportingText?.invoke(),
        initialSelectedOption = dialogUiState.initialSelectedOption,
        options = dialogUiState.options,
        optionToText = dialogUiState.optionToString,
        onSelect = remember(dialogUiState) { { option -> dialogUiState.onSelect?.invoke(option) } },
        onDismiss = remember(dialogUiState) { { dialogUiState.onDismiss() } },
        onDismissRequest = dialogUiState.onDismissRequest,
    )
}

/**
 * Shows a read-only field that opens a menu of options. Picking an option only changes the local
 * selection, and the choice reaches onSelect only when confirm is clicked. isSameOption defaults
 * to equality and decides whether a click counts as a change.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun <T> DropDownMenuDialog(
    onDismissRequest: () -> Unit = {},
    title: String?,
    supportingText: String?,
    initialSelectedOption: T,
    options: List<T>,
    optionToText: @Composable (T) -> String,
    isSameOption: (T, T) -> Boolean = { option, selectedOption -> option == selectedOption },
    confirmButtonText: String = stringResource(android.R.string.ok),
    onSelect: (T) -> Unit,
    dismissButtonText: String = stringResource(android.R.string.cancel),
    onDismiss: () -> Unit,
    properties: DialogProperties = DialogProperties(),
    containerColor: Color = MaterialTheme.colorScheme.surface,
    tonalElevation: Dp = AlertDialogDefaults.TonalElevation,
) {
    // expanded is toggled by the menu box when the field is clicked, and cleared after a pick or
    // an outside tap.
    var expanded by remember { mutableStateOf(false) }
    // Plain remember, not rememberSaveable, so the local selection resets to initialSelectedOption
    // after a configuration change. initialSelectedOption is read only on first composition.
    var selectedOption by remember { mutableStateOf(initialSelectedOption) }

    Dialog(onDismissRequest = onDismissRequest, properties = properties) {
        Surface(
            shape = AlertDialogDefaults.shape,
            color = containerColor,
            tonalElevation = tonalElevation,
        ) {
            Column(modifier = Modifier.padding(24.dp)) {
                if (title != null) {
                    Text(text = title, style = MaterialTheme.typography.headlineSmall)
                }
                if (supportingText != null) {
                    Text(
                        text = supportingText,
                        modifier = Modifier.padding(top = 16.dp),
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
                ExposedDropdownMenuBox(
                    expanded = expanded,
                    onExpandedChange = { expanded = it },
                    modifier = Modifier.padding(top = 16.dp),
                ) {
                    // Shows the current selection's text. onValueChange is empty and readOnly is
                    // true, so the value changes only through the menu. menuAnchor positions the
                    // menu against this field.
                    TextField(
                        value = optionToText(selectedOption),
                        onValueChange = {},
                        modifier = Modifier
                            .menuAnchor()
                            .fillMaxWidth(),
                        readOnly = true,
                        trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded) },
                    )
                    // Resolved from the ExposedDropdownMenuBox scope, which is why it needs no
                    // import. Dismissing it closes the menu without changing the selection.
                    ExposedDropdownMenu(
                        expanded = expanded,
                        onDismissRequest = { expanded = false },
                    ) {
                        // A click replaces the selection only when isSameOption says the option
                        // differs from the current one. Either way the menu closes.
                        options.forEach { option ->
                            DropdownMenuItem(
                                text = { Text(text = optionToText(option)) },
                                onClick = {
                                    if (!isSameOption(option, selectedOption)) {
                                        selectedOption = option
                                    }
                                    expanded = false
                                },
                            )
                        }
                    }
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 24.dp),
                    horizontalArrangement = Arrangement.End,
                ) {
                    TextButton(onClick = onDismiss) {
                        Text(text = dismissButtonText)
                    }
                    // Passes whatever is selected at that moment, which is the initial option if
                    // the user never opened the menu.
                    TextButton(onClick = { onSelect(selectedOption) }) {
                        Text(text = confirmButtonText)
                    }
                }
            }
        }
    }
}

/**
 * Adapts a MenuOptionsDialogUiState. It takes no buttons or callbacks beyond each option's own
 * click handler and the dismiss request.
 */
@Composable
fun MenuOptionsDialog(
    dialogUiState: MenuOptionsDialogUiState,
) {
    MenuOptionsDialog(
        title = dialogUiState.title?.invoke(),
        supportingText = dialogUiState.supportingText?.invoke(),
        options = dialogUiState.options,
        onDismissRequest = dialogUiState.onDismissRequest,
    )
}

/**
 * Shows a scrollable list of full-width text buttons with no confirm or dismiss row. The dialog
 * closes only through onDismissRequest or whatever an option's onClick does.
 */
@Composable
fun MenuOptionsDialog(
    onDismissRequest: () -> Unit,
    title: String?,
    supportingText: String?,
    options: List<MenuOptionsDialogItem>,
    properties: DialogProperties = DialogProperties(),
    containerColor: Color = MaterialTheme.colorScheme.surface,
    tonalElevation: Dp = AlertDialogDefaults.TonalElevation,
) {
    Dialog(onDismissRequest = onDismissRequest, properties = properties) {
        Surface(
            shape = AlertDialogDefaults.shape,
            color = containerColor,
            tonalElevation = tonalElevation,
        ) {
            Column(modifier = Modifier.padding(24.dp)) {
                if (title != null) {
                    Text(text = title, style = MaterialTheme.typography.headlineSmall)
                }
                if (supportingText != null) {
                    Text(
                        text = supportingText,
                        modifier = Modifier.padding(top = 16.dp),
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
                Column(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .verticalScroll(rememberScrollState())
                ) {
                    // Each option runs its own onClick. The subtitle line appears only when one is
                    // set.
                    options.forEach { option ->
                        TextButton(
                            onClick = option.onClick,
                            modifier = Modifier.fillMaxWidth(),
                        ) {
                            Column(modifier = Modifier.fillMaxWidth()) {
                                Text(text = option.text(), modifier = Modifier.fillMaxWidth())
                                option.subtitle?.let { Text(text = it, style = MaterialTheme.typography.bodySmall) }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Adapts a MultiSelectDialogUiState and remembers its callbacks keyed on the state.
 */
@Composable
fun <T> MultiSelectDialog(
    dialogUiState: MultiSelectDialogUiState<T>,
) {
    val allItems = dialogUiState.allItems
    val selectedItems = dialogUiState.selectedItems
    val title = dialogUiState.title?.invoke()
    val supportingText = dialogUiState.supportingText?.invoke()
    // A null onDismiss stays null. The overload still draws a dismiss button, and that button then
    // does nothing.
    val onDismiss = if (dialogUiState.onDismiss != null) {
        remember<() -> Unit>(dialogUiState) { { dialogUiState.onDismiss?.invoke() } }
    } else {
        null
    }
    MultiSelectDialog(
        allItems = allItems,
        selectedItems = selectedItems,
        title = title,
        supportingText = supportingText,
        confirmButtonText = dialogUiState.confirmButtonText,
        onConfirm = remember(dialogUiState) { { items -> dialogUiState.onConfirm(items) } },
        dismissButtonText = dialogUiState.dismissButtonText,
        onDismiss = onDismiss,
        onDismissRequest = remember(dialogUiState) { { dialogUiState.onDismissRequest() } },
    )
}

/**
 * Shows a checkbox for each item in allItems and keeps the chosen items in a local snapshot list.
 * Confirm hands a copy of that list to onConfirm.
 */
@Composable
fun <T> MultiSelectDialog(
    allItems: List<MultiSelectDataItem<T>>,
    selectedItems: List<MultiSelectDataItem<T>>,
    title: String?,
    supportingText: String?,
    confirmButtonText: @Composable () -> String,
    onConfirm: (List<MultiSelectDataItem<T>>) -> Unit,
    dismissButtonText: @Composable () -> String,
    onDismiss: (() -> Unit)?,
    onDismissRequest: () -> Unit,
    containerColor: Color = MaterialTheme.colorScheme.surface,
    properties: DialogProperties = DialogProperties(),
    tonalElevation: Dp = AlertDialogDefaults.TonalElevation,
) {
    // Remembered without a key, so selectedItems is copied only once. Later changes to that
    // argument are ignored while the dialog stays composed.
    val selectedItemsState = remember { selectedItems.toMutableStateList() }

    Dialog(onDismissRequest = onDismissRequest, properties = properties) {
        Surface(
            shape = AlertDialogDefaults.shape,
            color = containerColor,
            tonalElevation = tonalElevation,
        ) {
            Column(modifier = Modifier.padding(24.dp)) {
                if (title != null) {
                    Text(text = title, style = MaterialTheme.typography.headlineSmall)
                }
                if (supportingText != null) {
                    Text(
                        text = supportingText,
                        modifier = Modifier.padding(top = 16.dp),
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
                Column(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .verticalScroll(rememberScrollState())
                ) {
                    // Membership uses the items' equals. Tapping a selected item removes it and
                    // tapping any other item appends it, so the confirmed list is in selection
                    // order, not in allItems order. Starting from [B] and tapping A gives [B, A].
                    allItems.forEach { item ->
                        MultiSelectDialogItem(
                            item = item,
                            selected = item in selectedItemsState,
                        ) { clickedItem ->
                            if (clickedItem in selectedItemsState) {
                                selectedItemsState.remove(clickedItem)
                            } else {
                                selectedItemsState.add(clickedItem)
                            }
                        }
                    }
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 24.dp),
                    horizontalArrangement = Arrangement.End,
                ) {
                    // Always drawn. The safe call means a null onDismiss makes this button do
                    // nothing.
                    TextButton(onClick = { onDismiss?.invoke() }) {
                        Text(text = dismissButtonText())
                    }
                    // toList copies the state list, so the callback receives a list that later
                    // toggles do not change.
                    TextButton(onClick = { onConfirm(selectedItemsState.toList()) }) {
                        Text(text = confirmButtonText())
                    }
                }
            }
        }
    }
}

/**
 * The whole 45dp row is the click target with the Checkbox role. The Checkbox has a null
 * onCheckedChange, so it only shows the state and the row handles the click. The label wraps to at
 * most 3 lines.
 */
@Composable
fun <T> MultiSelectDialogItem(
    item: MultiSelectDataItem<T>,
    selected: Boolean,
    onClick: (MultiSelectDataItem<T>) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(45.dp)
            .selectable(
                selected = selected,
                role = Role.Checkbox,
                onClick = { onClick(item) },
            )
    ) {
        Checkbox(checked = selected, onCheckedChange = null)
        Text(
            text = item.text(),
            modifier = Modifier.padding(start = 16.dp),
            maxLines = 3,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

/**
 * Passes the state's callbacks and data straight through, invoking only the text lambdas.
 */
@Composable
fun <T> RadioDialog(
    dialogUiState: RadioDialogUiState<T>,
) {
    RadioDialog(
        items = dialogUiState.items,
        onConfirm = dialogUiState.onConfirm,
        onDismissRequest = dialogUiState.onDismissRequest,
        title = dialogUiState.title?.invoke(),
        supportingText = dialogUiState.supportingText?.invoke(),
        onDismiss = dialogUiState.onDismiss,
        confirmButtonText = dialogUiState.confirmButtonText(),
        dismissButtonText = dialogUiState.dismissButtonText(),
    )
}

/**
 * Keeps no local selection. The highlighted item is always items.selectedItem, and tapping a row
 * confirms that row's value at once. The confirm button sends the selectedItem that came in.
 */
@Composable
fun <T> RadioDialog(
    items: RadioDialogDataItems<T>,
    onConfirm: (T) -> Unit,
    onDismissRequest: () -> Unit,
    title: String?,
    supportingText: String?,
    onDismiss: () -> Unit,
    confirmButtonText: String,
    dismissButtonText: String,
    containerColor: Color = MaterialTheme.colorScheme.surface,
    properties: DialogProperties = DialogProperties(),
    tonalElevation: Dp = AlertDialogDefaults.TonalElevation,
) {
    Dialog(onDismissRequest = onDismissRequest, properties = properties) {
        Surface(
            shape = AlertDialogDefaults.shape,
            color = containerColor,
            tonalElevation = tonalElevation,
        ) {
            Column(modifier = Modifier.padding(24.dp)) {
                if (title != null) {
                    Text(text = title, style = MaterialTheme.typography.headlineSmall)
                }
                if (supportingText != null) {
                    Text(
                        text = supportingText,
                        modifier = Modifier.padding(top = 16.dp),
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
                // A row tap goes straight to onConfirm, so choosing an item does not wait for the
                // confirm button.
                RadioDialogItems(items = items) { selectedItem -> onConfirm(selectedItem) }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 24.dp),
                    horizontalArrangement = Arrangement.End,
                ) {
                    TextButton(onClick = onDismiss) {
                        Text(text = dismissButtonText)
                    }
                    TextButton(onClick = { onConfirm(items.selectedItem) }) {
                        Text(text = confirmButtonText)
                    }
                }
            }
        }
    }
}

/**
 * selectableGroup marks the rows as one radio group for accessibility. Each row counts as selected
 * when its item equals selectedItem, so with duplicate equal values several rows show as selected.
 */
@Composable
fun <T> RadioDialogItems(
    items: RadioDialogDataItems<T>,
    onItemSelected: (T) -> Unit,
) {
    Column(
        modifier = Modifier
            .selectableGroup()
            .verticalScroll(rememberScrollState())
    ) {
        val selectedItem = items.selectedItem
        items.items.forEach { item ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(45.dp)
                    .selectable(
                        selected = item.item == selectedItem,
                        role = Role.RadioButton,
                        onClick = { onItemSelected(item.item) },
                    ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // onClick is null so the RadioButton only shows the state and the selectable row
                // handles the tap.
                RadioButton(selected = item.item == selectedItem, onClick = null)
                Text(
                    text = item.text(),
                    modifier = Modifier.padding(start = 16.dp),
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
    }
}

/**
 * Adapts a ProgressIndicatorDialogUiState, passing its callbacks through unchanged.
 */
@Composable
fun ProgressIndicatorDialog(
    uiState: ProgressIndicatorDialogUiState,
) {
    ProgressIndicatorDialog(
        onDismissRequest = uiState.onDismissRequest,
        title = uiState.title?.invoke(),
        supportingText = uiState.supportingText?.invoke(),
        dismissButtonText = uiState.dismissButtonText(),
        onDismiss = uiState.onDismiss,
    )
}

/**
 * Shows a title, text and an indeterminate LinearProgressIndicator, which has no progress
 * argument. The dismiss row appears only when both its label and its callback are non-null. The
 * default shape is MaterialTheme.shapes.medium rather than the alert-dialog shape the other
 * dialogs use.
 */
@Composable
fun ProgressIndicatorDialog(
    onDismissRequest: () -> Unit,
    title: String?,
    supportingText: String?,
    dismissButtonText: String?,
    onDismiss: (() -> Unit)?,
    shape: Shape = MaterialTheme.shapes.medium,
    properties: DialogProperties = DialogProperties(),
    progressIndicatorColor: Color = MaterialTheme.colorScheme.secondary,
    containerColor: Color = MaterialTheme.colorScheme.surface,
    contentColor: Color = MaterialTheme.colorScheme.primary,
    tonalElevation: Dp = AlertDialogDefaults.TonalElevation,
) {
    Dialog(onDismissRequest = onDismissRequest, properties = properties) {
        Surface(
            shape = shape,
            color = containerColor,
            tonalElevation = tonalElevation,
        ) {
            Column(modifier = Modifier.padding(24.dp)) {
                if (title != null) {
                    Text(text = title, style = MaterialTheme.typography.headlineSmall)
                }
                if (supportingText != null) {
                    Text(
                        text = supportingText,
                        modifier = Modifier.padding(top = 16.dp),
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
                LinearProgressIndicator(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp),
                    color = progressIndicatorColor,
                )
                if (dismissButtonText != null && onDismiss != null) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 24.dp),
                        horizontalArrangement = Arrangement.End,
                    ) {
                        TextButton(onClick = onDismiss) {
                            Text(text = dismissButtonText, color = contentColor)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Converts the state's LocalDate to epoch milliseconds at UTC midnight, the form DatePickerState
 * uses. On confirm it converts the selected milliseconds back to a LocalDate in UTC. Using UTC
 * both ways lets a picked day round-trip without shifting to the previous or next day. A null
 * localDate starts with nothing selected.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalTime::class)
@Composable
fun DatePickerDialog(
    dialogUiState: DatePickerDialogUiState,
) {
    val initialSelectedDateMillis = dialogUiState.localDate?.atStartOfDayIn(TimeZone.UTC)?.toEpochMilliseconds()
    // rememberDatePickerState reads its initial values only on first composition, so a later
    // change to the state's date does not move the picker.
    val datePickerState = rememberDatePickerState(
        initialSelectedDateMillis = initialSelectedDateMillis,
        selectableDates = dialogUiState.selectableDates,
    )
    val onDismiss = dialogUiState.onDismiss

    Material3DatePickerDialog(
        onDismissRequest = dialogUiState.onDismissRequest,
        confirmButton = {
            TextButton(
                onClick = {
                    dialogUiState.onConfirm(
                        datePickerState.selectedDateMillis?.let { Instant.fromEpochMilliseconds(it).toLocalDateTime(TimeZone.UTC).date }
                    )
                }
            ) {
                Text(text = dialogUiState.confirmButtonText())
            }
        },
        modifier = Modifier,
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(text = dialogUiState.dismissButtonText())
            }
        },
    ) {
        DatePicker(state = datePickerState)
    }
}

/**
 * Works like DatePickerDialog but with a start and an end. Each end is converted separately and
 * may be null on its own, both on entry and on confirm.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalTime::class)
@Composable
fun DateRangePickerDialog(
    dialogUiState: DateRangePickerDialogUiState,
) {
    val initialSelectedStartDateMillis = dialogUiState.startLocalDate?.atStartOfDayIn(TimeZone.UTC)?.toEpochMilliseconds()
    val initialSelectedEndDateMillis = dialogUiState.endLocalDate?.atStartOfDayIn(TimeZone.UTC)?.toEpochMilliseconds()
    // DisplayMode.Input opens the picker with date text fields instead of the calendar grid, and
    // the user can still switch modes.
    val dateRangePickerState = rememberDateRangePickerState(
        initialSelectedStartDateMillis = initialSelectedStartDateMillis,
        initialSelectedEndDateMillis = initialSelectedEndDateMillis,
        initialDisplayMode = DisplayMode.Input,
        selectableDates = dialogUiState.selectableDates,
    )
    val onDismiss = dialogUiState.onDismiss

    Material3DatePickerDialog(
        onDismissRequest = dialogUiState.onDismissRequest,
        confirmButton = {
            TextButton(
                onClick = {
                    dialogUiState.onConfirm(
                        dateRangePickerState.selectedStartDateMillis?.let { Instant.fromEpochMilliseconds(it).toLocalDateTime(TimeZone.UTC).date },
                        dateRangePickerState.selectedEndDateMillis?.let { Instant.fromEpochMilliseconds(it).toLocalDateTime(TimeZone.UTC).date },
                    )
                }
            ) {
                Text(text = dialogUiState.confirmButtonText())
            }
        },
        modifier = Modifier,
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(text = dialogUiState.dismissButtonText())
            }
        },
    ) {
        DateRangePicker(state = dateRangePickerState)
    }
}

/**
 * A null localTime starts the picker at hour 0 and minute 0. Both the dismiss button and an
 * outside dismissal call the state's onDismissRequest.
 */
@Composable
fun TimePickerDialog(
    dialogUiState: TimePickerDialogUiState,
) {
    val localTime = dialogUiState.localTime
    TimePickerDialog(
        title = dialogUiState.title?.invoke(),
        onDismissRequest = dialogUiState.onDismissRequest,
        initialHour = localTime?.hour ?: 0,
        initialMinute = localTime?.minute ?: 0,
        confirmButtonText = dialogUiState.confirmButtonText(),
        onConfirm = remember(dialogUiState) { { time -> dialogUiState.onConfirm(time) } },
        dismissButtonText = dialogUiState.dismissButtonText(),
        onDismiss = dialogUiState.onDismissRequest,
    )
}

/**
 * is24Hour is false, so the picker shows a 12-hour clock with AM and PM. TimePickerState.hour is
 * still 0 to 23, so confirm builds a LocalTime with the full 24-hour value and zero seconds. The
 * initial hour and minute are read only on first composition.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TimePickerDialog(
    title: String?,
    onDismissRequest: () -> Unit,
    initialHour: Int,
    initialMinute: Int,
    confirmButtonText: String,
    onConfirm: (LocalTime) -> Unit,
    dismissButtonText: String,
    onDismiss: () -> Unit,
    properties: DialogProperties = DialogProperties(),
    containerColor: Color = MaterialTheme.colorScheme.surface,
    tonalElevation: Dp = AlertDialogDefaults.TonalElevation,
) {
    val timePickerState = rememberTimePickerState(
        initialHour = initialHour,
        initialMinute = initialMinute,
        is24Hour = false,
    )

    Dialog(onDismissRequest = onDismissRequest, properties = properties) {
        Surface(
            shape = AlertDialogDefaults.shape,
            color = containerColor,
            tonalElevation = tonalElevation,
        ) {
            Column(
                modifier = Modifier.padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                if (title != null) {
                    Text(
                        text = title,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 20.dp),
                        style = MaterialTheme.typography.labelMedium,
                    )
                }
                // The picker's hour and minute are read only when confirm is clicked, so
                // dismissing discards any change.
                TimePicker(state = timePickerState)
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                ) {
                    TextButton(onClick = onDismiss) {
                        Text(text = dismissButtonText)
                    }
                    TextButton(onClick = { onConfirm(LocalTime(timePickerState.hour, timePickerState.minute)) }) {
                        Text(text = confirmButtonText)
                    }
                }
            }
        }
    }
}

/**
 * Assigning null makes HandleDialogUiState render nothing, which removes whatever dialog the flow
 * held. The generic bound lets this clear a flow of any DialogUiState subtype.
 */
fun <T : DialogUiState<*>> dismissDialog(dialogUiStateFlow: MutableStateFlow<T?>) {
    dialogUiStateFlow.value = null
}

/**
 * Replaces whatever dialog the flow holds with a message dialog. Its confirm and dismiss callbacks
 * run the caller's action and then clear the flow, so either button closes the dialog. A null
 * onDismiss leaves out the dismiss button. By default a dismiss request, such as back or an
 * outside tap, just clears the flow.
 */
fun showMessageDialog(
    dialogUiStateFlow: MutableStateFlow<DialogUiState<*>?>,
    title: (@Composable () -> String)? = null,
    text: (@Composable () -> String)? = null,
    confirmButtonText: (@Composable () -> String)? = { stringResource(android.R.string.ok) },
    dismissButtonText: (@Composable () -> String)? = { stringResource(android.R.string.cancel) },
    onConfirm: () -> Unit = {},
    onDismiss: (() -> Unit)? = null,
    onDismissRequest: () -> Unit = { dismissDialog(dialogUiStateFlow) },
) {
    // A plain assignment, so a dialog already shown is replaced, not queued.
    dialogUiStateFlow.value = MessageDialogUiState(
        title = title,
        text = text,
        confirmButtonText = confirmButtonText,
        dismissButtonText = dismissButtonText,
        onDismissRequest = { onDismissRequest() },
        onConfirm = {
            onConfirm()
            dismissDialog(dialogUiStateFlow)
        },
        onDismiss = onDismiss?.let {
            {
                // The flow is cleared after the caller's callback runs. Any dialog the callback
                // itself puts into this flow is therefore cleared right away. The confirm callback
                // has the same order.
                it()
                dismissDialog(dialogUiStateFlow)
            }
        },
    )
}

/**
 * Collects the flow with collectAsStateWithLifecycle, which stops collecting while the lifecycle
 * is below STARTED. When dialogContent is given, it receives every non-null state instead of
 * LibraryDialogs, so it must draw the library's own dialog types itself if they are still needed.
 */
@Composable
fun HandleDialogUiState(
    dialogUiStateFlow: StateFlow<DialogUiState<*>?>,
    dialogContent: (@Composable (DialogUiState<*>) -> Unit)? = null,
) {
    val dialog by dialogUiStateFlow.collectAsStateWithLifecycle()
    // A null value composes nothing, which is how dismissDialog closes a dialog.
    dialog.takeIf { it != null }?.let {
        if (dialogContent != null) dialogContent(it) else LibraryDialogs(dialogUiState = it)
    }
}
