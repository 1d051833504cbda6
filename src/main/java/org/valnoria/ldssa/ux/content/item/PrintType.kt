/*
 * Lists print options, each carrying the string resource id for its display text.
 */
package org.valnoria.ldssa.ux.content.item

import org.valnoria.ldssa.R

enum class PrintType(
    val resId: Int,
) {
    PRINT_TYPE_NORMAL(R.string.print_option_normal),
    PRINT_TYPE_NORMAL_TWO_COLUMNS(R.string.print_option_normal_columns),
    PRINT_TYPE_NO_IMAGES(R.string.print_option_no_images),
    ;

    companion object {
        /**
         * Resource ids follow declaration order, so each list position matches the enum ordinal.
         */
        val printTypeStringResIdList get() = entries.map { it.resId }
    }
}
