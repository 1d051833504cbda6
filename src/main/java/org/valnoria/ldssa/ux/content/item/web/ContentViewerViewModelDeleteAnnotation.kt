/*
 * Removes one annotation through the model's repository and then logs an analytics event. Nothing
 * happens if the annotation is null, has no id, or is no longer stored.
 */
package org.valnoria.ldssa.ux.content.item.web

import org.valnoria.ldssa.shared.model.db.userdata.annotation.Annotation
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsAnnotationChangeType
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsAnnotationType

internal class ContentViewerViewModelDeleteAnnotation(
    val model: ContentViewerViewModel,
    private val annotation: Annotation?,
) {
    suspend operator fun invoke() {
        val annotationRepository = model.annotationRepository
        val annotationId = annotation?.id ?: return
        if (annotationRepository.annotationExists(annotationId).not()) return

        val selectedAnnotationItem = model.selectedAnnotationDataFlow.value
        // The selection is cleared before the delete so that it never points at an annotation that
        // is already gone.
        if (selectedAnnotationItem?.annotation?.id == annotationId) model.setSelectedAnnotationData(null)

        annotationRepository.deleteAnnotation(annotationId)

        val changeType = AnalyticsAnnotationChangeType.DELETE
        val analyticsType = AnalyticsAnnotationType.MARK
        val locale = annotation?.locale
        val docId = annotation?.docId

        // If either locale or docId is null, no event is logged, but the deletion still stands.
        if (locale != null && docId != null) {
            model.analyticsUtil.logContentAnnotatedSubItem(locale, docId, analyticsType, changeType)
        }
    }
}
