/*
 * Dialog action for a video asset that starts a coroutine in the view model's scope with the asset
 * id and then dismisses the dialog. classId 0 runs ContentViewModelPrintPdf1 with code 21, and any
 * other value runs MainViewModelStartupSetupScreen1 with code 6.
 */
package org.valnoria.ldssa.ux.content.item.web

import androidx.lifecycle.viewModelScope

import kotlin.Unit

import kotlinx.coroutines.launch

import org.valdaza.mobile.commons.data.VideoAssetId
import org.valnoria.ldssa.ux.content.item.ContentViewModelPrintPdf1
import org.valnoria.ldssa.ux.main.MainViewModelStartupSetupScreen1
import org.valnoria.mobile.ui.compose.material3.dialog.dismissDialog

class ContentViewerViewModelExternalSyntheticLambda50(val viewModel: ContentViewerViewModel, val videoAssetId: VideoAssetId, val classId: Int) : Function0<Any?> {
    override fun invoke(): Any {
        when (classId) {
            0 -> {
                viewModel.viewModelScope.launch(block = ContentViewModelPrintPdf1(21, viewModel, videoAssetId, null))
                // launch does not wait, so the dialog closes right after the coroutine starts, not
                // after it ends.
                viewModel.dialogUiStateFlow.dismissDialog()
                return Unit;
            }
        }
        viewModel.viewModelScope.launch(block = MainViewModelStartupSetupScreen1(viewModel, videoAssetId, null, 6))
        viewModel.dialogUiStateFlow.dismissDialog()
        return Unit;
    }
}
