package org.valnoria.ldssa.ux.content.item

import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.util.UriUtil
import org.valnoria.mobile.navigation.NavRoute

/**
 * The content route of a reference uri opened from the sidebar, scrolled to the referenced
 * paragraph; null when the uri names no installed content.
 */
internal suspend fun UriUtil.createSidebarReferenceRoute(locale: LocaleIso3, uri: String): NavRoute? {
    val itemSubitem = findItemIdSubitemIdByUri(locale, uri) ?: return null
    return ContentRoute.createRoute(
        locale = locale,
        itemId = itemSubitem.itemId,
        initialSubitemId = itemSubitem.subitemId,
        scrollToParagraphAid = getScrollToParagraphAidFromUri(itemSubitem.itemId, itemSubitem.subitemId, uri),
    )
}

/**
 * The reference uris (the links) in a snippet of html, in document order, without repeats.
 */
internal fun extractReferenceUris(html: String): List<String> =
    org.jsoup.Jsoup.parseBodyFragment(html).select("a[href]").map { it.attr("href") }.filter { it.isNotBlank() }.distinct()
