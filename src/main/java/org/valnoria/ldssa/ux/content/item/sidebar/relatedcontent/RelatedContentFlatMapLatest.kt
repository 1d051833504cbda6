/*
 * Emits the sorted related-content list for a subitem, choosing its source by whether any
 * highlights are selected. With selections, only the tag-annotation table is watched, and each
 * change recomputes content for those selections. Without selections, the document's annotations
 * with highlights, five filter preferences and the tag annotations are combined through
 * RelatedContentCombinedFlow. Both branches sort by RelatedContentStartIndexComparator, and
 * mapLatest cancels any computation still running when a newer upstream value arrives.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.relatedcontent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.content.sidebar.RelatedContent

internal suspend fun FlowCollector<List<RelatedContent>>.emitRelatedContentFlatMapLatest(
    getSidebarRelatedContentUiStateUseCase: GetSidebarRelatedContentUiStateUseCase,
    relatedContentHighlightsList: List<*>,
    locale: LocaleIso3,
    itemId: ItemId,
    darkTheme: Boolean,
    subitemId: SubitemId,
) {
    val annotationRepository = getSidebarRelatedContentUiStateUseCase.annotationRepository
    // The selection list is captured once, so a changed selection needs a new call of this
    // function.
    val relatedContent: Flow<List<RelatedContent>> = if (relatedContentHighlightsList.isNotEmpty()) {
        // Highlights are selected: only related content for those selections, refreshed on tag changes
        annotationRepository.userDataDatabase.tagAnnotationDao().findAllFlow()
            .mapLatest { tagAnnotations ->
                getSidebarRelatedContentUiStateUseCase.getRelatedContentMultiAnnotationSelections(
                    relatedContentHighlightsList = relatedContentHighlightsList,
                    darkTheme = darkTheme,
                    itemId = itemId,
                    subitemId = subitemId,
                    locale = locale,
                    tagAnnotations = tagAnnotations,
                )
            }
            .mapLatest { relatedContentList -> relatedContentList.sortedWith(RelatedContentStartIndexComparator) }
    } else {
        val userDataDatabase = annotationRepository.userDataDatabase
        // The subitem's value serves as the document id for the annotation query.
        val annotationsFlow = userDataDatabase.annotationDao().findAllWithHighlightsByDocIdFlow(subitemId.value)
        val devicePreferenceDataSource = getSidebarRelatedContentUiStateUseCase.settingsRepository.devicePreferenceDataSource
        // This order must match the index casts in RelatedContentCombinedFlow: annotations first,
        // then the five filter flags, then tag annotations.
        val flows = arrayOf<Flow<*>>(
            annotationsFlow,
            devicePreferenceDataSource.relatedContentAnnotationsFilterEnabledPref.flow,
            devicePreferenceDataSource.relatedContentFootnotesFilterEnabledPref.flow,
            devicePreferenceDataSource.relatedContentVideosFilterEnabledPref.flow,
            devicePreferenceDataSource.relatedContentImagesFilterEnabledPref.flow,
            devicePreferenceDataSource.relatedContentPublicationsFilterEnabledPref.flow,
            userDataDatabase.tagAnnotationDao().findAllFlow(),
        )
        RelatedContentCombinedFlow(
            flows,
            getSidebarRelatedContentUiStateUseCase,
            subitemId,
            darkTheme,
            itemId,
            locale,
        )
            .mapLatest { relatedContentList -> relatedContentList.sortedWith(RelatedContentStartIndexComparator) }
    }
    // emitAll suspends until the chosen flow completes or collection is cancelled.
    emitAll(relatedContent)
}
