package org.valnoria.ldssa.model.db.gl.migration

import androidx.compose.ui.unit.Density
import androidx.compose.foundation.pager.PageSize

/**
 * Page size for a pager that shows two pages across the available space.
 */
class GlDatabaseAutoMigration15 : PageSize {
    // Two pages side by side, sharing the spacing between them
    override fun Density.calculateMainAxisPageSize(availableSpace: Int, pageSpacing: Int): Int {
        // Integer division drops any odd pixel, e.g. space 1001 and spacing 20 give (1001 - 20) /
        // 2 = 490 per page.
        return (availableSpace - pageSpacing) / 2
    }
}
