/*
 * Defines a composable lambda, shaped for inline text content, that draws a small square badge: a
 * 19dp box with a rounded primary-colored border and a bold centered label. Horizontal padding is
 * applied before size, so the badge takes 23dp of width in the line while the border spans only
 * the inner 19dp.
 */
package org.valnoria.ldssa.ux.help.helppager

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Inline text content: a small bordered badge that always shows "1"; the alternate text is ignored.
internal val helpTipPageNumber: @Composable (String) -> Unit = {
    Box(
        modifier = Modifier
            .padding(horizontal = 2.dp)
            .size(19.dp)
            .border(1.dp, MaterialTheme.colorScheme.primary, RoundedCornerShape(5.dp))
            .aspectRatio(1f, false)
    ) {
        // The 10sp extra-bold label is centered by the Box scope's align and uses the same primary
        // color as the border.
        Text(
            text = "1",
            modifier = Modifier.align(Alignment.Center),
            color = MaterialTheme.colorScheme.primary,
            style = TextStyle(fontWeight = FontWeight.ExtraBold, fontSize = 10.sp, letterSpacing = 0.4.sp),
        )
    }
}
