package org.valnoria.ldssa.ux.annotations.links

/**
 * Generate a listing of all of the [LinkViewItem] in order to be populated
 * into the UI.
 */
internal suspend fun LinksViewModel.linksFlow(): List<LinkViewItem> {
    // Links flagged deleted stay in links and are only hidden from this listing.
    return links.filter { !it.deleted }
}
