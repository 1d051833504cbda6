/*
 * Immutable holder for one card entry that ties an item to a date window, with optional title,
 * subtitle and image.
 */
package org.valnoria.ldssa.model.domain

import java.time.LocalDate
import org.valnoria.ldssa.model.domain.inlinevalue.ComeFollowMeCardItemId
import org.valnoria.ldssa.model.domain.inlinevalue.ItemId
import org.valdaza.mobile.commons.data.ImageAssetId

/**
 * Nothing here checks that startDate is on or before endDate, so callers must keep that order
 * themselves.
 */
data class ComeFollowMeCardItem(
    val comeFollowMeCardItemId: ComeFollowMeCardItemId,
    val itemId: ItemId,
    val title: String?,
    val subtitle: String?,
    val startDate: LocalDate,
    val endDate: LocalDate,
    val imageAssetId: ImageAssetId?
)
