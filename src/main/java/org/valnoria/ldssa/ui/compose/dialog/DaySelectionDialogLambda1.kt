/*
 * Reruns LinkDialogKt.DaySelectionDialog with the eleven values captured at construction, so the
 * composer can repeat that exact call when it recomposes the dialog.
 */
package org.valnoria.ldssa.ui.compose.dialog

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.window.DialogProperties
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import org.valnoria.ldssa.shared.model.db.types.schedule.SelectedDaysOfWeek

/** Recomposes the day selection dialog with its captured arguments. */
class DaySelectionDialogLambda1(
    @JvmField val onDismissRequest: Function0<*>?,
    @JvmField val title: Function2<*, *, *>?,
    @JvmField val selectedDaysOfWeek: SelectedDaysOfWeek?,
    @JvmField val secondaryText: Function2<*, *, *>?,
    @JvmField val firstLabel: String?,
    @JvmField val onConfirm: Function1<*, *>?,
    @JvmField val secondLabel: String?,
    @JvmField val onDismiss: Function0<*>?,
    @JvmField val shape: Shape?,
    @JvmField val properties: DialogProperties?,
    @JvmField val color: Long,
    changedFlags: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * Only the composer is taken from the arguments; the second argument is never read.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        val composer = first as ComposerImpl
        // The changed flags always come from a fixed 1 passed through
        // AnchoredGroupPath.updateChangedFlags, whatever flags the caller passes in.
        val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(1)
        LinkDialogKt.DaySelectionDialog(
            onDismissRequest,
            title,
            selectedDaysOfWeek,
            secondaryText,
            firstLabel,
            onConfirm,
            secondLabel,
            onDismiss,
            shape,
            properties,
            color,
            composer,
            updateChangedFlags,
        )
        return Unit
    }
}
