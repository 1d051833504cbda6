/*
 * Maps one HelpTip row to a data class, with typed ids and nullable optional columns; Room derives
 * the table and its foreign key to HelpTipCollection from these annotations.
 */
package org.valnoria.ldssa.model.db.helptips.helptip

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import org.valnoria.ldssa.model.db.helptips.tipcollection.HelpTipCollectionEntity
import org.valnoria.ldssa.model.domain.inlinevalue.HelpTipCollectionId
import org.valnoria.ldssa.model.domain.inlinevalue.HelpTipId
import org.valnoria.ldssa.model.domain.inlinevalue.HelpTipRootId
import org.valnoria.mobile.data.ImageAssetId

/**
 * Each row must name an existing collection while foreign keys are enforced; the index on
 * tipCollectionId keeps lookups by collection, and the key checks, from scanning the whole table.
 */
@Entity(
    tableName = "HelpTip",
    foreignKeys = [
        ForeignKey(
            entity = HelpTipCollectionEntity::class,
            parentColumns = ["id"],
            childColumns = ["tipCollectionId"],
        ),
    ],
    indices = [
        Index(value = ["tipCollectionId"]),
    ],
)
@Keep
data class HelpTipEntity constructor(
    @PrimaryKey val id: HelpTipId,
    val tipCollectionId: HelpTipCollectionId,
    val rootId: HelpTipRootId,
    val appVersion: String?,
    val title: String,
    val position: Int,
    val description: String?,
    val searchableText: String?,
    val hlsDistributionUrl: String?,
    val videoDistributionUrl: String?,
    val thumbnailImageAssetId: ImageAssetId?,
)
