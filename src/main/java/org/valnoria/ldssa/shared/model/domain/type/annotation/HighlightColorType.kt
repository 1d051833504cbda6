package org.valnoria.ldssa.shared.model.domain.type.annotation

/**
 * Highlight colors. htmlName is the name the content web view and the annotation service use for
 * the color. CLEAR and SELECTION (ordinals 10 and 11) are no real highlight colors.
 */
enum class HighlightColorType(val htmlName: String) {
    RED("red"),
    ORANGE("orange"),
    YELLOW("yellow"),
    GREEN("green"),
    BLUE("blue"),
    DARK_BLUE("dark_blue"),
    PURPLE("purple"),
    PINK("pink"),
    BROWN("brown"),
    GRAY("gray"),
    CLEAR("clear"),
    SELECTION("selection");

    companion object {
        /**
         * The color with the given htmlName; null or an unknown name gives YELLOW.
         */
        operator fun get(htmlName: String?): HighlightColorType =
            entries.firstOrNull { it.htmlName == htmlName } ?: YELLOW
    }
}
