/*
 * Notes tabs in page order, each with its title string resource.
 */
package org.valnoria.ldssa.ux.annotations.notes

import org.valnoria.ldssa.R

enum class NotesTabType(
    val titleResId: Int
) {
    ALL(R.string.all),
    TAGS(R.string.tags),
    NOTEBOOKS(R.string.notebooks)
}
