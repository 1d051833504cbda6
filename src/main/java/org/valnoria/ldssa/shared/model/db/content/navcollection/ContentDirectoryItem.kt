/*
 * Holds one content-directory entry as a flat immutable record that repeats its section's id,
 * position, title, indent level and collation flag beside the item's own position, titles,
 * preview, uri, image and subitem fields. The only logic is the computed title.
 */
package org.valnoria.ldssa.shared.model.db.content.navcollection

import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.shared.model.domain.NavSectionId
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.type.content.ContentDirectoryItemType
import org.valnoria.ldssa.shared.model.domain.type.content.ContentDirectorySubitemType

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
) {
    /**
     * Recomputed on every read; returns internalPrimaryTitle unless it is null, empty or only
     * whitespace. For example, a primary title of " " with an internal title of "Intro" gives
     * "Intro".
     */
    val title: String
        get() {
            return if (!internalPrimaryTitle.isNullOrBlank()) {
                // The isNullOrBlank contract lets Kotlin smart-cast this to a non-null String.
                internalPrimaryTitle
            } else {
                internalTitle
            }
        }
}
