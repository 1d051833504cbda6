/*
 * Wraps one history entry as a recent search row, whose route the actions parse or pass on.
 */
package org.valnoria.ldssa.ux.catalog.browsecompose.search

import org.valnoria.ldssa.shared.model.db.userdata.history.History

sealed interface CatalogBrowserComposeSearchRecentUiModel {
    data class Recent(
        val searchHistory: History,
    ) : CatalogBrowserComposeSearchRecentUiModel
}
