/*
 * Enumerates the sources a touch on web content is classified into.
 */
package org.valnoria.ldssa.model.webview.content.dto

enum class WebTouchSource {
    LINK,
    REF,
    MARGIN_INDICATOR,
    IMAGE,
    VIDEO,
    VIDEO_DOWNLOAD,
    INLINE_NOTE,
    OTHER,
}
