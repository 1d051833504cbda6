/*
 * Describes one playlist content entry whose four fields are all optional. Its hand-written
 * hashCode and toString take the fields in the order title, imageAssetId, publicationTitle,
 * contentAuthor rather than in declaration order.
 */
package org.valnoria.ldssa.shared.model.domain.playlist

import org.valdaza.mobile.commons.data.ImageAssetId

data class PlaylistContentItem(
    val title: String?,
    val publicationTitle: String?,
    val contentAuthor: String?,
    val imageAssetId: ImageAssetId?,
) {
    override fun hashCode(): Int {
        // Each null field adds 0, so an entry with all fields null hashes to 0.
        var result = title?.hashCode() ?: 0
        result = 31 * result + (imageAssetId?.hashCode() ?: 0)
        result = 31 * result + (publicationTitle?.hashCode() ?: 0)
        result = 31 * result + (contentAuthor?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PlaylistContentItem(title=$title, imageAssetId=$imageAssetId, publicationTitle=$publicationTitle, " +
            "contentAuthor=$contentAuthor)"
    }
}
