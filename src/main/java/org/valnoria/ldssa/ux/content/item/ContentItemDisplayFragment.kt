/*
 * Defines the argument keys shared by content item display fragments, plus a companion builder
 * that packs an item's identity, content type, scroll target, highlight data, find-on-page text
 * and media restriction into one Bundle. Readers of the Bundle must use the same ARG_ constants,
 * because each key below is the only link between the writer and the fragment that reads it.
 */
package org.valnoria.ldssa.ux.content.item

import android.os.Bundle
import org.valnoria.ldssa.model.db.types.ContentType
import org.valnoria.ldssa.model.db.types.SubitemMediaRestriction
import org.valnoria.ldssa.ui.fragment.BaseFragment

interface ContentItemDisplayFragment {
    enum class ContentDisplayType {
        UNKNOWN,
        WEB,
        PDF,
    }

    companion object {
        const val ARG_ITEM_ID = "itemId"
        const val ARG_SUBITEM_ID = "subitemId"
        const val ARG_CONTENT_TYPE = "contentType"
        const val ARG_SCROLL_TO_PARAGRAPH_AID = "scrollToParagraphAid"
        const val ARG_SCROLL_TO_POSITION = "scrollToPosition"
        const val ARG_MARK_PARAGRAPH_AIDS = "markParagraphAids"
        const val ARG_FIND_ON_PAGE_TEXT = "findOnPageText"
        const val ARG_MARK_TEXT_SQLITE_OFFSETS = "markTextSqliteOffsets"
        const val ARG_MARK_TEXT_SQLITE_EXACT_PHRASE = "markTextSqliteExactPhrase"
        const val ARG_CONTENT_RESTRICTION = "contentRestriction"

        /**
         * Starts from the base bundle for the screen and language, then adds every argument, so
         * optional values that are left out still get a key: a null string, false, 0 or NONE.
         */
        fun newArgBundle(
            screenId: String,
            languageId: Long,
            itemId: String,
            subitemId: String,
            contentType: ContentType,
            scrollToParagraphAid: String? = null,
            scrollToPosition: Int = 0,
            markParagraphAids: List<String>? = null,
            findOnPageText: String? = null,
            markTextSqliteOffsets: String? = null,
            markTextSqliteExactPhrase: Boolean = false,
            contentRestriction: SubitemMediaRestriction = SubitemMediaRestriction.NONE,
        ): Bundle {
            val bundle = BaseFragment.getBaseBundle(screenId, languageId).apply {
                putString(ARG_ITEM_ID, itemId)
                putString(ARG_SUBITEM_ID, subitemId)
                // Enum values are stored with putSerializable, so readers must fetch them back as
                // Serializable and cast them to ContentType or SubitemMediaRestriction.
                putSerializable(ARG_CONTENT_TYPE, contentType)
                putString(ARG_SCROLL_TO_PARAGRAPH_AID, scrollToParagraphAid)
                putString(ARG_FIND_ON_PAGE_TEXT, findOnPageText)
                putString(ARG_MARK_TEXT_SQLITE_OFFSETS, markTextSqliteOffsets)
                putBoolean(ARG_MARK_TEXT_SQLITE_EXACT_PHRASE, markTextSqliteExactPhrase)
                // Copies the list into an ArrayList because the Bundle takes only that type. A
                // null list stays null and is stored under the key as null.
                putStringArrayList(ARG_MARK_PARAGRAPH_AIDS, markParagraphAids?.toMutableList() as ArrayList<String>?)
                putInt(ARG_SCROLL_TO_POSITION, scrollToPosition)
                putSerializable(ARG_CONTENT_RESTRICTION, contentRestriction)
            }
            return bundle
        }
    }
}
