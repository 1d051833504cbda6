package org.valnoria.ldssa.ux.annotations.aidannotation

import androidx.compose.ui.unit.TextUnit
import org.valnoria.ldssa.shared.model.domain.ParagraphAid
import org.valnoria.ldssa.shared.model.domain.annotation.AnnotationHighlight
import org.valnoria.ldssa.shared.model.domain.annotation.FilledData
import org.valnoria.ldssa.util.AidAnnotatedString
import org.valnoria.ldssa.util.ext.htmlToAnnotatedString

/**
 * Turns each paragraph's HTML into an annotated string at the given font size, in the order of
 * [aidToHtmlStringMap], and places the paragraph's highlight on it. The highlight is counted in
 * words (1 is the first word; a value below 1 means from the first word or to the last one), and is
 * converted here to the character range the text draws: underlined highlights go to the underlines,
 * the others to the highlights, both keyed by annotation id.
 */
fun getAidAnnotatedStrings(
    aidToHtmlStringMap: Map<ParagraphAid, String>,
    aidToAnnotationMap: Map<ParagraphAid, AnnotationHighlight>,
    fontSize: TextUnit,
): LinkedHashMap<ParagraphAid, AidAnnotatedString> {
    val result = LinkedHashMap<ParagraphAid, AidAnnotatedString>()
    for ((paragraphAid, html) in aidToHtmlStringMap) {
        val annotatedString = html.htmlToAnnotatedString(fontSize)
        val highlight = aidToAnnotationMap[paragraphAid]
        if (highlight == null) {
            result[paragraphAid] = AidAnnotatedString(annotatedString)
            continue
        }

        // start and end (exclusive) of each word of the paragraph's text
        val words = Regex("\\S+").findAll(annotatedString.text).map { it.range.first to it.range.last + 1 }.toList()
        if (words.isEmpty()) {
            result[paragraphAid] = AidAnnotatedString(annotatedString)
            continue
        }
        val startWord = if (highlight.startWord < 1) 1 else minOf(highlight.startWord, words.size)
        val endWord = if (highlight.endWord < 1) words.size else minOf(highlight.endWord, words.size)
        val filledData = FilledData(
            annotationId = highlight.annotationId,
            highlightColor = highlight.highlightColor,
            highlightStyle = highlight.highlightStyle,
            darkTheme = highlight.darkTheme,
            startChar = words[startWord - 1].first,
            endChar = words[maxOf(startWord, endWord) - 1].second,
        )
        val filled = mapOf(highlight.annotationId to filledData)
        result[paragraphAid] = if (highlight.isUnderlined) {
            AidAnnotatedString(annotatedString, underlinesMap = filled)
        } else {
            AidAnnotatedString(annotatedString, highlightsMap = filled)
        }
    }
    return result
}
