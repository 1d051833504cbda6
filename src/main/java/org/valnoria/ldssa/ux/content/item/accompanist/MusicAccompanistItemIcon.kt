/*
 * Draws one page-indicator dot for a LazyRow item, tinted with the theme's primary colour at full
 * strength when its index equals selectedIndex.
 */
package org.valnoria.ldssa.ux.content.item.accompanist

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Circle
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

internal class MusicAccompanistItemIcon(
    private val selectedIndex: Int
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        var tint = MaterialTheme.colorScheme.primary

        // Pages other than the selected one are dimmed
        if (selectedIndex != index) {
            // 0.38 alpha keeps the dot visible against the background while separating it clearly
            // from the full-strength selected dot.
            tint = tint.copy(alpha = 0.38f)
        }

        val instance: ImageVector = Icons.Filled.Circle

        // The 20.dp size includes the 4.dp padding on each side, so the visible circle is drawn in
        // a 12.dp area.
        Icon(
            imageVector = instance,
            contentDescription = null,
            modifier = Modifier
                .size(20.dp)
                .padding(4.dp),
            tint = tint
        )
    }

}
