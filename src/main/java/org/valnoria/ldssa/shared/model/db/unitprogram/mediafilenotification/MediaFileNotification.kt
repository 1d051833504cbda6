package org.valnoria.ldssa.shared.model.db.unitprogram.mediafilenotification

import androidx.room.Entity
import androidx.room.PrimaryKey

import org.valnoria.ldssa.shared.model.domain.UnitProgramItemId

/**
 * A notification record about the media file of a unit program item, one row per notification.
 */
@Entity
data class MediaFileNotification(
    @PrimaryKey
    val id: String,
    val unitProgramItemId: UnitProgramItemId,
)
