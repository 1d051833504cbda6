/*
 * Describes one card: its own id, the item it refers to, an optional title, subtitle and image,
 * and a required start and end date.
 */
package org.valnoria.ldssa.shared.model.domain

import kotlinx.datetime.LocalDate

import org.valdaza.mobile.commons.data.ImageAssetId

data class ComeFollowMeCardItem(
    val comeFollowMeCardItemId: ComeFollowMeCardItemId,
    val itemId: ItemId,
    val title: String?,
    val subtitle: String?,
    val startDate: LocalDate,
    val endDate: LocalDate,
    val imageAssetId: ImageAssetId?,
)
