/*
 * Stored font style; toFontStyleType maps it to FontStyleType by name.
 */
package org.valnoria.ldssa.shared.model.domain.type.content

enum class FontStylePrefType {
    SANS_SERIF,
    SERIF,
}
