/*
 * Saves the annotation under the current locale and logs an UPDATE analytics event, but only when
 * an annotation with that id already exists.
 */
package org.valnoria.ldssa.ux.content.item.web

import org.valnoria.ldssa.analytics.AnalyticsAnnotationChangeType
import org.valnoria.ldssa.model.db.userdata.annotation.Annotation

internal suspend fun ContentItemWebViewModel.saveHighlightAndLogAnalytics(annotation: Annotation) {
    with(annotationRepository) {
        if (annotationDao().findAnnotationExists(annotation.id)) {
            saveAnnotation(locale, annotation)
            logAnalytics(annotation, AnalyticsAnnotationChangeType.UPDATE)
        }
    }
}
