/*
 * Runs one of two dismiss callbacks from uiState, chosen by classId. A classId of 0 calls
 * onDismissRequest, and any other value calls onDismiss.
 */
package org.valnoria.mobile.ui.compose.material3.dialog

internal class InputDialogLambda27(
    private val uiState: TwoInputDialogUiState,
    private val classId: Int,
) : () -> Unit {
    override fun invoke() {
        when (classId) {
            0 -> uiState.onDismissRequest.invoke()
            else -> uiState.onDismiss.invoke()
        }
    }
}
