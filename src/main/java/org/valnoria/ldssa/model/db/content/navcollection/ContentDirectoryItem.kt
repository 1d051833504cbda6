/*
 * Holds one flattened row for a content directory entry. The entry's own type, position, titles,
 * image, uri and optional subitem sit beside copies of its section's id, position, title, indent
 * level and collation flag, so a single value carries both the entry and the grouping it is listed
 * under.
 */
package org.valnoria.ldssa.model.db.content.navcollection

import org.valnoria.ldssa.model.domain.inlinevalue.NavSectionId
import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId
import org.valnoria.ldssa.model.domain.type.content.ContentDirectoryItemType
import org.valnoria.ldssa.model.domain.type.content.ContentDirectorySubitemType
import org.valnoria.mobile.data.ImageAssetId
import org.valnoria.mobile.image.ImageRenditions

data class ContentDirectoryItem(
    val id: Long,
    val type: ContentDirectoryItemType,
    val sectionId: NavSectionId,
    val sectionPosition: Int,
    val sectionTitle: String?,
    val sectionIndentLevel: Int,
    val sectionIsCollation: Boolean,
    val position: Int,
    val imageRenditions: ImageRenditions?,
    val imageAssetId: ImageAssetId?,
    val internalTitle: String,
    val internalPrimaryTitle: String?,
    val subtitle: String?,
    val number: String?,
    val collationTitle: String?,
    val preview: String?,
    val uri: String,
    val superTitle: String?,
    val subitemId: SubitemId?,
    val subitemTitle: String,
    val subitemType: ContentDirectorySubitemType?,
)
