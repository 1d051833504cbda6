package org.valnoria.mobile.ui.compose.material3.menu

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource

interface OverflowMenuItem {
    class Divider : OverflowMenuItem

    class MenuItem(
        val text: @Composable () -> String,
        val leadingIcon: ImageVector? = null,
        val trailingIcon: ImageVector? = null,
        val onClick: () -> Unit
    ) : OverflowMenuItem {
        /**
         * Resolves the resource inside composition, because stringResource can only be called from
         * a composable.
         */
        constructor(
            textResId: Int,
            leadingIcon: ImageVector? = null,
            trailingIcon: ImageVector? = null,
            onClick: () -> Unit
        ) : this({ stringResource(textResId) }, leadingIcon, trailingIcon, onClick)

        /** A titled item with a leading icon, run by [onSelected]. */
        constructor(
            titleResId: Int,
            icon: ImageVector?,
            onSelected: () -> Unit
        ) : this(titleResId, icon, null, onSelected)

        /** A titled item with a leading icon, run by [onSelected]. */
        constructor(
            title: @Composable () -> String,
            icon: ImageVector?,
            onSelected: () -> Unit
        ) : this(title, icon, null, onSelected)

        /** The same callback as [onClick]. */
        val action: () -> Unit get() = onClick
    }
}
