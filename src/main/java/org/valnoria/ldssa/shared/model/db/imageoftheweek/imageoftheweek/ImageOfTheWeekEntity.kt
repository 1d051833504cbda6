/*
 * Stores one image of the week per start date in the ImageOfTheWeek table. startDate is the
 * primary key, so two images cannot share it; endDate is indexed, and artist and uri may be null.
 */
package org.valnoria.ldssa.shared.model.db.imageoftheweek.imageoftheweek

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.datetime.LocalDate
import org.valdaza.mobile.commons.data.ImageAssetId

@Entity(tableName = "ImageOfTheWeek")
data class ImageOfTheWeekEntity(
    val title: String,
    val artist: String?,
    val imageAssetId: ImageAssetId,
    @PrimaryKey
    val startDate: LocalDate,
    @ColumnInfo(index = true)
    val endDate: LocalDate,
    val uri: String?
)
