/*
 * Launches a NoteViewModel coroutine that picks folders for classId 0, tags for 1, or links for
 * any other value. Each branch reads getTitleAndContentData from the editor before calling launch
 * and hands the result to the coroutine. The job runs in viewModelScope, so it is cancelled when
 * the view model is cleared, not when the screen goes away.
 */
package org.valnoria.ldssa.ux.annotations.note

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.valnoria.documentedit.widget.DocumentEditor

class NoteScreenKtExternalSyntheticLambda3(
    private val model: NoteViewModel,
    private val editor: DocumentEditor,
    private val classId: Int
) : Function0<Unit> {
    override fun invoke() {
        when (classId) {
            0 -> {
                val titleAndContentData = editor.getTitleAndContentData()
                model.viewModelScope.launch(block = `NoteViewModel$onSelectFoldersClick$1`(model, titleAndContentData, null))
            }
            1 -> {
                val titleAndContentData = editor.getTitleAndContentData()
                model.viewModelScope.launch(block = `NoteViewModel$onSelectTagsClick$1`(model, titleAndContentData, null))
            }
            else -> {
                val titleAndContentData = editor.getTitleAndContentData()
                model.viewModelScope.launch(block = `NoteViewModel$onSelectLinksClick$1`(model, titleAndContentData, null))
            }
        }
    }
}
