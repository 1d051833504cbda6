/*
 * Forwards a clicked catalog item to the UI state's onClickItem as a plain one-argument function;
 * both classId branches do the same thing.
 */
package org.valnoria.ldssa.ux.catalog.browsecompose.library.catalog

class CatalogItemClickLambda(
    private val state: CatalogBrowserComposeCatalogUiState,
    private val classId: Int,
) : Function1<CatalogDirectoryItemData, Unit> {
    override fun invoke(item: CatalogDirectoryItemData) {
        when (classId) {
            0 -> state.onClickItem(item)
            else -> state.onClickItem(item)
        }
    }
}
