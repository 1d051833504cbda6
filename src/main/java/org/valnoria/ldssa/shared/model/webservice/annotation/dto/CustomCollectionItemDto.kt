/*
 * Describes one entry in a custom collection for kotlinx serialization. It ties the entry to its
 * collection and a book, with a sort position, locale and title.
 */
package org.valnoria.ldssa.shared.model.webservice.annotation.dto

import kotlinx.serialization.Serializable
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valnoria.ldssa.shared.model.domain.CustomCollectionId
import org.valnoria.ldssa.shared.model.domain.CustomCollectionItemId
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3

/**
 * Only the two image fields have defaults, so decoded input may omit them and they become null.
 */
@Serializable
data class CustomCollectionItemDto(
    val id: CustomCollectionItemId,
    val customCollectionId: CustomCollectionId,
    val bookId: ItemId,
    val sort: Int,
    val locale: LocaleIso3,
    val title: String,
    val imageRenditions: String? = null,
    val imageAssetId: ImageAssetId? = null,
)
