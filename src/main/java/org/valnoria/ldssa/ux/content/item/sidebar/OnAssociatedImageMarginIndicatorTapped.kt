/*
 * Handles a tap on an image margin indicator: logs an associated-content analytic for the image,
 * then points the sidebar at that image.
 */
package org.valnoria.ldssa.ux.content.item.sidebar

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.valnoria.ldssa.analytics.Analytic
import org.valnoria.ldssa.analytics.AnalyticsAssociatedContentType
import org.valnoria.ldssa.model.domain.inlinevalue.ItemId
import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId
import org.valnoria.mobile.data.ImageAssetId

internal fun SidebarViewModel.onAssociatedImageMarginIndicatorTapped(
    itemId: ItemId,
    subitemId: SubitemId,
    imageAssetId: String
) {
    viewModelScope.launch {
        // A missing subitem URI becomes an empty string, so the analytic is still logged.
        val subitemUri = contentRepository.getSubitemUri(itemId, subitemId) ?: ""

        Analytic.AssociatedContent.MarginIndicatorTapped.createAttributes(
            AnalyticsAssociatedContentType.IMAGE,
            imageAssetId,
            subitemUri
        ).also { analyticsUtil.logAnalytic(Analytic.AssociatedContent.Viewed, it) }

        // The image id is set before the screen type, so the associated image screen has its id
        // when it is shown.
        imageAssetIdFlow.value = ImageAssetId(imageAssetId)
        // Unlike the associated-text path, which sets false, back closes the sidebar from here.
        closeOnBackFlow.value = true
        currentSidebarScreenTypeFlow.value = SidebarViewModel.SidebarScreenType.ASSOCIATED_IMAGE
    }
}
