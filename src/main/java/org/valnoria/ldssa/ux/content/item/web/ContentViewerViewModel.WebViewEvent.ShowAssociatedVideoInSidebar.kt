package org.valnoria.ldssa.ux.content.item.web

import org.valdaza.mobile.commons.data.VideoAssetId
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.SubitemId

/**
 * Locale travels with the video id; all four fields are required.
 */
data class ShowAssociatedVideoInSidebar(
    val locale: LocaleIso3,
    val itemId: ItemId,
    val subitemId: SubitemId,
    val videoId: VideoAssetId,
) : WebViewEvent()
