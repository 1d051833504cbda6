/*
 * Reads a category's subitems as ContentDirectoryItem rows for a directory list. The query walks
 * from CategorySubitem to subitem to nav_item to nav_section, so only subitems that have a nav
 * item appear, and a subitem with several nav items yields one row for each. Rows are ordered by
 * subitem.position, and the category id is bound as a long to the single place. Each row is mapped
 * by column place, so the SELECT list and the getter indexes must stay in step.
 */
package org.valnoria.ldssa.shared.model.db.content.categorysubitem

import androidx.room.RoomDatabase
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.shared.model.db.content.navcollection.ContentDirectoryItem
import org.valnoria.ldssa.shared.model.db.util.queryList
import org.valnoria.ldssa.shared.model.db.util.textOrNull
import org.valnoria.ldssa.shared.model.domain.CategoryId
import org.valnoria.ldssa.shared.model.domain.NavSectionId
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.type.content.ContentDirectoryItemType
import org.valnoria.ldssa.shared.model.domain.type.content.ContentDirectorySubitemType

/**
 * The queries of the CategorySubitem table, which CategorySubitemDao_Impl runs against its
 * database. Its categoryId column holds the category's id.
 */
abstract class CategorySubitemDao(private val __db: RoomDatabase) {
    /** The nav items of the category's subitems, as directory items, in the order of the item. */
    suspend fun getCategorySubdirectoryItems(categoryId: CategoryId): List<ContentDirectoryItem> =
        __db.queryList(
            """
            SELECT nav_item.id, nav_section.id, nav_section.title, nav_section.position, nav_section.indent_level, nav_section.is_collation,
                   nav_item.position, nav_item.image_renditions, nav_item.imageAssetId, nav_item.title, nav_item.primary_title, nav_item.subtitle,
                   nav_item.number, nav_item.collation_title, nav_item.preview, nav_item.uri, nav_item.title_number, subitem.id, subitem.title, subitem.type
            FROM CategorySubitem
                     JOIN subitem ON subitem.id = CategorySubitem.subitemId
                     JOIN nav_item ON nav_item.subitem_id = subitem.id
                     JOIN nav_section ON nav_section.id = nav_item.nav_section_id
            WHERE CategorySubitem.categoryId = ?
            ORDER BY subitem.position
            """.trimIndent(),
            { it.bindLong(1, categoryId.value) },
        ) {
            // Every row is typed ITEM. Nullable columns go through textOrNull, and the collation
            // flag is true for any nonzero value. A blank imageAssetId becomes null. subitem.type
            // is uppercased and matched against the ContentDirectorySubitemType names, so a
            // lowercase stored value matches the entry with the same letters in capitals. A NULL
            // or unmatched type falls back to DEFAULT. nav_item.title feeds internalTitle and
            // title_number feeds superTitle.
            ContentDirectoryItem(
                id = it.getLong(0),
                type = ContentDirectoryItemType.ITEM,
                sectionId = NavSectionId(it.getLong(1)),
                sectionTitle = it.textOrNull(2),
                sectionPosition = it.getLong(3).toInt(),
                sectionIndentLevel = it.getLong(4).toInt(),
                sectionIsCollation = it.getLong(5) != 0L,
                position = it.getLong(6).toInt(),
                imageRenditions = it.textOrNull(7)?.let { renditions -> ImageRenditions(renditions) },
                imageAssetId = it.textOrNull(8)?.takeIf { id -> id.isNotBlank() }?.let { id -> ImageAssetId(id) },
                internalTitle = it.getText(9),
                internalPrimaryTitle = it.textOrNull(10),
                subtitle = it.textOrNull(11),
                number = it.textOrNull(12),
                collationTitle = it.textOrNull(13),
                preview = it.textOrNull(14),
                uri = it.getText(15),
                superTitle = it.textOrNull(16),
                subitemId = SubitemId(it.getText(17)),
                subitemTitle = it.getText(18),
                subitemType = it.textOrNull(19)?.uppercase()
                    ?.let { type -> ContentDirectorySubitemType.entries.firstOrNull { entry -> entry.name == type } }
                    ?: ContentDirectorySubitemType.DEFAULT,
            )
        }
}
