/*
 * Turns the shared dialog state flow into a no-argument callback; each call runs dismissDialog on
 * that same flow that the screen's dialogs are held in.
 */
package org.valnoria.ldssa.ux.comefollowmeitems

import kotlinx.coroutines.flow.MutableStateFlow

import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.dismissDialog

public class GetComeFollowMeItemsUiStateUseCaseOnSelectLinkedStudyPlanLambda4(
    public val dialogUiStateFlow: MutableStateFlow<DialogUiState<*>?>,
    public val classId: Int,
) : () -> Unit {
  public override operator fun invoke() {
    dialogUiStateFlow.dismissDialog()
  }
}
