package org.valnoria.ldssa.ux.catalog

import androidx.annotation.StringRes
import org.valnoria.ldssa.R

/**
 * The tabs of the general conference collection, in tab order: the conferences, then the speakers
 * and topics directories.
 */
enum class CatalogTabType(@StringRes val nameRes: Int) {
    CONFERENCES(R.string.conferences),
    SPEAKERS(R.string.speakers),
    TOPICS(R.string.topics),
}
