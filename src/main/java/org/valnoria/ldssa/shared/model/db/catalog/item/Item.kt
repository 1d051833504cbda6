package org.valnoria.ldssa.shared.model.db.catalog.item

import kotlinx.datetime.LocalDateTime

import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.shared.model.db.types.ContentType
import org.valnoria.ldssa.shared.model.domain.ItemCategoryId
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.ItemSourceId
import org.valnoria.ldssa.shared.model.domain.LanguageId
import org.valnoria.ldssa.shared.model.domain.SearchCategoryId

/**
 * Represents a complete content item.
 */
data class Item(
    val id: ItemId,

    val externalId: String,

    val languageId: LanguageId,

    val sourceId: ItemSourceId,

    val uri: String,

    val title: String,

    val imageRenditions: ImageRenditions?,

    val imageAssetId: ImageAssetId?,

    val itemCategoryId: ItemCategoryId,

    val version: Int,

    val obsolete: Boolean,

    val type: ContentType,

    val created: LocalDateTime?,

    val lastModified: LocalDateTime?,

    val searchPrimaryCategoryId: SearchCategoryId,

    val searchSubCategoryId: SearchCategoryId?,

    val aiChatbotEnabled: Boolean,
)
