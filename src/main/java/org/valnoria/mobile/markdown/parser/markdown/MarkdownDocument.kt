package org.valnoria.mobile.markdown.parser.markdown

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan

import org.commonmark.parser.Parser
import org.valnoria.mobile.markdown.parser.core.MarkupElement
import org.valnoria.mobile.markdown.text.style.ListSpan

/**
 * A Markdown document, read from Markdown text or from [Spanned] text. Bold and italic text become
 * [StyleSpan]s and lists a [ListSpan] over their lines; each paragraph and list item ends with a
 * newline.
 */
class MarkdownDocument private constructor(private val markdown: String?, private val spanned: Spanned?) {

    constructor(markdown: String) : this(markdown, null)

    constructor(spanned: Spanned) : this(null, spanned)

    fun toSpanned(): Spanned {
        spanned?.let { return it }
        val node = Parser.builder().build().parse(markdown.orEmpty())
        val rootElement = MarkdownDocumentConverter.Builder().build().convert(node)
        val builder = SpannableStringBuilder()
        appendElement(builder, rootElement)
        return builder
    }

    fun toMarkdown(): String {
        markdown?.let { return it }
        val text = spanned ?: return ""
        val out = StringBuilder()
        var previousList: ListSpan? = null
        var number = 0
        var lineStart = 0
        while (lineStart < text.length) {
            val newLine = text.indexOf('\n', lineStart)
            val lineEnd = if (newLine < 0) text.length else newLine
            val line = lineMarkdown(text, lineStart, lineEnd)
            if (line.isNotBlank()) {
                val list = text.getSpans(lineStart, lineEnd, ListSpan::class.java)
                    .firstOrNull { text.getSpanStart(it) <= lineStart && lineStart < text.getSpanEnd(it) }
                // Lines of one list stay together; anything else is a paragraph of its own.
                if (out.isNotEmpty()) {
                    out.append(if (list != null && list === previousList) "\n" else "\n\n")
                }
                number = if (list != null && list === previousList) number + 1 else 1
                when (list?.type) {
                    ListSpan.Type.BULLET -> out.append("- ")
                    ListSpan.Type.NUMERICAL -> out.append(number).append(". ")
                    null -> Unit
                }
                out.append(line.trim())
                previousList = list
            }
            lineStart = lineEnd + 1
        }
        return out.toString()
    }

    private fun appendElement(builder: SpannableStringBuilder, element: MarkupElement) {
        val start = builder.length
        if (element.spanType == SPAN_TEXT) {
            builder.append(element.text.orEmpty())
        }
        element.children.forEach { appendElement(builder, it) }
        val span: Any = when (element.spanType) {
            SPAN_BOLD -> StyleSpan(Typeface.BOLD)
            SPAN_ITALIC -> StyleSpan(Typeface.ITALIC)
            SPAN_ORDERED_LIST -> ListSpan(ListSpan.Type.NUMERICAL)
            SPAN_BULLET_LIST -> ListSpan(ListSpan.Type.BULLET)
            else -> return
        }
        builder.setSpan(span, start, builder.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
    }

    /**
     * The Markdown of one line: its text, escaped, with emphasis markers around the styled parts.
     * A style running over several lines is closed at each line end and opened again on the next.
     */
    private fun lineMarkdown(text: Spanned, lineStart: Int, lineEnd: Int): String {
        val opens = HashMap<Int, StringBuilder>()
        val closes = HashMap<Int, StringBuilder>()
        text.getSpans(lineStart, lineEnd, StyleSpan::class.java).forEach { span ->
            val marker = when (span.style) {
                Typeface.BOLD -> "**"
                Typeface.ITALIC -> "*"
                Typeface.BOLD_ITALIC -> "***"
                else -> return@forEach
            }
            var start = maxOf(text.getSpanStart(span), lineStart)
            var end = minOf(text.getSpanEnd(span), lineEnd)
            // Markers must touch the text they mark, so surrounding blanks stay outside them.
            while (start < end && text[start].isWhitespace()) start++
            while (end > start && text[end - 1].isWhitespace()) end--
            if (start < end) {
                opens.getOrPut(start) { StringBuilder() }.append(marker)
                closes.getOrPut(end) { StringBuilder() }.insert(0, marker)
            }
        }
        val line = StringBuilder()
        for (index in lineStart..lineEnd) {
            closes[index]?.let { line.append(it) }
            opens[index]?.let { line.append(it) }
            if (index < lineEnd) {
                val char = text[index]
                if (char in ESCAPED_CHARS) line.append('\\')
                line.append(char)
            }
        }
        return line.toString()
    }

    private companion object {
        // spanType values of the MarkupElements that MarkdownDocumentConverter builds
        const val SPAN_TEXT = 1
        const val SPAN_BOLD = 2
        const val SPAN_ITALIC = 3
        const val SPAN_ORDERED_LIST = 4
        const val SPAN_BULLET_LIST = 5

        val ESCAPED_CHARS = charArrayOf('\\', '*', '_')
    }
}
