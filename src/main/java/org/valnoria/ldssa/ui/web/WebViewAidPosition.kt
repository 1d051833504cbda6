package org.valnoria.ldssa.ui.web

/**
 * The vertical position of a paragraph (by its aid) inside a content web view, in dp, as the
 * page's getParagraphAidPosition script reports it; the link dialog scrolls its content to it.
 */
typealias WebViewAidPosition = Int
