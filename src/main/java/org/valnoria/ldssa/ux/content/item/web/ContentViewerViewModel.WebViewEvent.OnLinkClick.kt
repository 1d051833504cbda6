package org.valnoria.ldssa.ux.content.item.web

import org.valnoria.ldssa.shared.model.domain.LocaleIso3

/**
 * The origin and reference URIs stay plain strings, and nothing parses them here.
 */
data class OnLinkClick(
    val title: String,
    val originUri: String,
    val referenceUri: String,
    val locale: LocaleIso3,
) : ContentViewerViewModel.WebViewEvent()
