/*
 * Runs one of two annotation actions as a no-argument function. An actionId of 0 opens the note
 * dialog, and any other value starts the highlight display in a coroutine.
 */
package org.valnoria.ldssa.ui.widget

import androidx.core.os.bundleOf
import kotlinx.coroutines.launch
import org.valnoria.ldssa.ux.annotations.note.NoteDialog

class AnnotationViewAction(
    private val annotationView: AnnotationView,
    private val actionId: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (actionId) {
            0 -> {
                val fragmentManager = annotationView.getFragmentManager(annotationView.context)
                val annotationId = annotationView.annotation.id

                // A null fragment manager throws instead of quietly skipping the dialog. The
                // dialog cannot be cancelled and receives the annotation id as its argument.
                fragmentManager?.let {
                    NoteDialog().apply {
                        isCancelable = false
                        arguments = bundleOf("annotationId" to annotationId)
                    }.show(it, "NoteDialog")
                } ?: throw IllegalStateException("Could not show Note Dialog because fragmentManager was null")
            }
            else -> {
                // Every actionId other than 0, for example 1, lands here and launches on appScope
                // with mainDispatcher.
                annotationView.appScope.launch(annotationView.mainDispatcher) {
                    annotationView.showHighlightSuspend()
                }
            }
        }
    }
}
