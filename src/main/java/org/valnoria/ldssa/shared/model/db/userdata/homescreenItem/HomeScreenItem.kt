/*
 * Holds one home screen entry's type, its position and whether it is enabled.
 */
package org.valnoria.ldssa.shared.model.db.userdata.homescreenItem

import org.valnoria.ldssa.shared.model.domain.type.home.HomeScreenItemType

data class HomeScreenItem(
    val homeScreenItemType: HomeScreenItemType,
    val position: Int,
    val enabled: Boolean
)
