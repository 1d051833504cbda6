/*
 * Handles a tap on an associated-text margin indicator: fetches the text, logs a Viewed analytic,
 * then points the sidebar flows at that text, writing the screen type last.
 */
package org.valnoria.ldssa.ux.content.item.sidebar

import org.valnoria.ldssa.analytics.Analytic.AssociatedContent.MarginIndicatorTapped
import org.valnoria.ldssa.analytics.Analytic.AssociatedContent.Viewed
import org.valnoria.ldssa.analytics.AnalyticsAssociatedContentType
import org.valnoria.ldssa.model.domain.inlinevalue.AssociatedTextId

private suspend fun SidebarViewModel.onAssociatedTextMarginIndicatorTapped(
    itemId: String,
    subitemId: String,
    associatedTextId: String,
) {
    val associatedText =
        relatedContentRepository.getAssociatedTextForRelatedContentByIdAndSubitemId(locale, itemId, subitemId, associatedTextId)
    val sourceUri = contentRepository.getSubitemUri(itemId, subitemId).orEmpty()

    // Only the part of the id after its last underscore is logged, so "a_12" sends "12"; an id
    // with no underscore is sent whole.
    analyticsUtil.logAnalytic(
        Viewed,
        MarginIndicatorTapped.createAttributes(
            AnalyticsAssociatedContentType.TEXT,
            associatedTextId.substringAfterLast("_"),
            sourceUri,
        ),
    )

    associatedTextIdFlow.value = AssociatedTextId(associatedTextId)
    // If the repository returns no text, the title becomes an empty string rather than null.
    associatedTextTitleFlow.value = associatedText?.title.orEmpty()
    closeOnBackFlow.value = true
    currentSidebarScreenTypeFlow.value = SidebarViewModel.SidebarScreenType.ASSOCIATED_TEXT
}
