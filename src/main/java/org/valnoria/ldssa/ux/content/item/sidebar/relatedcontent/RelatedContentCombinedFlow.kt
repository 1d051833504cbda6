/*
 * Turns seven upstream flows into one stream of related-content lists. Whenever any upstream
 * emits, the latest value from each of the seven is cast by its position. Those values, with the
 * fixed subitem, item, locale and theme, go to getAllRelatedContent. Positions 0 and 6 must be
 * lists, and positions 1 to 5 must be the annotations, footnotes, videos, images and publications
 * filter flags.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.relatedcontent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.content.sidebar.RelatedContent

internal class RelatedContentCombinedFlow(
    private val flows: Array<kotlinx.coroutines.flow.Flow<*>>,
    private val getSidebarRelatedContentUiStateUseCase: GetSidebarRelatedContentUiStateUseCase,
    private val subitemId: SubitemId,
    private val darkTheme: Boolean,
    private val itemId: ItemId,
    private val locale: LocaleIso3,
) : Flow<List<RelatedContent>> {
    override suspend fun collect(collector: FlowCollector<List<RelatedContent>>) {
        // combine emits nothing until every flow has emitted at least once, so one silent flow
        // leaves the result empty. Reordering the array breaks the positional casts with a
        // ClassCastException.
        combine(*flows) { values ->
            val annotations = values[0] as List<*>
            val annotationsEnabled = values[1] as Boolean
            val footnotesEnabled = values[2] as Boolean
            val videosEnabled = values[3] as Boolean
            val imagesEnabled = values[4] as Boolean
            val publicationsEnabled = values[5] as Boolean
            val tagAnnotations = values[6] as List<*>

            getSidebarRelatedContentUiStateUseCase.getAllRelatedContent(
                annotations = annotations,
                annotationsEnabled = annotationsEnabled,
                footnotesEnabled = footnotesEnabled,
                videosEnabled = videosEnabled,
                imagesEnabled = imagesEnabled,
                publicationsEnabled = publicationsEnabled,
                tagAnnotations = tagAnnotations,
                subitemId = subitemId,
                darkTheme = darkTheme,
                itemId = itemId,
                locale = locale,
            )
        }.collect(collector)
    }
}
