package org.valnoria.ldssa.ux.catalog.browsecompose.search

import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.SubitemId

/**
 * Progress of a download started from the catalog browser search: the item (and subitem) being
 * fetched, their progress as fractions from 0 to 1 (null until the first report), and whether the
 * user has allowed the download over a cellular connection.
 */
data class DownloadDialogUiState(
    val itemId: ItemId,
    val subitemId: SubitemId? = null,
    val itemProgress: Float? = null,
    val subitemProgress: Float? = null,
    val isCellularDownload: Boolean = false,
)
