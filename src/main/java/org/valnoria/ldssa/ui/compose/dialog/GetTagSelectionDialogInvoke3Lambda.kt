/*
 * Applies one tag change to an annotation through the repository cast from util.application. A
 * classId of 0 or 1 removes tagId from annotationId, and any other value calls addToTag with the
 * same ids.
 */
package org.valnoria.ldssa.ui.compose.dialog

import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.TagId
import org.valnoria.ldssa.shared.model.repository.AnnotationRepository
import org.valnoria.ldssa.util.PdfUtil

class GetTagSelectionDialogInvoke3Lambda(
    private val util: PdfUtil,
    private val annotationId: AnnotationId,
    private val tagId: TagId,
    private val classId: Int,
) {

    suspend operator fun invoke() {
        // The cast throws ClassCastException if util.application is not an AnnotationRepository,
        // before any branch runs.
        val applicationContext = util.application as AnnotationRepository
        when (classId) {
            0 -> applicationContext.removeTagFromAnnotation(annotationId, tagId)

            1 -> applicationContext.removeTagFromAnnotation(annotationId, tagId)

            else -> applicationContext.addToTag(annotationId, tagId)
        }
    }
}
