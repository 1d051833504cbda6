package org.valnoria.ldssa.ui.compose.dialog

import androidx.compose.animation.core.Animation
import androidx.compose.foundation.layout.`ColumnScope$_CC`
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import org.valnoria.ldssa.shared.model.db.types.schedule.SelectedDaysOfWeek
import org.valnoria.ldssa.ux.settings.notifications.NotificationsViewModelLambda0
import org.valnoria.ldssa.ux.settings.notifications.NotificationsViewModelLambda33
import org.valnoria.ldssa.ux.settings.notifications.NotificationsViewModelLambda43
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

/**
 * The parameters take specific lambda classes, but the fields store plain function types. equals
 * therefore compares whatever those lambdas define as equality.
 */
class DaySelectionDialogUiState(
    title: NotificationsViewModelLambda33,
    selectedDaysOfWeek: SelectedDaysOfWeek,
    secondaryText: Function2<*, *, *>,
    onConfirm: NotificationsViewModelLambda43,
    onDismiss: NotificationsViewModelLambda0,
    onDismissRequest: NotificationsViewModelLambda0,
) : DialogUiState {
    @JvmField val title: Function2<*, *, *> = title
    @JvmField val selectedDaysOfWeek: SelectedDaysOfWeek = selectedDaysOfWeek
    @JvmField val secondaryText: Function2<*, *, *> = secondaryText
    @JvmField val onConfirm: Function1<*, *> = onConfirm
    @JvmField val onDismiss: Function0<*> = onDismiss
    @JvmField val onDismissRequest: Function0<*> = onDismissRequest

    /**
     * Equal only when all six fields are equal by their own equals. Same instance short-circuits
     * to true.
     */
    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other !is DaySelectionDialogUiState) {
                return false
            }
            return title == other.title && selectedDaysOfWeek == other.selectedDaysOfWeek && secondaryText == other.secondaryText && onConfirm == other.onConfirm && onDismiss == other.onDismiss && onDismissRequest == other.onDismissRequest
        }
        return true
    }

    /**
     * Every field compared in equals feeds this hash. Keep the two in step when adding fields.
     */
    override fun hashCode(): Int {
        // 1237 is the hash of the fixed showDailyCheckbox (false); 961 steps over the null testTag
        return onDismissRequest.hashCode() + Animation.m(Animation.m(`ColumnScope$_CC`.m((selectedDaysOfWeek.hashCode() + ((title.hashCode() * 31 + 1237) * 31)) * 31, 961, secondaryText), 31, onConfirm), 31, onDismiss)
    }

    /**
     * showDailyCheckbox and testTag are printed as fixed text, because no fields here hold them.
     */
    override fun toString(): String {
        return "DaySelectionDialogUiState(title=" + title + ", showDailyCheckbox=false, selectedDaysOfWeek=" + selectedDaysOfWeek + ", secondaryText=" + secondaryText + ", testTag=null, onConfirm=" + onConfirm + ", onDismiss=" + onDismiss + ", onDismissRequest=" + onDismissRequest + ")"
    }
}
