/*
 * Renders one row of a lazy list of music sources grouped by locale, when the lazy list calls
 * invoke with that row's index. A locale with no available items draws nothing. Otherwise the row
 * may add a language header, then shows that locale's items either as catalog list entries or as
 * wrapped tiles, chosen by classId. Every click passes the locale and the picked source item to
 * the same onClick.
 */
package org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.sacramentmeetingmusicsourceselection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.valnoria.ldssa.shared.model.db.catalog.librarycollection.CatalogDirectoryItem
import org.valnoria.ldssa.shared.model.db.types.CatalogDirectoryItemType
import org.valnoria.ldssa.shared.model.db.types.LibraryCollectionType
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.unitprogram.MusicContentItemsAvailableForLocale
import org.valnoria.ldssa.shared.model.domain.unitprogram.SacramentMeetingMusicCatalogSourceItem
import org.valnoria.mobile.ui.compose.material3.text.ListItemTextHeader

/**
 * items is indexed by the row being drawn, while allItems is only counted to decide whether
 * language headers appear.
 */
internal class MusicContentItemsLambda(
    private val items: List<MusicContentItemsAvailableForLocale>,
    private val allItems: List<MusicContentItemsAvailableForLocale>,
    private val onClick: (LocaleIso3, SacramentMeetingMusicCatalogSourceItem) -> Unit,
    private val classId: Int
) {

    @Composable
    operator fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int
    ) {
        // List.get throws for an index outside items, so the lazy list's row count has to come
        // from items.
        val musicContentItems = this.items[index]
        // Counts locales with at least one item across allItems, not items; for example, three
        // locales with one empty gives 2, so headers are shown.
        val size = this.allItems.count { it.availableMusicItemsForLocale.isNotEmpty() }

        Column {
            if (musicContentItems.availableMusicItemsForLocale.isNotEmpty()) {

                // Only show the locale name if there are multiple locales
                if (size > 1) {
                    ListItemTextHeader(musicContentItems.nativeLanguageName)
                }

                // classId 0 lays the items out as a grid, any other value as a list
                if (this.classId != 0) {
                    // Each source item is wrapped in a CatalogDirectoryItem with UNKNOWN item and
                    // collection types, so only locale, id, title and image fields carry data for
                    // CatalogDirectoryListItem.
                    musicContentItems.availableMusicItemsForLocale.forEach { selectableItem ->
                        val catalogDirectoryItem = CatalogDirectoryItem(
                            localeIso3 = musicContentItems.locale,
                            itemId = selectableItem.itemId,
                            catalogDirectoryItemType = CatalogDirectoryItemType.UNKNOWN,
                            title = selectableItem.title,
                            imageAssetId = selectableItem.imageAssetId,
                            libraryCollectionType = LibraryCollectionType.UNKNOWN,
                            imageRenditions = selectableItem.imageRenditions
                        )
                        // Keyed on the callback, the locale group and the item, remember returns
                        // the same click lambda across recompositions until one of those keys
                        // changes.
                        val onCatalogDirectoryListItemClick = remember(onClick, musicContentItems, selectableItem) {
                            { onClick.invoke(musicContentItems.locale, selectableItem) }
                        }
                        CatalogDirectoryListItem(
                            catalogDirectoryItem = catalogDirectoryItem,
                            childCatalogDirectoryItemReferences = emptyList(),
                            onClick = onCatalogDirectoryListItemClick
                        )
                    }
                } else {
                    // Tiles wrap onto new lines with 8dp gaps inside 8dp padding, and each tile
                    // gets the unwrapped onClick along with its locale group.
                    FlowRow(
                        modifier = Modifier
                            .padding(horizontal = 8.dp, vertical = 8.dp)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        musicContentItems.availableMusicItemsForLocale.forEach { selectableItem ->
                            MusicContentItem(
                                musicContentItems = musicContentItems,
                                selectableItem = selectableItem,
                                onClick = onClick
                            )
                        }
                    }
                }
            }
        }
    }
}
