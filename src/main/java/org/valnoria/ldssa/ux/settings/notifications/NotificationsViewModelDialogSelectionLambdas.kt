package org.valnoria.ldssa.ux.settings.notifications

import kotlinx.datetime.LocalTime
import org.valnoria.ldssa.shared.model.db.types.schedule.SelectedDaysOfWeek
import org.valnoria.mobile.ui.compose.material3.dialog.dismissDialog

// Passes the dialog's selection on (a time, or days of the week as their db string) and then closes the dialog.
class NotificationsViewModelDialogSelectionLambdas(
    private val onSelect: (Any) -> Unit,
    private val model: NotificationsViewModel,
    private val classId: Int
) : (Any?) -> Unit {
    /**
     * A null or wrongly typed value throws on the cast. Id 0 expects a LocalTime and every other
     * id a SelectedDaysOfWeek. If onSelect throws, the dialog stays open.
     */
    override fun invoke(value: Any?) {
        when (classId) {
            0 -> {
                onSelect(value as LocalTime)
                model.dialogUiStateFlow.dismissDialog()
            }
            else -> {
                onSelect((value as SelectedDaysOfWeek).toDbString())
                model.dialogUiStateFlow.dismissDialog()
            }
        }
    }
}
