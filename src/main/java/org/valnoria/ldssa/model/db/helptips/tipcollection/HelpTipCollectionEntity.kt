/*
 * Room row for the helpTipCollection table: a titled collection with an integer position, an
 * optional banner image asset and a type; a random UUID id is created when none is given.
 */
package org.valnoria.ldssa.model.db.helptips.tipcollection

import androidx.room.Entity
import androidx.room.PrimaryKey
import org.valnoria.ldssa.model.domain.inlinevalue.HelpTipCollectionId
import org.valnoria.mobile.data.ImageAssetId
import java.util.UUID

@Entity(tableName = "helpTipCollection")
data class HelpTipCollectionEntity(
    @PrimaryKey
    val id: HelpTipCollectionId = HelpTipCollectionId(UUID.randomUUID().toString()),

    val title: String,

    val position: Int,

    val bannerImageAssetId: ImageAssetId?,

    val type: HelpTipCollectionType,
)
