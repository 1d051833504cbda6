/*
 * Gathers the annotations shown as related content for a subitem. The method populates each
 * supplied annotation through the annotation repository and keeps those that then have a note,
 * tags or links. It then appends the inverse-link annotations the repository creates for the
 * subitem id.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.relatedcontent

import javax.inject.Inject
import org.valnoria.ldssa.model.db.userdata.annotation.Annotation
import org.valnoria.ldssa.model.repository.AnnotationRepository
import org.valnoria.ldssa.model.repository.CatalogRepository
import org.valnoria.ldssa.model.repository.ContentRepository
import org.valnoria.ldssa.util.AnnotatedStringUtil
import org.valnoria.ldssa.util.UriUtil

class GetRelatedContentUseCase @Inject constructor(
    val annotationRepository: AnnotationRepository,
    val contentRepository: ContentRepository,
    val annotatedStringUtil: AnnotatedStringUtil,
    val uriUtil: UriUtil,
    val catalogRepository: CatalogRepository,
) {
    internal suspend fun getRelatedAnnotationsFullActiveBySubitemId(subitemId: String, defaultAnnotations: List<Annotation>): ArrayList<Annotation> {
        val annotations = arrayListOf<Annotation>()

        // Load the FullAnnotations
        for (annotation in defaultAnnotations) {
            // The check below reads note, tags and links from this same object after this call, so
            // the call comes first; passing false is the repository's choice of mode.
            annotationRepository.populateFullAnnotationData(annotation, false)
            // Only add to list if it has either a note, tags, or links
            if (annotation.note != null || annotation.tags.isNotEmpty() || annotation.links.isNotEmpty()) {
                annotations.add(annotation)
            }
        }
        val linkedAnnotations = annotationRepository.createInverseLinkAnnotationsForSubitemId(subitemId)
        // Linked annotations follow the kept ones without filtering or duplicate checks, so the
        // supplied order comes first.
        annotations.addAll(linkedAnnotations)
        return annotations
    }
}
