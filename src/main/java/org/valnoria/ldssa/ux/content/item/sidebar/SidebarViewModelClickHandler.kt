/*
 * Sends one sidebar click argument to a SidebarViewModel action, chosen by the fixed classId: play
 * a video, go back, open a related item by string, or open associated text.
 */
package org.valnoria.ldssa.ux.content.item.sidebar

import org.valnoria.ldssa.model.domain.content.RelatedContent

// Single-argument sidebar callbacks; classId selects which one this instance stands for.
class SidebarViewModelClickHandler(
    private val viewModel: SidebarViewModel,
    private val classId: Int
) : Function1<Any, Unit> {
    override fun invoke(argument: Any) {
        // Any classId other than 0, 1 or 2 takes the associated-text branch, so argument must be a
        // RelatedContent.AssociatedText.
        when (classId) {
            0 -> viewModel.playVideo(argument as RelatedContent.AssociatedVideo)

            1 -> {
                // Case 1 ignores argument and closes the whole sidebar instead of popping one
                // screen when closeOnBackFlow is true.
                if (viewModel.closeOnBackFlow.value as Boolean) {
                    viewModel.closeSidebarFlow.value = true
                } else {
                    viewModel.popBackStack(null, false)
                }
            }

            2 -> viewModel.onRelatedContentItemClick(argument as String)

            else -> viewModel.onAssociatedTextClick(argument as RelatedContent.AssociatedText)
        }
    }
}
