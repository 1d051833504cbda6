/*
 * Creates a DocumentViewer for the given context and sets its single-click listener to show the
 * NoteDialog for the held annotation, returning the viewer typed as DocumentEditorWebView.
 */
package org.valnoria.ldssa.ux.annotations

import android.content.Context
import androidx.fragment.app.FragmentManager
import org.valnoria.documentedit.widget.DocumentEditorWebView
import org.valnoria.documentedit.widget.DocumentViewer
import org.valnoria.ldssa.util.AidAnnotation

class AidAnnotationViewerFactory(
    private val manager: FragmentManager?,
    private val annotation: AidAnnotation,
    // 0 makes the click require a fragment manager, any other value does not check it
    private val variant: Int,
) : (Context) -> DocumentEditorWebView {
    override fun invoke(context: Context): DocumentEditorWebView = DocumentViewer(context).apply {
        when (variant) {
            // The click object gets variant 0 or 1 to match, and that variant decides whether a
            // null manager fails with a message or with a null dereference.
            0 -> setSingleClickListener(
                AidAnnotationNoteDialogClick(
                    manager,
                    annotation,
                    0
                )
            )

            else -> setSingleClickListener(
                AidAnnotationNoteDialogClick(
                    manager,
                    annotation,
                    1
                )
            )
        }
    }
}
