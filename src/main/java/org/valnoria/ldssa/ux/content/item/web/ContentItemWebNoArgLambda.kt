/*
 * Maps a classId to one action on the view model. The actions are clearing find-on-page matches, a
 * highlight action, adding to a folder, or copying the selected text; any classId outside 0 to 11
 * runs the highlight remove action.
 */
package org.valnoria.ldssa.ux.content.item.web

import org.valnoria.ldssa.R
import org.valnoria.mobile.ext.toastLong

class ContentItemWebNoArgLambda(
    private val model: ContentItemWebViewModel,
    private val classId: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (classId) {
            0 -> {
                model._eventChannel.sendAsync(ContentItemWebViewModel.Event.ClearFindOnPageMatches)
            }
            1 -> {
                model._eventChannel.sendAsync(ContentItemWebViewModel.Event.ClearFindOnPageMatches)
            }
            2 -> model.onHighlightNoteClick()
            3 -> model.onHighlightSearchClick()
            4 -> model.onHighlightDefineClick()
            5 -> model.onHighlightRemoveClick()
            6 -> model.onHighlightTagClick()
            7 -> model.onAddToFolderClick()
            8 -> model.onHighlightLinkClick()
            // Acts only when a selection exists; with none, nothing is copied, select mode is not
            // ended and no toast appears.
            9 -> with(model.application) {
                val selectedAnnotationData = model.selectedAnnotationDataFlow.value
                if (selectedAnnotationData != null) {
                    val text = selectedAnnotationData.selectedText
                    copyTextToClipboard(this, text)
                    model.endSelectMode()
                    // The toast shows the copied label, a colon, a blank line, then the copied
                    // text itself.
                    toastLong(getString(R.string.copied_to_clipboard) + ": \n\n" + text)
                }
            }
            10 -> model.onHighlightShareClick()
            11 -> model.onHighlightDefineClick()
            else -> model.onHighlightRemoveClick()
        }
    }
}
