package org.valnoria.ldssa.ux.content

import androidx.annotation.StringRes
import org.valnoria.ldssa.R

/**
 * Tabs of a directory with topic categories: the item's own directory, or its topics and
 * categories.
 */
enum class ContentDirectoryCategoryScreenType(@StringRes val titleResId: Int) {
    DIRECTORY(R.string.content_directory_tab_contents),
    TOPIC_CATEGORY(R.string.content_directory_tab_topics_and_categories),
}
