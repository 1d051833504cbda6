/*
 * Converts between Markdown strings and Spanned text through MarkdownDocument. Before serializing,
 * fromSpanned copies the text and splits any StyleSpan that crosses a line inside a list span.
 * Each list is walked line by line. A crossing span is replaced by new spans before, within and
 * after the current line, and the original is removed once that line is done.
 */
package org.valnoria.mobile.markdown.parser.markdown

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan

import org.valnoria.mobile.markdown.parser.core.MarkupParser
import org.valnoria.mobile.markdown.text.style.ListSpan

/**
 * Parses a [Spanned] or [String] of Markdown formatted text.
 */
class MarkdownParser(context: Context) : MarkupParser(context) {

    override fun toSpanned(text: String): Spanned = MarkdownDocument(text).toSpanned()

    override fun fromSpanned(spanned: Spanned): String {
        val updatedSpannable: Spanned = updateListItemStyleSpans(spanned)
        return MarkdownDocument(updatedSpannable).toMarkdown()
    }

    private fun updateListItemStyleSpans(spanned: Spanned): Spanned {
        // Only Spannable input is rewritten; any other Spanned reaches MarkdownDocument unchanged.
        if(spanned is Spannable) {
            // Works on a copy, so the caller's spans stay as they were.
            val updatedSpan = SpannableStringBuilder(spanned) as Spannable
            clearZeroSpans(updatedSpan)
            val listSpans = getOverlappingListSpans(updatedSpan, 0, updatedSpan.length)
            listSpans.forEach { listSpan ->
                var listStart = updatedSpan.getSpanStart(listSpan)
                val listEnd = updatedSpan.getSpanEnd(listSpan)
                val listItemText : String= updatedSpan.subSequence(listStart,listEnd).toString()
                // Each piece of the split is one item line, and every piece but the last also
                // covers its trailing newline. Example: list text "ab\ncd" starting at 10 gives
                // listItemEnd 3 and then 2, and listStart moves 10, 13, 15.
                listItemText.split('\n').forEachIndexed{ index, li ->
                    val listItemEnd = if(index + 1==listItemText.split('\n').size) li.length else li.length+1
                    val styleSpans = getOverlappingStyleSpans(updatedSpan, listStart, listStart+listItemEnd, null)
                    // Fresh for each line; it holds the originals that were split, so a repeated
                    // entry is skipped and the originals can be removed afterwards.
                    val processedStyleSpans = HashSet<StyleSpan>()
                    if (styleSpans.isNotEmpty()) {
                        styleSpans.forEach { styleSpan ->
                            if(processedStyleSpans.contains(styleSpan)) return@forEach
                            val startStyleSpan = updatedSpan.getSpanStart(styleSpan)
                            val endStyleSpan = updatedSpan.getSpanEnd(styleSpan)
                            // A span that starts at the line and ends one past listStart +
                            // listItemEnd is kept whole.
                            if(startStyleSpan==listStart && endStyleSpan==listStart+listItemEnd+1){
                                return@forEach //nothing to do
                            } else if (startStyleSpan < listStart && endStyleSpan > listStart+listItemEnd){
                                // Example: line start 10, listItemEnd 3 and a span 5..20 give the
                                // pieces 5..9, 10..12 and 13..20.
                                val beforeListItem = StyleSpan(styleSpan.style)
                                updatedSpan.setSpan(beforeListItem, startStyleSpan, listStart-1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                                val middleListItem = StyleSpan(styleSpan.style)
                                updatedSpan.setSpan(middleListItem, listStart, listStart+listItemEnd-1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                                val afterListItem = StyleSpan(styleSpan.style)
                                updatedSpan.setSpan(afterListItem, listStart+listItemEnd, endStyleSpan, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                                processedStyleSpans.add(styleSpan)
                            } else if (startStyleSpan < listStart && endStyleSpan<=listStart+listItemEnd){
                                val beforeListItem = StyleSpan(styleSpan.style)
                                updatedSpan.setSpan(beforeListItem, startStyleSpan, listStart-1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                                val middleListItem = StyleSpan(styleSpan.style)
                                updatedSpan.setSpan(middleListItem, listStart, endStyleSpan, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                                processedStyleSpans.add(styleSpan)
                            } else if (startStyleSpan >= listStart && endStyleSpan<=listStart+listItemEnd){
                                // span lies entirely within the list item, nothing to do
                            } else {
                                // Remaining case: starts at or after the line start and runs past
                                // its end. The after piece is made only when more than one
                                // character lies beyond the line.
                                val middleListItem = StyleSpan(styleSpan.style)
                                updatedSpan.setSpan(middleListItem, startStyleSpan, listStart+listItemEnd-1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                                if(endStyleSpan-(listStart+listItemEnd)>1){
                                    val afterListItem = StyleSpan(styleSpan.style)
                                    updatedSpan.setSpan(afterListItem, listStart+listItemEnd, endStyleSpan, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                                }
                                processedStyleSpans.add(styleSpan)

                            }
                        }
                    }
                    // Originals are removed only after every span on this line has been checked,
                    // so just the new pieces remain.
                    processedStyleSpans.forEach{
                        updatedSpan.removeSpan(it)
                    }
                    // The last piece adds no newline, so listStart finishes at the list span's
                    // end.
                    listStart += listItemEnd
                }
            }
            return updatedSpan
        }
        return spanned
    }
}
