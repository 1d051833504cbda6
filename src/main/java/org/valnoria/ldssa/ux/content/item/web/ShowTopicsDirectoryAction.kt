/*
 * Opens the topic directory for a tapped topic chip. It logs the tap, picks the collection and
 * category from the current item's URI, and sends one ShowTopicDirectory event on the model's
 * channel. If no collection id can be found, nothing is sent.
 */
package org.valnoria.ldssa.ux.content.item.web

import org.valnoria.ldssa.analytics.Analytic
import org.valnoria.ldssa.model.db.content.topic.Topic
import org.valnoria.ldssa.model.db.types.ItemCategoryType

internal open class ShowTopicsDirectoryAction(
    private val topic: Topic,
    private val model: ContentItemWebViewModel
) {
    suspend fun run() {
        // run here is inline, so each return inside this block leaves the whole method and skips
        // sending the event.
        val navigationParams = run {
            val name = topic.name
            val itemId = model.itemId
            val locale = model.locale
            val catalogRepository = model.catalogRepository

            // The analytic is logged before the collection lookup, so a tap is recorded even when
            // no event follows; subitemUri!! throws if the model has no subitem URI.
            model.analyticsUtil.logAnalytic(
                Analytic.Content.TopicChipTapped,
                hashMapOf(
                    "Topic Name" to topic.name,
                    "Origin Content URI" to model.subitemUri!!
                )
            )

            val collectionId: Long
            val itemCategoryType: ItemCategoryType

            // Items under /general-conference first try the library collection for that URI and
            // fall back to the item's default collection. Every other item uses only the default
            // collection and is tagged as music.
            if (model.itemUri.startsWith("/general-conference")) {
                collectionId = catalogRepository.getLibraryCollectionIdByUri(locale, "/general-conference")?.value
                    ?: catalogRepository.getDefaultCollectionIdByItemId(locale, itemId)?.value
                    ?: return
                itemCategoryType = ItemCategoryType.GENERAL_CONFERENCE
            } else {
                collectionId = catalogRepository.getDefaultCollectionIdByItemId(locale, itemId)?.value ?: return
                itemCategoryType = ItemCategoryType.MUSIC
            }

            // Reads the model's locale and item id again; these are the same values held in the
            // locals above.
            ContentItemWebViewModel.Event.ShowTopicDirectory(
                locale = model.locale,
                itemId = model.itemId,
                topicName = name,
                topicNameId = topic.topicNameId,
                collectionId = collectionId,
                itemCategoryType = itemCategoryType
            )
        }

        model._eventChannel.sendAsync(navigationParams)
    }
}
