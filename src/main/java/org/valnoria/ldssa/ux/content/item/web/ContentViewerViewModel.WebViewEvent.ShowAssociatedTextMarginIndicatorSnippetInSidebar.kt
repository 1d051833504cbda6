package org.valnoria.ldssa.ux.content.item.web

import org.valnoria.ldssa.shared.model.domain.AssociatedTextId
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.webview.HighlightInfoDto

/**
 * All five fields are non-null, and equality compares every one of them, including the highlight
 * DTO.
 */
data class ShowAssociatedTextMarginIndicatorSnippetInSidebar(
    val locale: LocaleIso3,
    val itemId: ItemId,
    val subitemId: SubitemId,
    val highlightInfoDto: HighlightInfoDto,
    val id: AssociatedTextId,
) : WebViewEvent()
