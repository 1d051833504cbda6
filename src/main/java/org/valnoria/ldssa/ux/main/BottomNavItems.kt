/*
 * Fills the bottom bar's row with three items. Home and library go through
 * AppBottomNavigationItem, which compares each item with bottomNavState.navBarItem. Screens is a
 * plain NavigationBarItem drawn with a count badge. Clicks on the first two go to onNavItemClick,
 * and a click on screens goes to onScreensClick, so no item needs a route of its own here.
 */
package org.valnoria.ldssa.ux.main

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.LocalLibrary
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material.icons.outlined.LocalLibrary
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.valnoria.ldssa.R
import org.valnoria.media.ui.compose.AppBottomNavigationItem

/**
 * Home and library are selectable items; the screens item is never shown as selected and shows
 * the number of open screens in a bordered square.
 */
@Composable
fun RowScope.BottomNavItems(
    bottomNavState: BottomNavState,
    onNavItemClick: (NavBarItem) -> Unit,
    onScreensClick: () -> Unit,
) {
    // The clicked item comes back untyped and is cast back to NavBarItem. A value of any other
    // type would throw ClassCastException.
    AppBottomNavigationItem(
        navBarItem = NavBarItem.HOME,
        icon = Icons.Outlined.Home,
        selectedIcon = Icons.Filled.Home,
        selectedNavBarItem = bottomNavState.navBarItem,
        labelResId = R.string.home,
        onNavItemClicked = { onNavItemClick(it as NavBarItem) },
    )
    // This item uses RECENTLY_VIEWD but carries the library label and icons.
    AppBottomNavigationItem(
        navBarItem = NavBarItem.RECENTLY_VIEWD,
        icon = Icons.Outlined.LocalLibrary,
        selectedIcon = Icons.Filled.LocalLibrary,
        selectedNavBarItem = bottomNavState.navBarItem,
        labelResId = R.string.library,
        onNavItemClicked = { onNavItemClick(it as NavBarItem) },
    )
    // selected is always false, so this item is never highlighted, even when
    // bottomNavState.navBarItem is SCREENS.
    NavigationBarItem(
        selected = false,
        onClick = onScreensClick,
        icon = { ScreenCount(bottomNavState.screenCount) },
        label = { Text(stringResource(R.string.screens)) },
    )
}

/**
 * The count is centred in a 19 dp square with a 2 dp border in the content color.
 */
@Composable
private fun ScreenCount(screenCount: Int) {
    // Within an item's icon, this color is the one NavigationBarItem gives to an unselected item,
    // and it is used for both the border and the number.
    val color = LocalContentColor.current
    // size sets 19 dp on both sides, so the box is already square, and aspectRatio(1f) keeps it
    // that way.
    Box(
        modifier = Modifier
            .size(19.dp)
            .border(2.dp, color, MaterialTheme.shapes.extraSmall)
            .aspectRatio(1f),
    ) {
        // The count is printed as a whole number, so 3 shows as "3" and 12 as "12", in 10 sp bold
        // type centred in the square.
        Text(
            text = screenCount.toString(),
            modifier = Modifier.align(Alignment.Center),
            color = color,
            style = TextStyle(fontSize = 10.sp, fontWeight = FontWeight.ExtraBold, letterSpacing = 0.4.sp),
        )
    }
}
