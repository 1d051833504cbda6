/*
 * Adapts one generic (Any?) -> Any callback into calls on CatalogDirectoryUiState, where the
 * constructor's id fixes which handler every invocation reaches.
 */
package org.valnoria.ldssa.ux.catalog.directory

import org.valnoria.ldssa.shared.model.db.catalog.librarycollection.CatalogDirectoryItem
import org.valnoria.ldssa.util.BannerUtil.BannerClickInfo
import org.valnoria.ldssa.util.ScrollPosition

/**
 * Forwards screen events to the [CatalogDirectoryUiState] callback selected by [callbackId]:
 * 0 = banner click, 1 = catalog item click, otherwise scroll position change.
 */
class CatalogDirectoryChildScreenCallback(
    private val uiState: CatalogDirectoryUiState,
    private val callbackId: Int,
) : (Any?) -> Any {
    /**
     * The value is cast unchecked, so a value of the wrong type for the id throws
     * ClassCastException. The banner branch returns the handler's own result, while the other
     * branches return Unit.
     */
    override fun invoke(value: Any?): Any {
        return when (callbackId) {
            0 -> {
                val bannerClickInfo = value as BannerClickInfo
                uiState.onBannerClick(bannerClickInfo)
            }
            1 -> {
                val catalogDirectoryItem = value as CatalogDirectoryItem
                uiState.onCatalogItemClick(catalogDirectoryItem)
                Unit
            }
            else -> {
                val newScrollPosition = value as ScrollPosition
                uiState.onScrollPositionChanged(newScrollPosition)
                Unit
            }
        }
    }
}
