/*
 * Runs in the view model scope: resolves the reference URI to item and subitem ids, looks up that
 * subitem's URI, then logs a sidebar-viewed analytic pairing it with the origin URI.
 */
package org.valnoria.ldssa.ux.content.item.sidebar

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.valnoria.ldssa.analytics.Analytic

internal fun SidebarViewModel.logSidebarContentViewedAnalytic(referenceUri: String, originUri: String) {
    viewModelScope.launch {
        // If the ids or the subitem URI are null, the chain stops and nothing is logged.
        uriUtil.findItemIdSubitemIdByUri(locale, referenceUri)?.let { data ->
            contentRepository.getSubitemUri(data.itemId, data.subitemId)
        }?.let { subitemUri ->
            Analytic.Content.SidebarViewed.createAttributes(originUri, subitemUri)
                .let { analyticsUtil.logAnalytic(Analytic.Content.SidebarViewed, it) }
        }
    }
}
