/*
 * Holds one item-and-collection row read for library badges, plus a language notification type
 * that is set after construction.
 */
package org.valnoria.ldssa.shared.model.db.catalog.libraryitem

import org.valnoria.ldssa.shared.model.db.userdata.languagenotifications.LanguageNotificationUri
import org.valnoria.ldssa.shared.model.domain.CollectionId
import org.valnoria.ldssa.shared.model.domain.ItemId

data class ItemBadgeInformation(
    val itemId: ItemId,
    val collectionId: CollectionId,
    val collectionUri: String,
    val itemIsArchived: Boolean,
) {
    /**
     * Declared outside the constructor, so the data class's equals, hashCode and copy ignore it;
     * it stays OTHER until assigned.
     */
    var languageNotificationUriType: LanguageNotificationUri = LanguageNotificationUri.OTHER
}
