package org.valnoria.ldssa.ux.content.item.web

import org.valnoria.ldssa.shared.model.domain.ParagraphAid

/**
 * The list keeps its order and any duplicate ParagraphAid values as given.
 */
data class MarkStudyParagraphs(val paragraphAids: List<ParagraphAid>) : ContentViewerViewModel.WebViewEvent()
