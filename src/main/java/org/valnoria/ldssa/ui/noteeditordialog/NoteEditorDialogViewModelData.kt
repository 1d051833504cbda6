/*
 * Carries the note's annotation and target folder into the note editor dialog's view model.
 */
package org.valnoria.ldssa.ui.noteeditordialog

import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.FolderId

data class NoteEditorDialogViewModelData(
    val annotationId: AnnotationId?,
    val folderId: FolderId?
)
