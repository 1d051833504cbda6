/*
 * Suspending function that returns the Boolean from the annotation DAO's
 * findAnnotationExists_Fw18aAU for annotationId, reached through the model's annotationRepository;
 * the scope argument is unused.
 */
package org.valnoria.ldssa.ux.content.item.web

import kotlinx.coroutines.CoroutineScope

/**
 * Checks whether the annotation with [annotationId] has been saved.
 */
class ContentItemWebViewModelAnnotationSaved(private val annotationId: String, private val model: ContentItemWebViewModel) :
    suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        return model.annotationRepository.annotationDao().findAnnotationExists_Fw18aAU(annotationId)
    }
}
