/*
 * Lays out the bottom navigation as a Material 3 NavigationBar inside a Column, filled by
 * BottomNavItems with the given state and both click callbacks wrapped in new lambdas.
 */
package org.valnoria.ldssa.ux.main

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.NavigationBar
import androidx.compose.runtime.Composable

@Composable
fun BottomNav(
    bottomNavState: BottomNavState,
    onNavItemClick: (NavBarItem) -> Unit,
    onScreensClick: () -> Unit,
) {
    Column {
        NavigationBar {
            BottomNavItems(
                bottomNavState = bottomNavState,
                onNavItemClick = { onNavItemClick(it) },
                onScreensClick = { onScreensClick() },
            )
        }
    }
}
