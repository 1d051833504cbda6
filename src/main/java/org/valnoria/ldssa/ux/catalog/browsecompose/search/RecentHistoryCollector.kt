/*
 * Turns each emitted list of history entries into recent-search UI models for the downstream
 * collector, and picks the mapping from model.browserModeType. In the item-selection modes, each
 * entry's route is parsed into an item id and locale, and catalogRepository supplies the item
 * title and collection title. In the subitem-selection modes, entries are wrapped unchanged. Any
 * other mode emits an empty list.
 */
package org.valnoria.ldssa.ux.catalog.browsecompose.search

import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldssa.shared.model.db.userdata.history.History
import org.valnoria.ldssa.shared.model.domain.CollectionId
import org.valnoria.ldssa.shared.model.domain.LocaleAndItemId
import org.valnoria.ldssa.ui.type.CatalogBrowserModeType
import org.valnoria.ldssa.ux.content.item.ContentRoute
import org.valnoria.mobile.navigation.NavRoute

internal class RecentHistoryCollector(
    private val collector: FlowCollector<List<CatalogBrowserComposeSearchRecentUiModel>>,
    private val model: CatalogBrowserComposeSearchViewModel,
) : FlowCollector<List<History>> {
    override suspend fun emit(list: List<History>) {
        val catalogRepository = model.catalogRepository
        collector.emit(
            when (model.browserModeType) {
                CatalogBrowserModeType.CATALOG_ITEM_SELECTION,
                CatalogBrowserModeType.CATALOG_ITEM_SELECTION_PLAYLISTS,
                -> {
                    // mapNotNull drops an entry whose route is null or yields no item id or no
                    // locale, so the output can be shorter than the input while keeping the order
                    // of the rest.
                    list.mapNotNull { history ->
                        history.route
                            ?.let { NavRoute(it) }
                            ?.let { route ->
                                ContentRoute.getItemId(route)?.let { itemId ->
                                    ContentRoute.getLocale(route)?.let { locale -> itemId to locale }
                                }
                            }
                            ?.let { (itemId, locale) -> LocaleAndItemId(itemId, locale) }
                            ?.let { itemIdLocale ->
                                val title = catalogRepository.getItemTitle(itemIdLocale) ?: ""
                                // If no collection DAO exists for the locale, or the item has no
                                // collection, CollectionId(1L) is used for the subtitle lookup.
                                val collectionId = catalogRepository
                                    .libraryCollectionDao(itemIdLocale.locale)
                                    ?.getCollectionIdForItem(itemIdLocale.itemId)
                                    ?: CollectionId(1L)
                                val collectionTitle =
                                    catalogRepository.getCollectionTitleById(
                                        locale = itemIdLocale.locale,
                                        collectionId = collectionId,
                                    )

                                // Emits a copy of the history entry whose title is the item title,
                                // or empty when there is none, and whose subtitle is the
                                // collection title.
                                CatalogBrowserComposeSearchRecentUiModel.Recent(
                                    history.copy(
                                        title = title,
                                        subtitle = collectionTitle,
                                    )
                                )
                            }
                    }
                }

                // These modes skip route parsing and repository lookups and keep each entry's own
                // title and subtitle.
                CatalogBrowserModeType.CATALOG_SUBITEM_SELECTION,
                CatalogBrowserModeType.CATALOG_SUBITEM_SELECTION_PLAYLISTS,
                -> list.map { CatalogBrowserComposeSearchRecentUiModel.Recent(it) }

                else -> emptyList()
            }
        )
    }
}
