package org.valnoria.ldssa.ux.content.item.web

/**
 * What a printed page holds: the whole content, the content in two columns, or its text only.
 */
enum class ContentPrintType {
    EVERYTHING,
    TWO_COLUMNS,
    TEXT_ONLY,
}
