/*
 * Describes top app bar actions as AppBarMenuItem values and draws them. AppBarMenu splits a list
 * into bar items, drawn in order by the per-type composables, and overflow items, passed to
 * AppBarOverflowMenu, which draws a more-vert button and a dropdown. Texts are composable lambdas,
 * so string resources are resolved during composition; the resource-id constructors wrap
 * stringResource in such a lambda. The dropdown's open state lives only inside AppBarOverflowMenu
 * and is closed before an item's action runs.
 */
package org.valnoria.mobile.ui.compose.material3.appbar

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.valnoria.ldssa.R

/**
 * An item of a top app bar's actions: shown in the bar (Icon, TextButton, Custom) or in its
 * overflow menu (OverflowMenuItem, OverflowDivider).
 */
sealed interface AppBarMenuItem {
    /** The value counted for this item in the content menu statistics; null for an item that is not counted. */
    val trackedValue: String? get() = null

    /**
     * Drawn by AppBarIcon. contentDescription serves as both the tooltip text and the
     * accessibility label.
     */
    class Icon(
        val icon: ImageVector,
        val contentDescription: @Composable () -> String,
        val onClick: () -> Unit,
    ) : AppBarMenuItem {
        /**
         * The resource id is resolved by stringResource only when the lambda is invoked during
         * composition, not at construction.
         */
        constructor(icon: ImageVector, @StringRes contentDescriptionResId: Int, onClick: () -> Unit) :
            this(icon, { stringResource(contentDescriptionResId) }, onClick)

        /**
         * These aliases return the same objects as the constructor properties.
         */
        val imageVector: ImageVector get() = icon
        val text: @Composable () -> String get() = contentDescription
        val action: () -> Unit get() = onClick
    }

    class TextButton(
        val text: @Composable () -> String,
        val onClick: () -> Unit,
    ) : AppBarMenuItem

    class Custom(
        val content: @Composable () -> Unit,
    ) : AppBarMenuItem

    /**
     * Either icon may be null. A missing icon may still get an empty 24 dp slot so that rows line
     * up.
     */
    class OverflowMenuItem(
        val text: @Composable () -> String,
        val icon: ImageVector? = null,
        val trailingIcon: ImageVector? = null,
        val onClick: () -> Unit,
    ) : AppBarMenuItem {
        /**
         * Resource-id form. The shorter onSelected constructors below forward here or to the
         * primary constructor, with trailingIcon set to null.
         */
        constructor(
            @StringRes titleId: Int,
            icon: ImageVector? = null,
            trailingIcon: ImageVector? = null,
            onClick: () -> Unit,
        ) : this({ stringResource(titleId) }, icon, trailingIcon, onClick)

        /** A titled overflow item with a leading icon, run by [onSelected]. */
        constructor(
            @StringRes titleResId: Int,
            icon: ImageVector?,
            onSelected: () -> Unit,
        ) : this(titleResId, icon, null, onSelected)

        /** A titled overflow item with a leading icon, run by [onSelected]. */
        constructor(
            title: @Composable () -> String,
            icon: ImageVector?,
            onSelected: () -> Unit,
        ) : this(title, icon, null, onSelected)

        /**
         * Alias of onClick.
         */
        val action: () -> Unit get() = onClick
    }

    /**
     * Drawn as a HorizontalDivider in the dropdown and has no action.
     */
    data object OverflowDivider : AppBarMenuItem
}

/**
 * True only for OverflowMenuItem and OverflowDivider.
 */
fun AppBarMenuItem.isOverFlowItem(): Boolean =
    this is AppBarMenuItem.OverflowMenuItem || this is AppBarMenuItem.OverflowDivider

/**
 * The bar items in their order, followed by the overflow menu with the overflow items.
 */
@Composable
fun AppBarMenu(menuItems: List<AppBarMenuItem>) {
    // filter keeps the original order within each group, so bar and overflow items may be
    // interleaved in menuItems.
    val visibleItems = menuItems.filter { !it.isOverFlowItem() }
    val overflowItems = menuItems.filter { it.isOverFlowItem() }

    visibleItems.forEach { item ->
        when (item) {
            is AppBarMenuItem.Icon -> AppBarIcon(item)
            is AppBarMenuItem.TextButton -> AppBarTextButton(item)
            is AppBarMenuItem.Custom -> AppBarCustom(item)
            else -> error("Unexpected item (filter failed)")
        }
    }

    // Called even with no overflow items, in which case AppBarOverflowMenu draws nothing.
    AppBarOverflowMenu(overflowItems)
}

@Composable
fun AppBarIcon(menuItem: AppBarMenuItem.Icon) {
    // contentDescription() is invoked here, inside composition, which is what lets it call
    // stringResource.
    AppBarIcon(menuItem.icon, menuItem.contentDescription(), menuItem.onClick)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppBarIcon(
    imageVector: ImageVector,
    contentDescription: String,
    action: () -> Unit,
) {
    // Shows the content description as a plain tooltip above the icon button.
    TooltipBox(
        positionProvider = TooltipDefaults.rememberPlainTooltipPositionProvider(),
        tooltip = { PlainTooltip { Text(contentDescription) } },
        state = rememberTooltipState(),
    ) {
        IconButton(onClick = action) {
            Icon(imageVector = imageVector, contentDescription = contentDescription)
        }
    }
}

@Composable
fun AppBarTextButton(menuItem: AppBarMenuItem.TextButton) {
    TextButton(onClick = menuItem.onClick) {
        Text(menuItem.text())
    }
}

@Composable
fun AppBarCustom(menuItem: AppBarMenuItem.Custom) {
    menuItem.content()
}

/**
 * The overflow button and its menu; nothing is shown when there are no items.
 */
@Composable
fun AppBarOverflowMenu(menuItems: List<AppBarMenuItem>) {
    // With no items, no button is drawn and no expanded state is kept. When items later appear,
    // the menu starts closed.
    if (menuItems.isEmpty()) return

    // The button sets this to true. A dismiss or any item click sets it back to false.
    var expanded by remember { mutableStateOf(false) }
    // every row reserves the icon slots when any item has an icon, so the texts line up
    val hasLeadingIcons = menuItems.any { (it as? AppBarMenuItem.OverflowMenuItem)?.icon != null }
    val hasTrailingIcons = menuItems.any { (it as? AppBarMenuItem.OverflowMenuItem)?.trailingIcon != null }

    Box {
        IconButton(onClick = { expanded = true }) {
            Icon(imageVector = Icons.Default.MoreVert, contentDescription = stringResource(R.string.overflow_menu))
        }
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
        ) {
            // Only the two overflow types draw anything; other item types fall into the empty else
            // branch.
            menuItems.forEach { menuItem ->
                when (menuItem) {
                    is AppBarMenuItem.OverflowMenuItem -> {
                        val leadingIcon = menuItem.icon
                        val trailingIcon = menuItem.trailingIcon
                        // The click closes the menu first and then runs the item's action.
                        DropdownMenuItem(
                            text = { Text(text = menuItem.text()) },
                            onClick = {
                                expanded = false
                                menuItem.onClick()
                            },
                            leadingIcon = when {
                                // For example, if item A has an icon and item B has none, B gets a
                                // 24 dp Spacer so its text starts where A's does. If no item has
                                // an icon, the slot is null.
                                leadingIcon != null -> { { Icon(leadingIcon, contentDescription = null) } }
                                hasLeadingIcons -> { { Spacer(Modifier.size(24.dp)) } }
                                else -> null
                            },
                            trailingIcon = when {
                                // The trailing slot follows the same rule, decided by
                                // hasTrailingIcons independently of the leading slot.
                                trailingIcon != null -> { { Icon(trailingIcon, contentDescription = null) } }
                                hasTrailingIcons -> { { Spacer(Modifier.size(24.dp)) } }
                                else -> null
                            },
                        )
                    }
                    is AppBarMenuItem.OverflowDivider -> HorizontalDivider()
                    else -> {}
                }
            }
        }
    }
}
