/*
 * Holds the corner shape and padding values that the dialogs share; each is a fixed value, built
 * once when the object is first used.
 */
package org.valnoria.mobile.ui.compose.material3.dialog

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * Sizes shared by the library's dialogs.
 */
object DialogDefaults {
    val DefaultCorner: Shape = RoundedCornerShape(28.dp)
    val DialogPadding: PaddingValues = PaddingValues(24.dp)
    val ActionScreenPadding: PaddingValues = PaddingValues(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 16.dp)
}
