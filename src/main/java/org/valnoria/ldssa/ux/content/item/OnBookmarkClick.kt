/*
 * Opens the bookmarks route for the selected subitem with an optional paragraph to anchor it.
 */
package org.valnoria.ldssa.ux.content.item

import org.valnoria.ldssa.ux.locations.bookmarks.BookmarksRoute

suspend fun ContentViewModel.onBookmarkClick() {
    val subitemId = selectedSubitemIdFlow.value
    // A cached top visible paragraph wins; otherwise the stored top paragraph goes through getAid,
    // and a missing DAO or paragraph leaves null.
    var paragraphId = topVisibleParagraphIdForBookmarksMap[subitemId]
    if (paragraphId == null) {
        // Fall back to the top paragraph stored for the subitem
        val subitemId1 = selectedSubitemIdFlow.value
        val paragraphMetadataDao = contentRepository.paragraphMetadataDao(itemId)
        paragraphId = paragraphMetadataDao?.getTopParagraphIdForSubitemId(subitemId1)
            ?.let { paragraphMetadataDao.getAid(subitemId1, it) }
    }

    navigate(BookmarksRoute.createRoute(locale, itemId, subitemId, paragraphId), false)
}
