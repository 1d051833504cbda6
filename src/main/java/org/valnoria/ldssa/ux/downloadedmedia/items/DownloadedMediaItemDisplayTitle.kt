package org.valnoria.ldssa.ux.downloadedmedia.items

import androidx.core.text.HtmlCompat
import org.valnoria.ldssa.shared.model.db.gl.other.DownloadedMediaItem

/**
 * The title as shown: its HTML markup rendered to plain text, as the item rows show it. Paragraphs
 * and line breaks in the markup become line breaks.
 */
val DownloadedMediaItem.displayTitle: String
    get() = HtmlCompat.fromHtml(title, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim()
