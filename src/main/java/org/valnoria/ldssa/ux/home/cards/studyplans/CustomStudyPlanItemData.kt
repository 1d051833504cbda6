/*
 * Describes one tile on the study plans card: an image, a title, a subtitle and a tap handler.
 * Equality, hashing and text are written out by hand and include the fixed image-grid flag.
 */
package org.valnoria.ldssa.ux.home.cards.studyplans

import org.valdaza.mobile.commons.data.ImageAssetId

class CustomStudyPlanItemData(
    val imageAssetId: ImageAssetId,
    val title: String,
    val subtitle: String,
    val onClick: () -> Unit,
) {
    /**
     * This is not a constructor parameter and is always false. Its check in equals therefore never
     * fails, and it adds a constant to the hash.
     */
    val showImageGrid: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomStudyPlanItemData) return false

        if (imageAssetId != other.imageAssetId) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (showImageGrid != other.showImageGrid) return false
        // The tap handler takes part in equality by its own equals. Two tiles with the same text
        // and image can still be unequal because their handlers differ.
        if (onClick != other.onClick) return false

        return true
    }

    override fun hashCode(): Int {
        var result = imageAssetId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + showImageGrid.hashCode()
        result = 31 * result + onClick.hashCode()
        return result
    }

    override fun toString(): String {
        return "CustomStudyPlanItemData(imageAssetId=$imageAssetId, title=$title, subtitle=$subtitle, showImageGrid=$showImageGrid, onClick=$onClick)"
    }
}
