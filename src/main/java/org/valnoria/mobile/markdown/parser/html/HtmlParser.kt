/*
 * Converts between HTML strings and Spanned text: toSpanned hands the string to Html.fromHtml, and
 * fromSpanned turns list spans into visible text prefixes before calling Html.toHtml. fromSpanned
 * first calls the inherited updateListItems, then prefixes every ListItemSpan inside each ListSpan
 * with a bullet or a running number, and calls removeListItemSpans last, so the prefixes are
 * already in the text when those spans are dropped.
 */
package org.valnoria.mobile.markdown.parser.html

import android.content.Context
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned

import org.valnoria.mobile.markdown.parser.core.MarkupParser
import org.valnoria.mobile.markdown.text.style.ListItemSpan
import org.valnoria.mobile.markdown.text.style.ListSpan

class HtmlParser(context: Context) : MarkupParser(context) {

    companion object {
        const val BULLET_SEQUENCE = "\u2022 "
        const val NUMERIC_SEQUENCE = ". "
    }

    override fun toSpanned(text: String): Spanned = Html.fromHtml(text)

    override fun fromSpanned(spanned: Spanned): String {
        // spanned must be a SpannableStringBuilder, or this cast throws ClassCastException; the
        // inserts below edit the caller's object in place, not a copy.
        val stringBuilder = spanned as SpannableStringBuilder
        updateListItems(stringBuilder, 0, stringBuilder.length)
        val listSpans = stringBuilder.getSpans(0, stringBuilder.length, ListSpan::class.java)
        listSpans.forEach {
            if (it.type == ListSpan.Type.BULLET) {
                updateBulletList(stringBuilder, it)
            } else {
                updateNumberedList(stringBuilder, it)
            }
        }
        removeListItemSpans(stringBuilder, 0, stringBuilder.length)
        return Html.toHtml(stringBuilder)
    }

    private fun updateNumberedList(stringBuilder: SpannableStringBuilder, listSpan: ListSpan) {
        val listItemSpans = stringBuilder.getSpans(
            stringBuilder.getSpanStart(listSpan), stringBuilder.getSpanEnd(
                listSpan
            ), ListItemSpan::class.java
        )
        // Numbering restarts at 1 for each list, and each span start is read again after the
        // previous insert. Example: with items at 0 and 4, the first gets "1. " and the second,
        // shifted to 7, gets "2. ".
        var index = 1
        listItemSpans.forEach {
            stringBuilder.insert(stringBuilder.getSpanStart(it), index++.toString() + NUMERIC_SEQUENCE)
        }
    }

    private fun updateBulletList(stringBuilder: SpannableStringBuilder, listSpan: ListSpan) {
        val bulletPointsSpan = stringBuilder.getSpans(
            stringBuilder.getSpanStart(listSpan), stringBuilder.getSpanEnd(
                listSpan
            ), ListItemSpan::class.java
        )
        bulletPointsSpan.forEach {
            // The bullet character and a space go in front of every item of this list.
            stringBuilder.insert(stringBuilder.getSpanStart(it), BULLET_SEQUENCE)
        }
    }
}
