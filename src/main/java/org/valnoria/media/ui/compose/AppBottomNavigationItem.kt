/*
 * Renders one bottom navigation entry for any enum-valued destination. It switches between two
 * icons by selection and reports clicks with its own enum value.
 */
package org.valnoria.media.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemColors
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource

@Composable
fun RowScope.AppBottomNavigationItem(
    navBarItem: Enum<*>,
    icon: ImageVector,
    selectedIcon: ImageVector,
    selectedNavBarItem: Enum<*>,
    labelResId: Int?,
    colors: NavigationBarItemColors = NavigationBarItemDefaults.colors(
        selectedIconColor = MaterialTheme.colorScheme.onPrimaryContainer,
        unselectedIconColor = MaterialTheme.colorScheme.onSurfaceVariant,
        indicatorColor = MaterialTheme.colorScheme.primaryContainer,
    ),
    onNavItemClicked: (navBarItem: Enum<*>) -> Unit,
) {
    // Enum equality is by identity, so an item is selected only when the same constant is passed
    // as selectedNavBarItem. Constants of different enum classes never match.
    val selected = selectedNavBarItem == navBarItem
    NavigationBarItem(
        selected = selected,
        onClick = { onNavItemClicked(navBarItem) },
        icon = {
            if (selected) {
                // The icons have no content description; the label carries the text, and it shows
                // only when labelResId is non-null.
                Icon(selectedIcon, null)
            } else {
                Icon(icon, null)
            }
        },
        label = {
            labelResId?.let { Text(stringResource(it)) }
        },
        colors = colors,
    )
}
