/*
 * Turns a tap on one or more margin indicators into a single event on the view model's event
 * channel. Each touched id is sorted by its type string. Associated videos, texts and images get
 * their titles from the item's content database. Every other id is treated as an annotation and
 * matched against the model's loaded annotation properties. The sizes of the two resulting lists
 * then choose between a sidebar event for a lone match and a combined event.
 */
package org.valnoria.ldssa.ux.content.item.web

import org.valnoria.ldssa.model.db.types.MarginIndicatorDisplayType
import org.valnoria.ldssa.model.domain.inlinevalue.AnnotationId
import org.valnoria.ldssa.model.webview.content.dto.HighlightInfoDto
import org.valnoria.ldssa.model.webview.content.dto.WebTouchDto

internal open class SelectMarginIndicatorAction(
    private val webTouchDto : WebTouchDto,
    private val model: ContentItemWebViewModel
) {
    /**
     * Suspends while titles are looked up and the event is queued; each call builds fresh lists,
     * so repeated calls share no results.
     */
    suspend fun run() {
        val locale = model.locale
        val itemId = model.itemId
        val subitemId = model.subitemId
        val channel = model._eventChannel
        val contentRepository = model.contentRepository

        val associatedItems = mutableListOf<HighlightInfoDto>()
        val annotationIds = mutableListOf<AnnotationId>()

        webTouchDto.ids.forEach { webTouchIdDto ->
            val type = webTouchIdDto.type
            val id = webTouchIdDto.id
            // The type string is compared to each enum constant's toString, so only the three
            // associated kinds are recognised; any other string, including other display type
            // names, falls into the annotation branch.
            when (type) {
                MarginIndicatorDisplayType.ASSOCIATED_VIDEO.toString() -> {
                    // A missing database, DAO or row gives an empty title instead of dropping the
                    // item, so the indicator still appears in the results.
                    val associatedVideoTitle = contentRepository.contentDatabase(itemId)?.associatedVideoDao()?.findTitleById(id) ?: ""
                    // valueOf gets the same string that just matched, so it resolves back to this
                    // branch's constant.
                    associatedItems.add(HighlightInfoDto(associatedId = webTouchIdDto.id, title = associatedVideoTitle, displayType = MarginIndicatorDisplayType.valueOf(webTouchIdDto.type)))
                }

                MarginIndicatorDisplayType.ASSOCIATED_TEXT.toString() -> {
                    val associatedTextTitle = contentRepository.contentDatabase(itemId)?.associatedTextDao()?.findTextById(id) ?: ""
                    associatedItems.add(HighlightInfoDto(associatedId = webTouchIdDto.id, title = associatedTextTitle, displayType = MarginIndicatorDisplayType.valueOf(webTouchIdDto.type)))
                }

                MarginIndicatorDisplayType.ASSOCIATED_IMAGE.toString() -> {
                    val associatedImageTitle = contentRepository.contentDatabase(itemId)?.associatedImageDao()?.findTitleById(id) ?: ""
                    associatedItems.add(HighlightInfoDto(associatedId = webTouchIdDto.id, title = associatedImageTitle, displayType = MarginIndicatorDisplayType.valueOf(webTouchIdDto.type)))
                }

                else -> {
                    // It is an annotation
                    annotationIds.add(AnnotationId(id))
                }
            }
        }

        if (associatedItems.size > 1) {
            // Sort the items by title
            associatedItems.sortBy { it.title }
        }

        val highlightFilter = ContentItemWebViewModel.HIGHLIGHT_DEFAULT_COLOR

        val annotationPropertiesList =
            if (annotationIds.isEmpty()) {
                listOf()
            } else {
                // Keeps each loaded annotation once per matching touched id, and drops ids with no
                // loaded properties. An id listed twice yields the same properties twice: ids [A,
                // A] give a list of size 2, which routes to the combined event.
                model
                    .annotationPropertiesMap
                    .values
                    .mapNotNull { annotationProperties ->
                        annotationIds.filter { annotationId -> annotationId.value == annotationProperties.annotationId }.map { annotationProperties }
                    }.flatten()
            }

        when {
            // One associated item and no annotation opens that item directly in the sidebar; only
            // the image event is sent without the locale.
            associatedItems.size == 1 && annotationPropertiesList.isEmpty() -> {
                val associatedItem = associatedItems.first()

                when (associatedItem.displayType) {
                    MarginIndicatorDisplayType.ASSOCIATED_VIDEO -> channel.sendAsync(ContentItemWebViewModel.Event.ShowAssociatedVideoInSidebar(locale, itemId, subitemId, associatedItem.associatedId))
                    MarginIndicatorDisplayType.ASSOCIATED_IMAGE -> channel.sendAsync(ContentItemWebViewModel.Event.ShowAssociatedImageInSidebar(itemId, subitemId, associatedItem.associatedId))
                    MarginIndicatorDisplayType.ASSOCIATED_TEXT -> channel.sendAsync(ContentItemWebViewModel.Event.ShowAssociatedTextInSidebar(locale, itemId, subitemId, associatedItem.associatedId))
                    else -> {}
                }
            }

            // A lone annotation is opened by the id from its matched properties, not by the raw
            // touched id.
            annotationPropertiesList.size == 1 && associatedItems.isEmpty() -> {
                val annotationId = annotationPropertiesList.first().annotationId
                channel.sendAsync(ContentItemWebViewModel.Event.ShowAnnotationInSidebar(annotationId, subitemId))
            }

            else -> {
                // Covers every other mix: several items of either kind, both kinds together, and
                // the case where nothing matched, which sends two empty lists.
                val annotationDtoList = model.createDtoAnnotationListFromAnnotationProperties(annotationPropertiesList)
                channel.sendAsync(ContentItemWebViewModel.Event.OnMultipleMarginIndicatorsClicked(annotationDtoList, associatedItems))
            }
        }
    }
}
