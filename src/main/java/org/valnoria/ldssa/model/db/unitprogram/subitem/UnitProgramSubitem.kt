/*
 * Room entity for one subitem row attached to a parent unit program item through
 * unit_program_item_id. Only unitProgramItemId, type and title must be given. Subtype defaults to
 * UNKNOWN, position to 0 and the remaining fields to null.
 */
package org.valnoria.ldssa.model.db.unitprogram.subitem

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID
import org.valnoria.ldssa.model.domain.inlinevalue.UnitProgramItemId
import org.valnoria.ldssa.model.domain.inlinevalue.UnitProgramSubitemId
import org.valnoria.ldssa.model.domain.type.unitprogram.UnitProgramSubitemSubType
import org.valnoria.ldssa.model.domain.type.unitprogram.UnitProgramSubitemSubType.UNKNOWN
import org.valnoria.ldssa.model.domain.type.unitprogram.UnitProgramSubitemType
import org.valnoria.mobile.data.ImageAssetId
import org.valnoria.mobile.image.ImageRenditions

/**
 * The id default draws a new random UUID string each time the constructor runs without an id, so
 * two rows built from the same values get different primary keys. copy() keeps the existing id.
 */
@Entity
public data class UnitProgramSubitem(

    @PrimaryKey @ColumnInfo(name = "id")
    val id: UnitProgramSubitemId = UnitProgramSubitemId(UUID.randomUUID().toString()),

    /** The parent [UnitProgramItem] */
    @ColumnInfo(name = "unit_program_item_id")
    val unitProgramItemId: UnitProgramItemId,

    @ColumnInfo(name = "type")
    val type: UnitProgramSubitemType,

    @ColumnInfo(name = "sub_type")
    val subType: UnitProgramSubitemSubType = UNKNOWN,

    @ColumnInfo(name = "title")
    val title: String,

    @ColumnInfo(name = "description")
    val description: String? = null,

    @ColumnInfo(name = "number")
    val number: String? = null,

    @ColumnInfo(name = "url")
    val url: String? = null,

    @ColumnInfo(name = "image_renditions")
    val imageRenditions: ImageRenditions? = null,

    @ColumnInfo(name = "image_asset_id")
    val imageAssetId: ImageAssetId? = null,

    @ColumnInfo(name = "position")
    val position: Int = 0,
)
