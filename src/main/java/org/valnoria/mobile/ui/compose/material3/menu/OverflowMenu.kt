/*
 * Draws a tappable icon that opens a dropdown of menu items and dividers. It draws nothing at all
 * when the item list is empty. OverflowMenu owns the expanded flag and passes it to
 * OverflowMenuItemsContent, so that choosing an item runs its callback and also closes the menu.
 * The content first checks the whole list for leading or trailing icons, then lays out each entry
 * with padding and placeholder slots so that all texts line up.
 */
package org.valnoria.mobile.ui.compose.material3.menu

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import org.valnoria.ldssa.R

@Composable
fun OverflowMenu(
    menuItems: List<OverflowMenuItem>,
    modifier: Modifier = Modifier,
    icon: ImageVector = Icons.Default.MoreVert,
    tint: Color = LocalContentColor.current,
    showIcon: Boolean = true,
    rippleRadius: Dp = 20.dp,
    contentDescription: String = stringResource(R.string.uikit_more_options)
) {
    // With no items, neither the icon nor the menu is composed.
    if (menuItems.isEmpty()) return

    // The flag is held by remember at this call site and starts collapsed.
    val expanded = remember { mutableStateOf(false) }

    Box(contentAlignment = Alignment.TopStart) {
        if (showIcon) {
            // The caller's modifier is applied to the icon, not to the Box. The ripple is
            // unbounded, so it can draw up to rippleRadius outside the icon.
            Icon(
                imageVector = icon,
                contentDescription = contentDescription,
                modifier = modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = false, radius = rippleRadius),
                    role = Role.Button,
                    onClick = { expanded.value = true }
                ),
                tint = tint
            )
        }

        // Tapping outside the menu or pressing back calls onDismissRequest, which collapses the
        // menu.
        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = { expanded.value = false }
        ) {
            OverflowMenuItemsContent(menuItems, expanded)
        }
    }
}

/**
 * Expects the same MutableState that controls the DropdownMenu, because item clicks set it to
 * false.
 */
@Composable
fun OverflowMenuItemsContent(
    menuItems: List<OverflowMenuItem>,
    expanded: MutableState<Boolean>
) {
    // The safe cast gives null for dividers, so only MenuItem entries count here.
    val hasLeadingIcons = menuItems.any { (it as? OverflowMenuItem.MenuItem)?.leadingIcon != null }
    val hasTrailingIcons = menuItems.any { (it as? OverflowMenuItem.MenuItem)?.trailingIcon != null }
    for (item in menuItems) {
        // For example, if one item has a trailing icon, every MenuItem's text gets 16dp end
        // padding, while dividers get none.
        val endPadding = if (hasTrailingIcons && item is OverflowMenuItem.MenuItem) 16.dp else 0.dp
        when (item) {
            is OverflowMenuItem.MenuItem -> {
                // The text lambda is @Composable, so it resolves here, for example through
                // stringResource for the resource-id constructors.
                val text = item.text()
                DropdownMenuItem(
                    text = {
                        Text(
                            text = text,
                            modifier = Modifier.padding(end = endPadding)
                        )
                    },
                    onClick = {
                        item.onClick()
                        expanded.value = false
                    },
                    modifier = Modifier.defaultMinSize(minWidth = 175.dp),
                    // items without an icon get an empty slot so texts stay aligned with items that have one
                    leadingIcon = when {
                        // A real icon takes priority over the placeholder. Its contentDescription
                        // is null because the text already labels the item.
                        item.leadingIcon != null -> {
                            { Icon(item.leadingIcon, contentDescription = null) }
                        }
                        hasLeadingIcons -> {
                            { Spacer(Modifier.size(24.dp)) }
                        }
                        else -> null
                    },
                    trailingIcon = when {
                        // Trailing slots follow the same three-way choice as the leading ones.
                        item.trailingIcon != null -> {
                            { Icon(item.trailingIcon, contentDescription = null) }
                        }
                        hasTrailingIcons -> {
                            { Spacer(Modifier.size(24.dp)) }
                        }
                        else -> null
                    },
                )
            }
            is OverflowMenuItem.Divider -> {
                // Dividers take no clicks and leave the menu open.
                HorizontalDivider()
            }
        }
    }
}
