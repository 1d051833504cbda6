/*
 * Room row holding a home screen item's position and enabled flag, keyed by item type.
 */
package org.valnoria.ldssa.model.db.userdata.homescreenItem

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class HomeScreenItem(
    @PrimaryKey
    val homeScreenItemType: HomeScreenItemType,
    val position: Int,
    val enabled: Boolean
)
