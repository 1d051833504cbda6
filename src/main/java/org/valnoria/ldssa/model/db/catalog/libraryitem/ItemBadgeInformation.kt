/*
 * Pairs an item with its collection id, collection URI and archived flag.
 */
package org.valnoria.ldssa.model.db.catalog.libraryitem

import org.valnoria.ldssa.model.db.userdata.languagenotifications.LanguageNotificationUri
import org.valnoria.ldssa.model.domain.inlinevalue.CollectionId
import org.valnoria.ldssa.model.domain.inlinevalue.ItemId

data class ItemBadgeInformation(
    val itemId: ItemId,
    val collectionId: CollectionId,
    val collectionUri: String,
    val itemIsArchived: Boolean,
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it; it stays OTHER until assigned.
     */
    var languageNotificationUriType: LanguageNotificationUri = LanguageNotificationUri.OTHER
}
