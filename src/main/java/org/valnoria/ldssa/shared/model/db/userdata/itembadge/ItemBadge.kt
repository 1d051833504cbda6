/*
 * Records a badge for one item in a collection, tied to a language notification URI type, a locale
 * and a creation instant, with an archived flag that callers may leave out.
 */
package org.valnoria.ldssa.shared.model.db.userdata.itembadge

import kotlin.time.Instant
import org.valnoria.ldssa.shared.model.db.userdata.languagenotifications.LanguageNotificationUri
import org.valnoria.ldssa.shared.model.domain.CollectionId
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3

data class ItemBadge(
    val itemId: ItemId,
    val collectionId: CollectionId,
    val collectionUri: String,
    val languageNotificationUriType: LanguageNotificationUri,
    val locale: LocaleIso3,
    val created: Instant,
    val itemIsArchived: Boolean = false,
)
