/*
 * Writes a given annotation back through the repository under the model's locale, passing true as
 * the third argument, and then logs an analytics event.
 */
package org.valnoria.ldssa.ux.content.item.web

import org.valnoria.ldssa.shared.model.db.userdata.annotation.Annotation
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsAnnotationChangeType
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsAnnotationType

internal class ContentViewerViewModelRestoreAnnotation(
    val model: ContentViewerViewModel,
    private val id: AnnotationId,
    private val annotation: Annotation,
) {
    suspend operator fun invoke() {
        val annotationRepository = model.annotationRepository
        // The save runs only when this id already exists in the repository; otherwise the method
        // returns without saving or logging.
        if (annotationRepository.annotationExists(id).not()) return

        val locale = model.locale
        annotationRepository.saveAnnotation(locale, annotation, true)

        val changeType = AnalyticsAnnotationChangeType.DELETE
        val analyticsType = AnalyticsAnnotationType.MARK
        val annotationLocale = annotation.locale
        val docId = annotation.docId

        // Logging uses the annotation's own locale rather than the model's locale used for saving,
        // and is skipped when that locale or docId is null.
        if (annotationLocale != null && docId != null) {
            model.analyticsUtil.logContentAnnotatedSubItem(annotationLocale, docId, analyticsType, changeType)
        }
    }
}
