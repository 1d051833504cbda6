/*
 * Decides whether an item has sheet music by counting three kinds of media across two
 * repositories: MusicXML zip entries in the catalog for the item in the given locale, and
 * single-page and multi-page PDF entries in content for the subitem.
 */
package org.valnoria.ldssa.util

import org.valnoria.ldssa.shared.model.db.types.ItemMediaType
import org.valnoria.ldssa.shared.model.db.types.SubitemMediaType
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleAndItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.shared.model.repository.ContentRepository

class SheetMusicUtil(
    private val catalogRepository: CatalogRepository,
    private val contentRepository: ContentRepository,
) {

    suspend fun itemHasSheetMusic(localeIso3: LocaleIso3, itemId: ItemId, subitemId: SubitemId) : Boolean {
        val zipCount = catalogRepository.getCountByItemIdAndType(
            localeAndItemId = LocaleAndItemId(itemId = itemId, locale = localeIso3),
            type = ItemMediaType.MUSIC_XML_ZIP,
        )
        // The PDF counts are looked up by item and subitem only, with no locale, unlike the zip
        // count above.
        val pdfCount = contentRepository.getCountBySubitemIdAndType(
            itemId = itemId,
            subitemId = subitemId,
            type = SubitemMediaType.PDF,
        )
        val pdfMultiCount = contentRepository.getCountBySubitemIdAndType(
            itemId = itemId,
            subitemId = subitemId,
            type = SubitemMediaType.PDF_MULTI_PAGE,
        )
        // One nonzero count is enough, so a zipCount of 1 with both PDF counts at 0 still gives
        // true; all three queries run first either way.
        return zipCount > 0 || pdfCount > 0 || pdfMultiCount > 0
    }
}
