/*
 * Runs a dialog action for a touched web element, always dismissing the view model's dialog first.
 * classId 0 and 1 pass dto to handleLinkClick with false and true. Any other value launches
 * ContentViewModel1 with code 28.
 */
package org.valnoria.ldssa.ux.content.item.web

import androidx.lifecycle.viewModelScope

import kotlin.Unit

import kotlinx.coroutines.launch

import org.valnoria.ldssa.shared.model.webview.WebTouchDto
import org.valnoria.ldssa.ux.content.item.ContentViewModel1
import org.valnoria.mobile.ui.compose.material3.dialog.dismissDialog

class ContentViewerViewModelExternalSyntheticLambda37(val viewModel: ContentViewerViewModel, val dto: WebTouchDto, val classId: Int) : Function0<Any?> {
    override fun invoke(): Any {
        when (classId) {
            0 -> {
                viewModel.dialogUiStateFlow.dismissDialog()
                viewModel.handleLinkClick(dto, false)
            }
            1 -> {
                viewModel.dialogUiStateFlow.dismissDialog()
                viewModel.handleLinkClick(dto, true)
            }
            else -> {
                viewModel.dialogUiStateFlow.dismissDialog()
                // launch returns at once, so invoke returns Unit before this coroutine finishes.
                viewModel.viewModelScope.launch(block = ContentViewModel1(28, dto, viewModel, null))
            }
        }
        return Unit;
    }
}
