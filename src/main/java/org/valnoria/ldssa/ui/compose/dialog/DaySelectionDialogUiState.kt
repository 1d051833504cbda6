package org.valnoria.ldssa.ui.compose.dialog

import androidx.compose.runtime.Composable
import org.valnoria.ldssa.shared.model.db.types.schedule.SelectedDaysOfWeek
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

/**
 * A dialog to pick days of the week. Equality compares every field, the callbacks by their own
 * equals (identity for ordinary lambdas).
 */
data class DaySelectionDialogUiState(
    val title: (@Composable () -> Unit)? = null,
    val showDailyCheckbox: Boolean = false,
    val selectedDaysOfWeek: SelectedDaysOfWeek,
    val secondaryText: (@Composable () -> Unit)? = null,
    override val testTag: String? = null,
    override val onConfirm: (SelectedDaysOfWeek) -> Unit,
    override val onDismiss: () -> Unit = {},
    override val onDismissRequest: () -> Unit = {},
) : DialogUiState<SelectedDaysOfWeek>
