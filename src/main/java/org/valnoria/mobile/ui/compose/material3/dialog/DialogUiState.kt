/*
 * Describes each kind of dialog as an immutable state object. Each data class fixes the type T
 * that its confirm callback receives and keeps its visible text as composable lambdas, so string
 * resources are read only when the dialog is composed. A screen puts one such object into a
 * MutableStateFlow, and dismissDialog empties that flow to close the dialog.
 */
package org.valnoria.mobile.ui.compose.material3.dialog

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime

/**
 * State of a dialog shown by HandleDialogUiState. [T] is the type of the value the dialog confirms.
 */
interface DialogUiState<T> {
    /**
     * onConfirm and onDismiss may be null, as in ProgressIndicatorDialogUiState's defaults, but
     * every implementation must supply onDismissRequest.
     */
    val testTag: String?
    val onConfirm: ((T) -> Unit)?
    val onDismiss: (() -> Unit)?
    val onDismissRequest: () -> Unit
}

/**
 * When maxLines is not given, singleLine sets it: true gives 1 and false gives Int.MAX_VALUE, so
 * passing only singleLine = false lets the field grow without limit. Button labels default to the
 * platform's OK and Cancel strings.
 */
data class InputDialogUiState(
    val title: (@Composable () -> String)? = null,
    val supportingText: (@Composable () -> String)? = null,
    val textFieldLabel: @Composable () -> String = { "" },
    val initialValue: @Composable () -> String = { "" },
    val keyboardOptions: KeyboardOptions? = null,
    val singleLine: Boolean = true,
    val maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    val minLines: Int = 1,
    val minLength: Int = -1,
    val maxLength: Int = -1,
    val confirmButtonText: @Composable () -> String = { stringResource(android.R.string.ok) },
    val dismissButtonText: @Composable () -> String = { stringResource(android.R.string.cancel) },
    override val testTag: String? = null,
    override val onConfirm: (String) -> Unit,
    override val onDismiss: () -> Unit = {},
    override val onDismissRequest: () -> Unit = {},
) : DialogUiState<String> {
    /** The text the field starts with. */
    val initialTextFieldText: @Composable () -> String get() = initialValue
}

/**
 * Each field has its own label, initial text and length bounds, while keyboardOptions and
 * singleLine apply to both fields; the confirmed value is a Pair with the first field first.
 */
data class TwoInputDialogUiState(
    val title: (@Composable () -> String)? = null,
    val supportingText: (@Composable () -> String)? = null,
    val textFieldLabelFirst: @Composable () -> String = { "" },
    val initialTextFieldTextFirst: @Composable () -> String = { "" },
    val textFieldLabelSecond: @Composable () -> String = { "" },
    val initialTextFieldTextSecond: @Composable () -> String = { "" },
    val keyboardOptions: KeyboardOptions? = null,
    val singleLine: Boolean = true,
    val minLengthFirst: Int = -1,
    val maxLengthFirst: Int = -1,
    val minLengthSecond: Int = -1,
    val maxLengthSecond: Int = -1,
    val confirmButtonText: @Composable () -> String = { stringResource(android.R.string.ok) },
    val dismissButtonText: @Composable () -> String = { stringResource(android.R.string.cancel) },
    override val testTag: String? = null,
    override val onConfirm: (Pair<String, String>) -> Unit,
    override val onDismiss: () -> Unit = {},
    override val onDismissRequest: () -> Unit = {},
) : DialogUiState<Pair<String, String>> {
    // Packs the two texts into a Pair and calls the onConfirm property; a one-argument call cannot
    // match this two-parameter overload, so it resolves to the property. Example: onConfirm("a",
    // "b") delivers Pair("a", "b").
    fun onConfirm(textFirst: String, textSecond: String) = onConfirm(textFirst to textSecond)
}

data class RadioDialogDataItem<T>(
    val item: T,
    val text: @Composable () -> String,
)

/**
 * selectedItem is a bare T value, not a RadioDialogDataItem wrapper.
 */
data class RadioDialogDataItems<T>(
    val items: List<RadioDialogDataItem<T>>,
    val selectedItem: T,
)

/**
 * onConfirm receives the chosen item's value of type T, not its wrapper.
 */
data class RadioDialogUiState<T>(
    val items: RadioDialogDataItems<T>,
    val title: (@Composable () -> String)? = null,
    override val onConfirm: (T) -> Unit,
    override val onDismiss: () -> Unit = {},
    override val onDismissRequest: () -> Unit = {},
    val supportingText: (@Composable () -> String)? = null,
    val confirmButtonText: @Composable () -> String = { stringResource(android.R.string.ok) },
    val dismissButtonText: @Composable () -> String = { stringResource(android.R.string.cancel) },
    override val testTag: String? = null,
) : DialogUiState<T>

data class MultiSelectDataItem<T>(
    val item: T,
    val text: @Composable () -> String,
)

/**
 * The full list, the starting selection and the confirmed result are all lists of
 * MultiSelectDataItem; unlike the other dialogs here, onDismiss defaults to null.
 */
data class MultiSelectDialogUiState<T>(
    val allItems: List<MultiSelectDataItem<T>>,
    val selectedItems: List<MultiSelectDataItem<T>>,
    val title: (@Composable () -> String)? = null,
    val supportingText: (@Composable () -> String)? = null,
    val confirmButtonText: @Composable () -> String = { stringResource(android.R.string.ok) },
    val dismissButtonText: @Composable () -> String = { stringResource(android.R.string.cancel) },
    override val testTag: String? = null,
    override val onConfirm: (List<MultiSelectDataItem<T>>) -> Unit,
    override val onDismiss: (() -> Unit)? = null,
    override val onDismissRequest: () -> Unit = {},
) : DialogUiState<List<MultiSelectDataItem<T>>>

/**
 * options are raw T values; optionToString turns each one into its label during composition.
 */
data class DropDownMenuDialogUiState<T>(
    val title: (@Composable () -> String)? = null,
    val supportingText: (@Composable () -> String)? = null,
    val initialSelectedOption: T,
    val options: List<T>,
    val optionToString: @Composable (T) -> String,
    override val onConfirm: (T) -> Unit,
    override val onDismiss: () -> Unit = {},
    override val onDismissRequest: () -> Unit = {},
    override val testTag: String? = null,
) : DialogUiState<T> {
    // Returns the same callback as onConfirm, so it is never null despite its nullable type.
    val onSelect: ((T) -> Unit)? get() = onConfirm
}

/**
 * Has no value to confirm, hence Unit. The dismiss label lambda returns null by default.
 */
data class ProgressIndicatorDialogUiState(
    val title: (@Composable () -> String)? = null,
    val supportingText: (@Composable () -> String)? = null,
    val dismissButtonText: @Composable () -> String? = { null },
    override val testTag: String? = null,
    override val onConfirm: ((Unit) -> Unit)? = null,
    override val onDismiss: (() -> Unit)? = null,
    override val onDismissRequest: () -> Unit = {},
) : DialogUiState<Unit>

/**
 * The opt-in is needed because SelectableDates and DatePickerDefaults are experimental Material 3
 * API. A null localDate means no starting date, and onConfirm may also receive null.
 */
@OptIn(ExperimentalMaterial3Api::class)
data class DatePickerDialogUiState(
    val localDate: LocalDate? = null,
    val selectableDates: SelectableDates = DatePickerDefaults.AllDates,
    val confirmButtonText: @Composable () -> String = { stringResource(android.R.string.ok) },
    val dismissButtonText: @Composable () -> String = { stringResource(android.R.string.cancel) },
    override val testTag: String? = null,
    override val onConfirm: (LocalDate?) -> Unit,
    override val onDismiss: () -> Unit = {},
    override val onDismissRequest: () -> Unit = {},
) : DialogUiState<LocalDate?>

@OptIn(ExperimentalMaterial3Api::class)
data class DateRangePickerDialogUiState(
    val startLocalDate: LocalDate? = null,
    val endLocalDate: LocalDate? = null,
    val selectableDates: SelectableDates = DatePickerDefaults.AllDates,
    val confirmButtonText: @Composable () -> String = { stringResource(android.R.string.ok) },
    val dismissButtonText: @Composable () -> String = { stringResource(android.R.string.cancel) },
    override val testTag: String? = null,
    override val onConfirm: (Pair<LocalDate?, LocalDate?>) -> Unit,
    override val onDismiss: () -> Unit = {},
    override val onDismissRequest: () -> Unit = {},
) : DialogUiState<Pair<LocalDate?, LocalDate?>> {
    // Packs both dates into a Pair for the onConfirm property, start first; onConfirm(start, null)
    // delivers Pair(start, null).
    fun onConfirm(startLocalDate: LocalDate?, endLocalDate: LocalDate?) = onConfirm(startLocalDate to endLocalDate)
}

/**
 * The starting time may be null, but onConfirm's type requires a non-null LocalTime.
 */
data class TimePickerDialogUiState(
    val title: (@Composable () -> String)? = null,
    val localTime: LocalTime? = null,
    val confirmButtonText: @Composable () -> String = { stringResource(android.R.string.ok) },
    val dismissButtonText: @Composable () -> String = { stringResource(android.R.string.cancel) },
    override val testTag: String? = null,
    override val onConfirm: (LocalTime) -> Unit,
    override val onDismiss: () -> Unit = {},
    override val onDismissRequest: () -> Unit = {},
) : DialogUiState<LocalTime>

/**
 * Removes the dialog that this flow shows.
 */
fun <T : DialogUiState<*>> MutableStateFlow<T?>.dismissDialog() {
    // Every collector sees null. When the value is already null, nothing is emitted, because a
    // StateFlow skips equal values.
    value = null
}
