/*
 * Defines the search categories, each pairing a string resource title with a numeric id, and maps
 * raw item category numbers or stored category ids back to a category, using OTHER when nothing
 * matches.
 */
package org.valnoria.ldssa.model.db.search

import androidx.annotation.StringRes
import org.valnoria.ldssa.R

enum class SearchCategory(@StringRes val title: Int, val searchCategoryId: Int) {
    ALL(R.string.all, 1),
    SCRIPTURES(R.string.scriptures, 2),
    GENERAL_CONFERENCE(R.string.general_conference, 3),
    NOTES(R.string.notes, 4),
    MAGAZINES(R.string.magazines, 5),
    OTHER(R.string.other, 6);

    companion object {
        /**
         * Never yields ALL or NOTES. The checks run in order, so item category 20 falls inside
         * 19..22 and gives MAGAZINES, while 2 matches no branch and gives OTHER.
         */
        fun itemCategoryToSearchCategoryId(itemCategoryId: Int): SearchCategory {
            // Item categories 19 through 22 are magazines
            return when {
                itemCategoryId == 1 -> SCRIPTURES
                itemCategoryId == 3 -> GENERAL_CONFERENCE
                itemCategoryId !in 19..22 -> OTHER
                else -> MAGAZINES
            }
        }

        /**
         * Compares the id against each listed constant's searchCategoryId, so 4 gives NOTES; any
         * id without a branch gives OTHER.
         */
        fun getCategoryBySearchCategoryId(searchCategoryId: Int): SearchCategory {
            return when (searchCategoryId) {
                SCRIPTURES.searchCategoryId -> SCRIPTURES
                GENERAL_CONFERENCE.searchCategoryId -> GENERAL_CONFERENCE
                NOTES.searchCategoryId -> NOTES
                MAGAZINES.searchCategoryId -> MAGAZINES
                OTHER.searchCategoryId -> OTHER
                else -> OTHER
            }
        }
    }
}
