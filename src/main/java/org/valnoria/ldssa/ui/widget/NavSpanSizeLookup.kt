/*
 * Gives every grid position the full span count in list mode, so each row holds one item, or a
 * single cell otherwise.
 */
package org.valnoria.ldssa.ui.widget

import androidx.recyclerview.widget.GridLayoutManager

class NavSpanSizeLookup(
    private val layoutManager: GridLayoutManager,
    private val displayAsList: Boolean
) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        return if (displayAsList) layoutManager.spanCount else 1
    }
}
