/*
 * Opens a stored link. It finds the link by id, maps its subitem back to an item id and makes sure
 * that item is downloaded. It then sends a ShowLinkContent event with the link's locale, ids and
 * paragraph aids.
 */
package org.valnoria.ldssa.ux.annotations.links

import org.valnoria.ldssa.model.data.LocaleAndItemId

internal suspend fun LinksViewModel.showLink(id: String) {
    // An unknown link id, or a subitem with no catalog item, ends the call with no event.
    val linkItem = links.find { it.id == id } ?: return
    val locale = linkItem.locale
    val subitemId = linkItem.subitemId
    val itemId = catalogRepository.getItemIdBySubitemId(locale, subitemId)?.value ?: return
    if (!makeSureContentItemDownloaded(LocaleAndItemId(locale = locale, itemId = itemId))) return

    _eventChannel.sendAsync(
        LinksViewModel.Event.ShowLinkContent(
            linkId = linkItem.id,
            locale = locale,
            itemId = itemId,
            subitemId = subitemId,
            paragraphAidsCsv = linkItem.paragraphAidsCsv,
            linkToTitle = getLinkToTitle()
        )
    )
}
