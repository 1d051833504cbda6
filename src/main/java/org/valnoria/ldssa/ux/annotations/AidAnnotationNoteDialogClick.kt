/*
 * Opens a note dialog for one annotation. It builds a NoteDialog that cannot be cancelled, passes
 * the annotation id under the key annotationId, and shows the dialog on the given fragment manager
 * with the tag NoteDialog.
 */
package org.valnoria.ldssa.ux.annotations

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import org.valnoria.ldssa.util.AidAnnotation
import org.valnoria.ldssa.ux.annotations.note.NoteDialog

class AidAnnotationNoteDialogClick(
    private val manager: FragmentManager?,
    private val annotation: AidAnnotation,
    // 0 fails with a message when there is no fragment manager
    private val variant: Int,
) : () -> Unit {
    override fun invoke() {
        when (variant) {
            0 -> {
                val noteId = annotation.annotation.id
                if (manager == null) {
                    throw IllegalStateException("Could not show Note Dialog because fragmentManager was null")
                }
                val dialog = NoteDialog()
                dialog.isCancelable = false
                dialog.arguments = bundleOf("annotationId" to noteId)
                dialog.show(manager, "NoteDialog")
            }

            else -> {
                val noteId = annotation.annotation.id
                val dialog = NoteDialog()
                dialog.isCancelable = false
                dialog.arguments = bundleOf("annotationId" to noteId)
                // This variant does not check the manager first, so a null manager makes the !!
                // throw a NullPointerException rather than the IllegalStateException with a
                // message from the branch above.
                dialog.show(manager!!, "NoteDialog")
            }
        }
    }
}
