/*
 * Print layout choices, each carrying the string resource used as its label.
 */
package org.valnoria.ldssa.ux.content.item.web

import org.valnoria.ldssa.R

enum class PrintType(val resId: Int) {
    PRINT_TYPE_NORMAL(R.string.print_option_normal),
    PRINT_TYPE_NORMAL_TWO_COLUMNS(R.string.print_option_normal_columns),
    PRINT_TYPE_NO_IMAGES(R.string.print_option_no_images);

    companion object {
        /**
         * Builds a new mutable list of each constant's resId in declaration order, so position i
         * lines up with values()[i].
         */
        fun getPrintTypeStringResIdList() = mutableListOf<Int>().apply {
            PrintType.values().forEach { printType ->
                add(printType.resId)
            }
        }
    }
}
