/*
 * Home screen entry with type, position, enabled state and two mutable flags that both start true.
 */
package org.valnoria.ldssa.shared.model.db.userdata.homescreenItem

import org.valnoria.ldssa.shared.model.domain.type.home.HomeScreenItemType

data class HomeScreenListItem(
    val homeScreenItemType: HomeScreenItemType,
    val position: Int,
    val enabled: Boolean
) {
    /**
     * These flags sit in the class body, so equals, hashCode, copy and toString ignore them.
     */
    var isVisible: Boolean = true
    var isDraggable: Boolean = true
}
