/*
 * Handles note actions by classId: 0 sends a Share event through _eventChannel, 1 shows a message
 * dialog, 2 launches note deletion in viewModelScope, and any other value dismisses the dialog.
 * Branch 1 passes new instances with ids 2 and 3 as the dialog's last two callbacks, so its
 * buttons lead to deletion or dismissal through dialogUiStateFlow.
 */
package org.valnoria.ldssa.ux.annotations.note

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.valnoria.ldssa.ux.home.dismissDialog
import org.valnoria.ldssa.ux.home.showMessageDialog

class NoteScreenKtExternalSyntheticLambda7(
    private val model: NoteViewModel,
    private val classId: Int
) : Function0<Unit> {
    override fun invoke() {
        when (classId) {
            0 -> model._eventChannel.sendAsync(NoteViewModel.Event.Share)
            1 -> showMessageDialog(
                model.dialogUiStateFlow,
                `NoteViewModel$onDeleteClick$1`.INSTANCE,
                `NoteViewModel$onDeleteClick$1`.`INSTANCE$4`,
                `NoteViewModel$onDeleteClick$1`.`INSTANCE$5`,
                `NoteViewModel$onDeleteClick$1`.`INSTANCE$6`,
                NoteScreenKtExternalSyntheticLambda7(model, 2),
                NoteScreenKtExternalSyntheticLambda7(model, 3)
            )
            2 -> model.viewModelScope.launch(block = `NoteViewModel$deleteNote$1`(model, null))
            else -> dismissDialog(model.dialogUiStateFlow)
        }
    }
}
