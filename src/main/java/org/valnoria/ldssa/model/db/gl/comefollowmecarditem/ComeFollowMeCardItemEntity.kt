/*
 * Holds one Come Follow Me card row linking a card id to an ItemId, with a date range and an
 * optional title, subtitle and image.
 */
package org.valnoria.ldssa.model.db.gl.comefollowmecarditem

import java.time.LocalDate
import org.valnoria.ldssa.model.domain.inlinevalue.ItemId
import org.valnoria.mobile.data.ImageAssetId

data class ComeFollowMeCardItemEntity(
    val comeFollowMeCardItemId: String,
    val itemId: ItemId,
    val title: String?,
    val subtitle: String?,
    val startDate: LocalDate,
    val endDate: LocalDate,
    val imageAssetId: ImageAssetId?,
)
