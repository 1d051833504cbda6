/*
 * Defines the Room entity stored in the item table, one row per catalog item keyed by its ItemId.
 * Fields without ColumnInfo map to columns of the same name, and the others map to the snake_case
 * names given. Nullable fields, such as the image data, the dates and the sub search category, may
 * be NULL in the table, and all other columns are required.
 */
package org.valnoria.ldssa.model.db.catalog.item

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.LocalDate
import org.valnoria.ldssa.model.db.types.ContentType
import org.valnoria.ldssa.model.domain.inlinevalue.ItemCategoryId
import org.valnoria.ldssa.model.domain.inlinevalue.ItemId
import org.valnoria.ldssa.model.domain.inlinevalue.ItemSourceId
import org.valnoria.ldssa.model.domain.inlinevalue.LanguageId
import org.valnoria.ldssa.model.domain.inlinevalue.SearchCategoryId
import org.valnoria.mobile.data.ImageAssetId
import org.valnoria.mobile.image.ImageRenditions

@Entity(
  tableName = "item",
)
/**
 * As a data class, equals, hashCode and copy cover all seventeen fields, including version and
 * obsolete.
 */
data class Item(
  @PrimaryKey
  val id: ItemId,
  @ColumnInfo(name = "external_id")
  val externalId: String,
  @ColumnInfo(name = "language_id")
  val languageId: LanguageId,
  @ColumnInfo(name = "source_id")
  val sourceId: ItemSourceId,
  val uri: String,
  val title: String,
  @ColumnInfo(name = "image_renditions")
  val imageRenditions: ImageRenditions?,
  @ColumnInfo(name = "image_asset_id")
  val imageAssetId: ImageAssetId?,
  @ColumnInfo(name = "item_category_id")
  val itemCategoryId: ItemCategoryId,
  val version: Int,
  val obsolete: Boolean,
  val type: ContentType,
  val created: LocalDate?,
  @ColumnInfo(name = "last_modified")
  val lastModified: LocalDate?,
  @ColumnInfo(name = "search_primary_category_id")
  val searchPrimaryCategoryId: SearchCategoryId,
  @ColumnInfo(name = "search_sub_category_id")
  val searchSubCategoryId: SearchCategoryId?,
  @ColumnInfo(name = "ai_chatbot_enabled")
  val aiChatbotEnabled: Boolean,
)
