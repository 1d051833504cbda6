/*
 * Draws a circular icon button sized from iconSize. It fills the background and sets
 * LocalContentColor from the enabled or disabled colors of IconButtonColors, and it handles clicks
 * with an unbounded ripple.
 */
package org.valnoria.media.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.times

@Composable
fun ResizableIconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    iconSize: Dp,
    enabled: Boolean,
    colors: IconButtonColors = IconButtonDefaults.iconButtonColors(),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    content: @Composable () -> Unit
) {
    // The visible box is 1.5 × iconSize, e.g. 36.dp for a 24.dp icon, while
    // minimumInteractiveComponentSize keeps the touch target at least the Material minimum. The
    // corner radius 1.5 × iconSize exceeds half the side, so the clip is a full circle.
    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier
            .minimumInteractiveComponentSize()
            .size(iconSize * 1.5f)
            .clip(RoundedCornerShape(1.5f * iconSize))
            .background(
                color = if (enabled) colors.containerColor else colors.disabledContainerColor,
                shape = RectangleShape
            )
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(bounded = false, radius = iconSize),
                enabled = enabled,
                role = Role.Button,
                onClick = onClick
            )
    ) {
        // Icon and similar content read LocalContentColor for their default tint, so the icon dims
        // with the button when it is disabled.
        CompositionLocalProvider(
            LocalContentColor provides (if (enabled) colors.contentColor else colors.disabledContentColor),
            content = content
        )
    }
}
