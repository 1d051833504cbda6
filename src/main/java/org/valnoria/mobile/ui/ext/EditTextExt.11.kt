/*
 * Shows a pair of outlined buttons that step the content text size down or up. TextSizeContent
 * places two equal-width TextSizeButton instances side by side, enables each by comparing the
 * current ContentTextSizeType's fontSize with the XS and XXXL bounds, and forwards clicks to the
 * caller's callbacks. Nothing here holds state, so the enabled flags change only when the caller
 * passes a new textSizeType.
 */
package org.valnoria.mobile.ui.ext

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import org.valnoria.ldssa.R
import org.valnoria.mobile.ui.compose.material3.displayoptions.type.ContentTextSizeType

@Composable
fun TextSizeButton(
    increase: Boolean,
    enabled: Boolean,
    onClick: () -> Unit
) {
    // Both labels are read before the button because stringResource is composable and cannot be
    // called inside the semantics lambda.
    val increaseText = stringResource(R.string.uikit_accessibility_font_size_increase)
    val decreaseText = stringResource(R.string.uikit_accessibility_font_size_decrease)

    OutlinedButton(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .semantics {
                // The spoken label follows increase, so one composable serves both directions.
                contentDescription = if (increase) increaseText else decreaseText
            },
        enabled = enabled,
        shape = RoundedCornerShape(4.dp),
        contentPadding = PaddingValues(0.dp)
    ) {
        TextSizeButtonContent(increase)
    }
}

@Composable
private fun TextSizeButtonContent(increase: Boolean) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A small 14sp "A" comes first and a 24sp "A" last, so both buttons read from small to
        // large.
        Text(
            text = "A",
            style = MaterialTheme.typography.labelLarge,
            fontSize = 14.sp
        )
        // Render a plus icon for right button
        if (increase) {
            // Its description is null because the button's semantics already name the action.
            Icon(
                imageVector = Icons.Filled.Add,
                contentDescription = null,
                modifier = Modifier.size(18.dp)
            )
        }
        Text(
            text = "A",
            style = MaterialTheme.typography.labelLarge,
            fontSize = 24.sp
        )
    }
}

@Composable
fun TextSizeContent(
    modifier: Modifier,
    textSizeType: ContentTextSizeType,
    onDecreaseClick: () -> Unit,
    onIncreaseClick: () -> Unit,
) {
    Row(
        modifier = modifier.padding(end = 2.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Each Box takes weight 1f, so the two buttons split the row width evenly after the 4dp
        // gap.
        Box(
            modifier = Modifier.weight(1f)
        ) {
            TextSizeButton(
                increase = false,
                enabled = textSizeType.fontSize > ContentTextSizeType.XS.fontSize,
                onClick = { onDecreaseClick() },
            )
        }
        Box(
            modifier = Modifier.weight(1f)
        ) {
            TextSizeButton(
                increase = true,
                enabled = textSizeType.fontSize < ContentTextSizeType.XXXL.fontSize,
                onClick = { onIncreaseClick() },
            )
        }
    }
}
