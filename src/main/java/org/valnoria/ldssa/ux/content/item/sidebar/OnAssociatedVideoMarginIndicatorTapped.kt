/*
 * Handles a tap on an associated-video margin indicator: logs a Viewed analytic with the subitem's
 * URI, then stores the video id and switches the sidebar to the associated-video screen.
 */
package org.valnoria.ldssa.ux.content.item.sidebar

import org.valnoria.ldssa.analytics.Analytic.AssociatedContent.MarginIndicatorTapped
import org.valnoria.ldssa.analytics.Analytic.AssociatedContent.Viewed
import org.valnoria.ldssa.analytics.AnalyticsAssociatedContentType
import org.valnoria.mobile.data.VideoAssetId

private suspend fun SidebarViewModel.onAssociatedVideoMarginIndicatorTapped(
    itemId: String,
    subitemId: String,
    videoId: String,

    ) {
    // A missing subitem URI is logged as an empty string; closeOnBackFlow is left as it is, unlike
    // in the text handler.
    val sourceUri = contentRepository.getSubitemUri(itemId, subitemId).orEmpty()
    analyticsUtil.logAnalytic(
        Viewed,
        MarginIndicatorTapped.createAttributes(
            AnalyticsAssociatedContentType.VIDEO,
            videoId,
            sourceUri,
        ),
    )

    videoAssetIdFlow.value = VideoAssetId(videoId)
    currentSidebarScreenTypeFlow.value = SidebarViewModel.SidebarScreenType.ASSOCIATED_VIDEO
}
