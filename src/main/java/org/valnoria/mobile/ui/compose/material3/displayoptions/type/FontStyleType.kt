package org.valnoria.mobile.ui.compose.material3.displayoptions.type

/**
 * The font family of content text.
 */
enum class FontStyleType {
    SERIF,
    SANS_SERIF,
}
