/*
 * Fills a LazyListScope with one indicator dot per page, each drawn by MusicAccompanistItemIcon.
 */
package org.valnoria.ldssa.ux.content.item.accompanist

import androidx.compose.foundation.lazy.LazyListScope

internal class MusicAccompanistItemsLambda(
    private val count: Int,
    private val selectedIndex: Int
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // A count of 0 or 1 adds no items, so a single page shows no dots.
        if (count > 1) {
            scope.items(count, itemContent = MusicAccompanistItemIcon(selectedIndex))
        }
    }

}
