/*
 * Runs a sidebar action on an annotation, casting its untyped arguments to an Activity and an
 * AnnotationId. A nonzero classId shows a delete confirmation dialog, and its positive button
 * deletes through the view model's annotationUiUtil and passes onAnnotationDeleted as the
 * callback. A zero classId opens the share dialog instead.
 */
package org.valnoria.ldssa.ux.content.item.sidebar

import android.app.Activity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.domain.inlinevalue.AnnotationId

internal class SidebarAnnotationUiState2(
    private val viewModel: SidebarViewModel,
    private val classId: Int,
) : Function2<Any, Any, Any> {

    override fun invoke(p1: Any, p2: Any): Any {
        // These casts throw ClassCastException if the caller passes arguments of other types.
        val activity = p1 as Activity
        val annotationId = p2 as AnnotationId
        if (this.classId != 0) {
            // Ask for confirmation before deleting the annotation
            val annotationUiUtil = this.viewModel.annotationUiUtil
            val onDeleted = { this.viewModel.onAnnotationDeleted() }
            MaterialAlertDialogBuilder(activity, 0)
                .setTitle(R.string.delete_annotation_title)
                .setMessage(R.string.delete_annotation_message)
                .setPositiveButton(R.string.delete) { _, _ -> annotationUiUtil.deleteAnnotation(annotationId, onDeleted) }
                .setNegativeButton(R.string.cancel, null)
                .show()
            return Unit
        }
        val shareUtil = this.viewModel.shareUtil
        shareUtil.showShareDialogForAnnotation(activity, annotationId)
        return Unit
    }
}
