package org.valnoria.mobile.markdown.parser.core
import org.valnoria.ldssa.util.end

import android.content.Context
import android.text.Spannable
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StyleSpan

import org.valnoria.mobile.markdown.text.style.ListItemSpan
import org.valnoria.mobile.markdown.text.style.ListSpan

/**
 * Converts between a markup language and [Spanned] text. Lists are marked in the text with a
 * [ListSpan] over the whole list; [updateListItems] marks each of its lines with a [ListItemSpan].
 */
abstract class MarkupParser(protected val context: Context) {

    abstract fun toSpanned(text: String): Spanned

    abstract fun fromSpanned(spanned: Spanned): String

    /**
     * Marks every line of each list overlapping start..end with a [ListItemSpan], numbered from 1
     * within its list. Item spans already in the range are removed first.
     */
    protected fun updateListItems(spannable: Spannable, start: Int, end: Int) {
        removeListItemSpans(spannable, start, end)
        getOverlappingListSpans(spannable, start, end).forEach { listSpan ->
            val listEnd = spannable.getSpanEnd(listSpan)
            var lineStart = spannable.getSpanStart(listSpan)
            var number = 1
            while (lineStart < listEnd) {
                val newLine = TextUtils.indexOf(spannable, '\n', lineStart, listEnd)
                // The newline belongs to its line; the last line ends with the list.
                val lineEnd = if (newLine < 0) listEnd else newLine + 1
                spannable.setSpan(ListItemSpan(listSpan.type, number++, context), lineStart, lineEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                lineStart = lineEnd
            }
        }
    }

    protected fun removeListItemSpans(spannable: Spannable, start: Int, end: Int) {
        spannable.getSpans(start, end, ListItemSpan::class.java).forEach { spannable.removeSpan(it) }
    }

    /**
     * Removes the spans that cover no text.
     */
    protected fun clearZeroSpans(spannable: Spannable) {
        spannable.getSpans(0, spannable.length, Any::class.java)
            .filter { spannable.getSpanStart(it) == spannable.getSpanEnd(it) }
            .forEach { spannable.removeSpan(it) }
    }

    protected fun getOverlappingListSpans(spanned: Spanned, start: Int, end: Int): List<ListSpan> =
        spanned.getSpans(start, end, ListSpan::class.java).toList()

    /**
     * The style spans overlapping start..end; with a style given, only the spans of that
     * [android.graphics.Typeface] style.
     */
    protected fun getOverlappingStyleSpans(spanned: Spanned, start: Int, end: Int, style: Int?): List<StyleSpan> =
        spanned.getSpans(start, end, StyleSpan::class.java).filter { style == null || it.style == style }
}
