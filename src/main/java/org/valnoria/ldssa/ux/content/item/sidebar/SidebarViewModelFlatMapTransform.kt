/*
 * Turns sidebar selections held by SidebarViewModel into data flows, one for the chosen annotation
 * and one for its related content items. Each function takes a nullable key and, when it is null,
 * returns a flow that emits a single null, so a combining caller still receives a value. A
 * non-null key reads through the model's annotation or content repository, keyed by the model's
 * item id for the database lookup.
 */
package org.valnoria.ldssa.ux.content.item.sidebar

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.ldssa.model.db.content.ContentDatabase
import org.valnoria.ldssa.model.db.content.relatedcontentitem.RelatedContentItem

internal class SidebarViewModelFlatMapTransform(private val model: SidebarViewModel) {

    /**
     * The repository flow is reduced to its annotation, then passed through annotationFlowMapper;
     * mapLatest cancels any unfinished mapping when a newer annotation arrives.
     */
    fun annotationFlow(subitemIdAnnotationId: SidebarViewModel.SubitemIdAnnotationId?): Flow<SidebarViewModel.SidebarAnnotationItem?> {
        if (subitemIdAnnotationId == null) return flowOf(null)
        return model.annotationRepository.getFullAnnotationForRelatedContentFlow(     // Fetch the annotation from the repository
            annotationId = subitemIdAnnotationId.annotationId,
            subitemId = subitemIdAnnotationId.subitemId                               // Set the related content's subitemId
        )
            .map { fullAnnotation -> fullAnnotation?.annotation }
            .mapLatest(annotationFlowMapper(model))
    }

    fun relatedContentItems(subitemData: SidebarViewModel.RelatedContentItemObservableData?): Flow<List<RelatedContentItem>?> {
        if (subitemData == null) return flowOf(null)
        val database: ContentDatabase? = model.contentRepository.contentDatabaseRepository.getDatabase(model.itemId)
        // No database for this item: nothing is emitted
        val relatedContentItemDao = database?.relatedContentItemDao() ?: return emptyFlow()
        // The result is a live query over subitemId and refId together, unlike the
        // missing-database case above, which completes without ever emitting.
        return relatedContentItemDao.findAllBySubitemIdAndRefIdFlow(subitemData.subitemId, subitemData.refId)
    }
}
