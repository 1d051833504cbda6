/*
 * List-row form of a home screen item, with mutable drag and visibility flags.
 */
package org.valnoria.ldssa.model.db.userdata.homescreenItem

data class HomeScreenListItem(
    val homeScreenItemType: HomeScreenItemType,
    val position: Int,
    val enabled: Boolean,
) {
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore this and isVisible.
     */
    var isDraggable: Boolean = true
    var isVisible: Boolean = true
}
