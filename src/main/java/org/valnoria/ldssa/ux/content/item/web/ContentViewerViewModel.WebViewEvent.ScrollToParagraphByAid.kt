package org.valnoria.ldssa.ux.content.item.web

import org.valnoria.ldssa.shared.model.domain.ParagraphAid

/**
 * markParagraphAids may be null, and equals treats null and an empty list as different events.
 */
data class ScrollToParagraphByAid(val scrollToParagraphAid: ParagraphAid, val markParagraphAids: List<String>?) : ContentViewerViewModel.WebViewEvent()
