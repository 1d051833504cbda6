/*
 * Handles the sidebar callbacks that take two arguments. classId 0 builds annotation card menu
 * icon items from a FragmentManager and an Annotation and returns them. Any other classId
 * publishes PrintData to printUiStateFlow and returns Unit. That PrintData carries a reset action
 * that nulls the flow again.
 */
package org.valnoria.ldssa.ux.content.item.sidebar

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewModelScope
import org.valnoria.ldssa.model.db.userdata.annotation.Annotation
import org.valnoria.ldssa.ui.compose.PrintData

// Two-argument sidebar callbacks: annotation card menu items (0) or printing (title, content).
class SidebarViewModelMenuHandler(
    private val viewModel: SidebarViewModel,
    private val classId: Int
) : Function2<Any, Any, Any> {
    override fun invoke(first: Any, second: Any): Any {
        when (classId) {
            0 -> {
                // The view model is passed both as itself and as its scope and dialog flow, so the
                // menu can act on this view model.
                return viewModel.commonMenu.getAidAnnotationCardMenuIconItems(
                    viewModel.application,
                    first as FragmentManager,
                    viewModel,
                    viewModel.viewModelScope,
                    viewModel.dialogUiStateFlow,
                    second as Annotation,
                    true
                )
            }

            else -> {
                // SidebarViewModelResetAction with classId 4 sets printUiStateFlow back to null,
                // so invoking the attached callback clears this print request.
                viewModel.printUiStateFlow.value =
                    PrintData(
                        first as String,
                        second as String,
                        SidebarViewModelResetAction(viewModel, 4)
                    )
                // Unit is returned because Function2 is typed to return Any.
                return Unit
            }
        }
    }
}
