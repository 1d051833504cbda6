package androidx.compose.ui.graphics.drawscope

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush

/**
 * The program's outlined call of DrawScope.drawRect with default arguments, which R8 merged under
 * this name (compose has no class of this name). [defaults] holds compose's default-argument mask:
 * a set bit 2 takes the default top left (the origin), 4 the default size (the rest of the
 * canvas), 8 full alpha, 16 the fill style and 64 the default blend mode; no color filter is set.
 */
object `DrawScope$_CC` {
    @JvmStatic
    fun `drawRect_AsUm42w$default`(
        scope: DrawScope,
        brush: Brush,
        topLeft: Long,
        size: Long,
        alpha: Float,
        style: DrawStyle?,
        blendMode: Int,
        defaults: Int,
    ) {
        val start = if (defaults and 2 != 0) Offset.Zero else Offset(topLeft)
        val extent = if (defaults and 4 != 0) {
            Size(scope.size.width - start.x, scope.size.height - start.y)
        } else {
            Size(size)
        }
        scope.drawRect(
            brush,
            start,
            extent,
            if (defaults and 8 != 0) 1.0f else alpha,
            if (defaults and 16 != 0 || style == null) Fill else style,
            null,
            if (defaults and 64 != 0) DrawScope.DefaultBlendMode else BlendMode(blendMode),
        )
    }
}
