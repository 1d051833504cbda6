/*
 * Room row of a version title and its position; an id of 0 or null is generated on insert.
 */
package org.valnoria.ldssa.model.db.tips.tipsappversion

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class TipsAppVersion(
    @PrimaryKey(autoGenerate = true) var id: Long? = 0,
    var title: String = "",
    var position: Int = 0
)
