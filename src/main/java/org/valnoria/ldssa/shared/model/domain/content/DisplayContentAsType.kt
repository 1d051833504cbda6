package org.valnoria.ldssa.shared.model.domain.content

/**
 * The form a content item is shown in.
 */
enum class DisplayContentAsType {
    UNKNOWN,
    WEB,
    PDF,
    MUSICXML,
}
