/*
 * Turns HTML-like text into Compose AnnotatedString values. htmlToAnnotatedString parses the input
 * with Jsoup, drops every attribute the whitelist rejects, and serializes the body back to text.
 * It then applies the caller's replacements and two entity decodings, and hands the result to
 * recurse, which pushes or pops one style on a shared builder for each exact tag spelling listed
 * in tags. appendHtmlContentWithFormatting instead walks an already parsed Jsoup element tree node
 * by node. htmlToInlineIcons cuts text at span boundaries, turns data-icon spans into
 * inline-content placeholders and sends every other piece through recurse.
 */
package org.valnoria.ldssa.util.ext

import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import co.touchlab.kermit.Logger
import org.jsoup.Jsoup
import org.jsoup.nodes.Element
import org.jsoup.nodes.TextNode
import org.jsoup.parser.Parser
import org.jsoup.safety.Safelist
import org.valnoria.ldssa.util.AnnotatedStringUtilKt.attributeKeyValueMapWhitelist

/**
 * The exact start and end tag spellings recurse recognizes; anything else, such as "<br>" or a tag
 * with other attributes, is appended as literal text. Every key ends in ">", so no key is a prefix
 * of another and the insertion order does not change which key a string starts with. Every key
 * here needs a branch in recurse's when, or that tag throws IllegalArgumentException. End tags
 * repeat across entries, and recurse only checks whether one is present.
 */
@JvmField
val tags = linkedMapOf(
    "<a>" to "</a>",
    "<b>" to "</b>",
    "<cite>" to "</cite>",
    "<div>" to "</div>",
    "<div class=\"poetry\">" to "</div>",
    "<div class=\"stanza\">" to "</div>",
    "<em>" to "</em>",
    "<h1>" to "</h1>",
    "<h2>" to "</h2>",
    "<h3>" to "</h3>",
    "<h4>" to "</h4>",
    "<h5>" to "</h5>",
    "<i>" to "</i>",
    "<p>" to "</p>",
    "<p class=\"line\">" to "</p>",
    "<rb>" to "</rb>",
    "<rt>" to "</rt>",
    "<ruby>" to "</ruby>",
    "<small>" to "</small>",
    "<span>" to "</span>",
    "<span class=\"answer\">" to "</span>",
    "<span class=\"dominant\">" to "</span>",
    "<span class=\"line\">" to "</span>",
    "<span class=\"question\">" to "</span>",
    "<span class=\"verse-number\">" to "</span>",
    "<strong>" to "</strong>",
    "<sup>" to "</sup>",
    "<tag>" to "</tag>",
    "<u>" to "</u>",
    "<li>" to "</li>",
)

/**
 * Appends the text of element's children in document order, wrapping nested elements in styles by
 * tag name. baseStyle is applied only to link text; other tags use fixed styles that nest inside
 * whatever style the caller has pushed.
 */
fun AnnotatedString.Builder.appendHtmlContentWithFormatting(
    element: Element,
    baseStyle: SpanStyle
) {
    element.childNodes().forEach { node ->
        if (node is TextNode) {
            val text = node.text()
            // Whitespace-only text nodes add nothing, so "<b>a</b> <i>b</i>" yields "ab".
            if (text.isNotBlank()) {
                // A newline followed by any whitespace collapses to one newline: "a\n\n   b"
                // becomes "a\nb". Runs of two or more spaces then become one space.
                val replacedNewLines = text.replace("\\n\\s+".toRegex(), "\n")
                val replacedExtraSpaces = replacedNewLines.replace("[ ]{2,}".toRegex(), " ")
                append(replacedExtraSpaces)
            }

        } else if (node is Element) {
            when (node.tagName().lowercase()) {
                "strong", "b" ->
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                        appendHtmlContentWithFormatting(node, baseStyle)
                    }

                "a" -> {
                    val url = node.attr("href")
                    if (url.isNotEmpty()) {
                        // Consumers find the link by looking up annotations tagged "URL" over the
                        // link text's range.
                        pushStringAnnotation("URL", url)

                        withStyle(
                            style = baseStyle
                        ) {
                            appendHtmlContentWithFormatting(node, baseStyle)
                        }

                        // withStyle pushes and pops its own style, so this pop closes the URL
                        // annotation pushed above.
                        pop()

                    } else {
                        appendHtmlContentWithFormatting(node, baseStyle)
                    }

                }

                "i", "em" ->
                    withStyle(SpanStyle(fontStyle = FontStyle.Italic)) {
                        appendHtmlContentWithFormatting(node, baseStyle)
                    }

                "p" -> {
                    appendHtmlContentWithFormatting(node, baseStyle)
                    // Every paragraph, including the last one, is followed by a blank line.
                    append("\n\n")
                }

                "u" ->
                    withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) {
                        appendHtmlContentWithFormatting(node, baseStyle)
                    }

                "br" -> {
                    append("\n")
                }

                "div" -> {
                    appendHtmlContentWithFormatting(node, baseStyle)
                    // A div adds a line break only when another node follows it, so the last div
                    // adds no trailing newline. That following node can be a text node.
                    if (node.nextSibling() != null) {
                        append("\n")
                    }
                }

                "span" -> appendHtmlContentWithFormatting(node, baseStyle)

                "small" ->
                    withStyle(SpanStyle(fontSize = TextUnit.Unspecified)) {
                        appendHtmlContentWithFormatting(node, baseStyle)
                    }

                else -> {
                    // Tags with no case of their own add only their children's text, with no
                    // style.
                    appendHtmlContentWithFormatting(node, baseStyle)
                }
            }
        }
    }
}

/**
 * Converts this HTML into an AnnotatedString through recurse. fontSize is the base that heading,
 * small, sup and indent sizes scale from; when it is null those sizes stay unspecified. baseStyle
 * styles "<a>" and "<tag>" content. replaceMap keys must match Jsoup's serialized output, not the
 * raw input.
 */
fun String.htmlToAnnotatedString(
    fontSize: TextUnit? = null,
    baseStyle: SpanStyle = SpanStyle(),
    replaceMap: Map<String, String> = emptyMap()
): AnnotatedString {

    val jsoup = Jsoup.parse(this)
    // Without pretty printing, body.html() adds no indentation or line breaks, which recurse would
    // otherwise append as text.
    jsoup.outputSettings().prettyPrint(false)
    val body = jsoup.body()

    val allTags = body.allElements

    // body.allElements includes body itself. An attribute survives only when its key is in the
    // whitelist and its value is in that key's list, so a tag keeps a form like "<div
    // class=\"poetry\">" only if that pair is allowed.
    allTags.forEach {
        val keysToRemove = mutableListOf<String>()
        it.attributes().forEach {
            val validValueList = attributeKeyValueMapWhitelist[it.key]
            if (validValueList?.contains(it.value) != true) {
                keysToRemove.add(it.key)
            }
        }
        // Keys are collected first and removed afterwards so that the attributes are not changed
        // while they are being iterated.
        keysToRemove.forEach { keyToRemove ->
            it.removeAttr(keyToRemove)
        }
    }

    var newLineReplace = body.html()
    // Replacements run in the map's iteration order on the serialized HTML, after attribute
    // filtering and before entity decoding.
    replaceMap.forEach { (old, new) ->
        newLineReplace = newLineReplace.replace(old, new)
    }
    // Only these two entities are decoded. Any other entity stays as written, and "&amp;lt;" ends
    // up as "&lt;".
    mapOf(
        "&amp;" to "&",
        "&nbsp;" to " "
    ).forEach { (old, new) ->
        newLineReplace = newLineReplace.replace(old, new)
    }

    val builder = AnnotatedString.Builder()

    // If a pop in recurse fails, the error is logged and the text built up to that point is
    // returned.
    try {
        newLineReplace.recurse(fontSize, baseStyle, builder)
    } catch (e: IllegalStateException) {
        Logger.e(e) {
            "Unable to build annotated string for string: --${builder}--" +
                    "\nreplaceMap: ${replaceMap}" +
                    "\nnewLineReplace: $newLineReplace"
        }
    }

    return builder.toAnnotatedString()
}

/**
 * Renders help text that mixes HTML with icon spans written as data-icon='name' (single quotes
 * only). Each icon becomes an inline-content placeholder whose id the caller must supply in its
 * inline content map.
 */
fun String.htmlToInlineIcons(): AnnotatedString {
    // recurse does not know "<br>", so these forms become newlines first instead of reaching it as
    // literal text.
    val replacedString = mapOf(
        "<br>" to "\n",
        "<br/>" to "\n",
        "<br />" to "\n"
    ).entries.fold(this) { html, (k, v) -> html.replace(k, v) }
    // The zero-width split keeps the tags inside the pieces: "Tap <span data-icon='add'></span>
    // now" gives "Tap ", "<span data-icon='add'></span>" and " now".
    val splitHtmlAtTags =
        replacedString.splitToSequence(Regex("(?=<span)|(?<=</span>)")).toList()
    return buildAnnotatedString {
        splitHtmlAtTags.forEach {
        when {
            // Some ids differ from the icon names (for example desktop_windows becomes "screens"
            // and sell becomes "tag"). The alternate text "[id]" stands in where the inline
            // content cannot be shown. Some icons get padding spaces around them.
            it.contains("data-icon='add'") -> appendInlineContent("add", "[add]")
            it.contains("data-icon='book'") -> {
                append(" ")
                appendInlineContent("book", "[book]")
                append(" ")
            }
            it.contains("data-icon='bookmark'") -> {
                append(" ")
                appendInlineContent("bookmark", "[bookmark]")
                append(" ")
            }
            it.contains("data-icon='delete'") -> appendInlineContent("delete", "[delete]")
            it.contains("data-icon='desktop_windows'") -> {
                append(" ")
                appendInlineContent("screens", "[screens]")
                append(" ")
            }
            it.contains("data-icon='download'") -> appendInlineContent("download", "[download]")
            it.contains("data-icon='drag_handle'") -> appendInlineContent("drag_handle", "[drag_handle]")
            it.contains("data-icon='drive_file_rename_outline'") -> {
                append(" ")
                appendInlineContent("highlight", "[highlight]")
            }
            it.contains("data-icon='edit_square'") -> {
                append(" ")
                appendInlineContent("annotation_note", "[annotation_note]")
                append(" ")
            }
            it.contains("data-icon='format_color_text'") -> appendInlineContent("highlight_style", "[highlight_style]")
            it.contains("data-icon='help_center'") -> {
                append(" ")
                appendInlineContent("define", "[define]")
                append(" ")
            }
            it.contains("data-icon='link'") -> {
                append(" ")
                appendInlineContent("link", "[link]")
                append(" ")
            }
            it.contains("data-icon='more_horiz'") -> appendInlineContent("overflow_menu", "[overflow_menu]")
            it.contains("data-icon='play_arrow'") -> appendInlineContent("play", "[play]")
            it.contains("data-icon='search'") -> {
                append(" ")
                appendInlineContent("search", "[search]")
                append(" ")
            }
            it.contains("data-icon='sell'") -> {
                append(" ")
                appendInlineContent("tag", "[tag]")
                append(" ")
            }
            it.contains("data-icon='share'") -> {
                append(" ")
                appendInlineContent("share", "[share]")
                append(" ")
            }
            else -> {
                // Plain pieces go through recurse on this builder without a base font size. A
                // piece holding a whole non-icon span pushes and pops its style within the same
                // call.
                it.recurse(null, SpanStyle(), builder = this)
            }
        }
    } }
}

/**
 * Scales a known size, so 16.sp with 1.15 gives 18.4.sp. A null size gives Unspecified, so the
 * text keeps the size it inherits.
 */
private fun scaledFontSize(fontSize: TextUnit?, scale: Double) = fontSize?.times(scale) ?: TextUnit.Unspecified

// Walks the string one tag at a time: a start tag pushes its style, an end tag pops the last one,
// and plain text up to the next known tag is appended as is.
fun String.recurse(fontSize: TextUnit?, baseStyle: SpanStyle, builder: AnnotatedString.Builder) {
    // Only a match at the very start of the remaining string counts. For "<b>x</b>", the start tag
    // matches now and the end tag matches two calls later.
    val startTag = tags.keys.firstOrNull { startsWith(it) }
    val endTag = tags.values.firstOrNull { startsWith(it) }

    if (endTag != null) {
        try {
            // Each end tag pops whatever was pushed last, whatever its tag name. One pop also ends
            // a paragraph style pushed by pushStyle.
            builder.pop()
        } catch (e: IllegalStateException) {
            Logger.e(e) {
                "Unable to pop a tag for string: --${this}--" +
                        "\n startTag: --${startTag}--" +
                        "\n endTag: --${endTag}--"
            }
            // Rethrown so that htmlToAnnotatedString stops the whole walk rather than continuing
            // with an unbalanced stack.
            throw e
        }
        removeRange(0, endTag.length).recurse(fontSize, baseStyle, builder)

    } else if (startTag != null) {
        // Line-like spans and "<p class=\"line\">" become paragraph styles with a first-line
        // indent of 1.35 times the font size, so 16.sp gives 21.6.sp. Headings from h2 down and
        // "<small>" shrink or keep the size. "<sup>" is smaller, italic and raised by half the
        // font size.
        val style: AnnotatedStringStyle =
            when (startTag) {
                "<a>" ->
                    AnnotatedStringStyle.Span(baseStyle)

                "<b>" ->
                    AnnotatedStringStyle.Span(SpanStyle(fontWeight = FontWeight.Bold))

                "<cite>" ->
                    AnnotatedStringStyle.Span(SpanStyle(fontStyle = FontStyle.Italic))

                "<div class=\"poetry\">" ->
                    AnnotatedStringStyle.Span(SpanStyle())

                "<div>" ->
                    AnnotatedStringStyle.Span(SpanStyle())

                "<div class=\"stanza\">" ->
                    AnnotatedStringStyle.Span(SpanStyle())

                "<em>" ->
                    AnnotatedStringStyle.Span(SpanStyle(fontStyle = FontStyle.Italic))

                "<h1>" ->
                    AnnotatedStringStyle.Span(SpanStyle(fontSize = scaledFontSize(fontSize, 1.15)))

                "<h2>" ->
                    AnnotatedStringStyle.Span(SpanStyle(fontSize = scaledFontSize(fontSize, 1.0)))

                "<h3>" ->
                    AnnotatedStringStyle.Span(SpanStyle(fontSize = scaledFontSize(fontSize, 0.9)))

                "<h4>" ->
                    AnnotatedStringStyle.Span(SpanStyle(fontSize = scaledFontSize(fontSize, 0.85)))

                "<h5>" ->
                    AnnotatedStringStyle.Span(SpanStyle(fontSize = scaledFontSize(fontSize, 0.85)))

                "<i>" ->
                    AnnotatedStringStyle.Span(SpanStyle(fontStyle = FontStyle.Italic))

                "<li>" ->
                    AnnotatedStringStyle.Span(SpanStyle())

                "<p class=\"line\">" ->
                    AnnotatedStringStyle.Paragraph(
                        ParagraphStyle(
                            textIndent = TextIndent(firstLine = scaledFontSize(fontSize, 1.35))
                        )
                    )

                "<p>" ->
                    AnnotatedStringStyle.Span(SpanStyle())

                "<rb>" ->
                    AnnotatedStringStyle.Span(SpanStyle())

                "<rt>" ->
                    AnnotatedStringStyle.Span(SpanStyle())

                "<ruby>" ->
                    AnnotatedStringStyle.Span(SpanStyle())

                "<small>" ->
                    AnnotatedStringStyle.Span(SpanStyle(fontSize = scaledFontSize(fontSize, 0.75)))

                "<span class=\"answer\">" ->
                    AnnotatedStringStyle.Paragraph(
                        ParagraphStyle(
                            textIndent = TextIndent(firstLine = scaledFontSize(fontSize, 1.35))
                        )
                    )

                "<span class=\"dominant\">" ->
                    AnnotatedStringStyle.Span(SpanStyle(fontSize = scaledFontSize(fontSize, 1.33), fontWeight = FontWeight.Bold))

                "<span class=\"line\">" ->
                    AnnotatedStringStyle.Paragraph(
                        ParagraphStyle(
                            textIndent = TextIndent(firstLine = scaledFontSize(fontSize, 1.35))
                        )
                    )

                "<span class=\"question\">" ->
                    AnnotatedStringStyle.Span(SpanStyle())

                "<span class=\"verse-number\">" ->
                    AnnotatedStringStyle.Span(SpanStyle(fontWeight = FontWeight.Bold))

                "<span>" ->
                    AnnotatedStringStyle.Span(SpanStyle())

                "<strong>" ->
                    AnnotatedStringStyle.Span(SpanStyle(fontWeight = FontWeight.Bold))

                "<sup>" ->
                    AnnotatedStringStyle.Span(SpanStyle(fontSize = scaledFontSize(fontSize, 0.75), fontStyle = FontStyle.Italic, baselineShift = BaselineShift(0.5f)))

                "<tag>" ->
                    AnnotatedStringStyle.Span(baseStyle)

                "<u>" ->
                    AnnotatedStringStyle.Span(SpanStyle(textDecoration = TextDecoration.Underline))

                else ->
                    throw IllegalArgumentException("Tag $startTag is not valid.")
            }

        // Two branches are needed because pushStyle has separate SpanStyle and ParagraphStyle
        // overloads, and the smart cast picks the right one.
        when (style) {
            is AnnotatedStringStyle.Span -> builder.pushStyle(style.style)
            is AnnotatedStringStyle.Paragraph -> builder.pushStyle(style.style)
        }

        // Each call consumes one tag or one run of text and recurses on the rest, so recursion
        // depth grows with the number of tags and text runs.
        removeRange(0, startTag.length).recurse(fontSize, baseStyle, builder)

    } else if (tags.isNotEmpty() && tags.any { contains(it.key) || contains(it.value) }) {
        // The text runs to the nearest known start or end tag, for example "Hi " in "Hi <b>x</b>".
        // That index is above zero because a tag at index zero is handled by the branches above,
        // so each call always makes progress.
        val firstTagIndex = (tags.keys + tags.values)
            .map { indexOf(it) }
            .filterNot { it == -1 }
            .minOrNull() ?: -1
        val firstSubstring = substring(0, firstTagIndex)
        builder.append(firstSubstring)
        removeRange(0, firstTagIndex).recurse(fontSize, baseStyle, builder)

    } else {
        builder.append(this)
    }
}

/**
 * Jsoup.clean with no allowed tags keeps only escaped text, and unescapeEntities turns entities
 * back into characters: "a &amp; <b>b</b>" becomes "a & b".
 */
fun String.removeHtml(): String {
    return Parser.unescapeEntities(Jsoup.clean(this, Safelist.none()), false)
}

/**
 * Replaces the single ___PLACEHOLDER_TEXT___ marker with placeholderReplacement, styles the
 * inserted text with defaultStyle, and bolds every <b>…</b> span, with the tags removed from the
 * output.
 */
fun String.stringResourceWithSinglePlaceholderToAnnotatedString(placeholderReplacement: String, defaultStyle: SpanStyle): AnnotatedString {
    val builder = AnnotatedString.Builder()

    val placeholderReplacementReplaced = replace("___PLACEHOLDER_TEXT___", placeholderReplacement)
    val boldTextRegex = Regex("(?<=<b>).*?(?=</b>)")

    val placeholderReplacementWithBTagsRemoved = placeholderReplacementReplaced.replace("<b>", "").replace("</b>", "")

    val placeholderReplacementExternalHtmlTagsRemoved = placeholderReplacement.replace("<b>", "").replace("</b>", "")

    // The range is measured in the unmodified resource, so it lines up only when no <b> tags come
    // before the marker. For "Saved to ___PLACEHOLDER_TEXT___." with "<b>Notes</b>", the range is
    // 9 to 14, which covers "Notes".
    val linkStart = indexOf("___PLACEHOLDER_TEXT___")
    val linkEnd = linkStart + placeholderReplacementExternalHtmlTagsRemoved.length
    // A missing marker throws IllegalStateException here, before anything is appended.
    check(linkStart != -1) {
        "___PLACEHOLDER_TEXT___ not found in string resource: '${this}'"
    }
    builder.append(placeholderReplacementWithBTagsRemoved)
    builder.addStyle(defaultStyle, linkStart, linkEnd)
    // The non-greedy match does not cross line breaks. Each bold text is placed at its first
    // occurrence in the stripped string, so text that also appears earlier bolds that earlier
    // copy.
    boldTextRegex.findAll(placeholderReplacementReplaced).forEach {
        val firstStart = placeholderReplacementWithBTagsRemoved.indexOf(it.value)
        val firstEnd = firstStart + it.value.length
        builder.addStyle(defaultStyle.copy(fontWeight = FontWeight.Bold), firstStart, firstEnd)
    }

    return builder.toAnnotatedString()
}

/** The string's first letter or digit, upper-cased (the header of an alphabetical list), or null when it has none. */
val String.firstLetterOrDigit: String?
    get() = firstOrNull { it.isLetterOrDigit() }?.uppercase()
