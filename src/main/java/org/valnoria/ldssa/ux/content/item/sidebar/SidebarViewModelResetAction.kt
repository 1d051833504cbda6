/*
 * Resets parts of SidebarViewModel state, chosen by classId. A reset can clear the highlight list,
 * return to the RELATED_CONTENT screen, clear refIdFlow, or null printUiStateFlow. Each case only
 * assigns flow values, and collectors of those flows see each new value.
 */
package org.valnoria.ldssa.ux.content.item.sidebar

import org.valnoria.ldssa.ux.content.item.sidebar.SidebarViewModel.SidebarScreenType.RELATED_CONTENT

// Resets sidebar state; classId selects which callback of the view model this instance stands for.
class SidebarViewModelResetAction(
    private val viewModel: SidebarViewModel,
    private val classId: Int
) : Function0<Unit> {
    override fun invoke() {
        when (classId) {
            // Case 0 clears the highlights but keeps the current screen.
            0 -> viewModel.highlightListFlow.value = emptyList()

            1 -> {
                // Case 1 clears the highlights before it switches the screen.
                viewModel.highlightListFlow.value = emptyList()
                viewModel.currentSidebarScreenTypeFlow.value = RELATED_CONTENT
            }

            // Cases 2, 3, 5 and 6, and any unlisted classId, only switch back to RELATED_CONTENT.
            2 -> viewModel.currentSidebarScreenTypeFlow.value = RELATED_CONTENT

            3 -> viewModel.currentSidebarScreenTypeFlow.value = RELATED_CONTENT

            // Case 4 clears the print state that SidebarViewModelMenuHandler set.
            4 -> viewModel.printUiStateFlow.value = null

            5 -> viewModel.currentSidebarScreenTypeFlow.value = RELATED_CONTENT

            6 -> viewModel.currentSidebarScreenTypeFlow.value = RELATED_CONTENT

            7 -> {
                // Cases 7 and 8 make the same two writes in opposite order. A collector can see
                // the state between the two writes.
                viewModel.currentSidebarScreenTypeFlow.value = RELATED_CONTENT
                viewModel.refIdFlow.value = null
            }

            8 -> {
                viewModel.refIdFlow.value = null
                viewModel.currentSidebarScreenTypeFlow.value = RELATED_CONTENT
            }

            else -> viewModel.currentSidebarScreenTypeFlow.value = RELATED_CONTENT
        }
    }
}
