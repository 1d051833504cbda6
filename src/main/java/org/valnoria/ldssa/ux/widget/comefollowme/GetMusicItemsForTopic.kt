/*
 * Gathers, for one publication topic, the music subitems of each catalog item that the URIs
 * resolve to, paired with that item's title in the given locale. It casts PdfUtil's application to
 * CatalogRepository, which throws ClassCastException if the application does not implement it.
 */
package org.valnoria.ldssa.ux.widget.comefollowme

import android.net.Uri
import kotlinx.coroutines.coroutineScope
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.PublicationTopicId
import org.valnoria.ldssa.shared.model.domain.unitprogram.MusicItemForTopic
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.util.PdfUtil

suspend fun PdfUtil.getMusicItemsForTopic(
    localeIso3: LocaleIso3,
    uris: List<Uri>,
    publicationTopicId: PublicationTopicId
): List<MusicItemForTopic> = coroutineScope {
    val catalogRepository = application as CatalogRepository
    val itemsIds = catalogRepository.getAllItemIdsByUris(uris, localeIso3)

    val musicItems = mutableListOf<MusicItemForTopic>()
    // Items are queried one after another in the order returned. Any item without matching
    // subitems is dropped, though its title is still fetched. No URIs or no matches give an empty
    // list.
    itemsIds.forEach { itemId ->
        val libraryItemTitle = catalogRepository.getLibraryItemTitle(localeIso3, itemId)

        val songSubitems = catalogRepository.getAllMusicSubitemsForTopic(localeIso3, publicationTopicId, itemId)

        if (songSubitems.isNotEmpty()) {
            musicItems.add(MusicItemForTopic(libraryItemTitle, songSubitems))
        }
    }

    musicItems
}
