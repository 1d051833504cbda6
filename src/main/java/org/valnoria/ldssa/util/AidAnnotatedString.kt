package org.valnoria.ldssa.util

import androidx.compose.ui.text.AnnotatedString

/**
 * Carries along annotatedString along with maps of the highlighted, underlined and furigana elements
 */
data class AidAnnotatedString(
    val annotatedString: AnnotatedString,
    val highlightsMap: Map<*, *> = emptyMap<String, Int>(),
    val underlinesMap: Map<*, *> = emptyMap<String, Int>(),
    val furiganaMap: Map<*, *> = emptyMap<String, Int>()
)
