/*
 * Holds one item badge as an immutable value, tying an item and its collection URI to a language
 * notification URI type, a locale and a creation time.
 */
package org.valnoria.ldssa.model.db.userdata.itembadge

import java.time.OffsetDateTime
import org.valnoria.ldssa.model.db.userdata.languagenotifications.LanguageNotificationUri
import org.valnoria.ldssa.model.domain.inlinevalue.CollectionId
import org.valnoria.ldssa.model.domain.inlinevalue.ItemId
import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3

/**
 * itemIsArchived is the only field with a default, so callers that omit it get false.
 */
data class ItemBadge(
    val itemId: ItemId,
    val collectionId: CollectionId,
    val collectionUri: String,
    val languageNotificationUriType: LanguageNotificationUri,
    val locale: LocaleIso3,
    val created: OffsetDateTime,
    val itemIsArchived: Boolean = false,
)
