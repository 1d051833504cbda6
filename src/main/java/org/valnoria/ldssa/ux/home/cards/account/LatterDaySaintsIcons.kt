/*
 * Provides the account card's ray images as vector images. Each is built on first access and
 * cached in a private nullable field, so later reads return the same instance. The dark-mode image
 * is four layered gradient shapes on a 328 by 86 viewport. Both light-mode images come from rays,
 * which draws a single gradient triangle at the size and color it is given.
 */
package org.valnoria.ldssa.ux.home.cards.account

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * The light rays drawn at the top of the account card.
 */
object LatterDaySaintsIcons {
    /**
     * Each field is null until its matching property is first read; the getter then fills it and
     * keeps returning it.
     */
    private var _LightRaysDarkMode: ImageVector? = null
    private var _LightRaysLightMode: ImageVector? = null
    private var _VerticalLightRaysLightMode: ImageVector? = null

    val LightRaysDarkMode: ImageVector
        get() {
            if (_LightRaysDarkMode != null) {
                return _LightRaysDarkMode!!
            }
            _LightRaysDarkMode = ImageVector.Builder(
                name = "LightRaysDarkMode",
                defaultWidth = 328.dp,
                defaultHeight = 86.dp,
                viewportWidth = 328f,
                viewportHeight = 86f
            ).apply {
                // A wedge along the top edge, reaching y 10.758 at the left and 43.033 at the
                // right.
                path(
                    fill = Brush.linearGradient(0f to Color(0x9901B6D1), 1f to Color(0x3F01B6D1), start = Offset(0f, 0f), end = Offset(0f, 43.0332f)),
                    pathFillType = PathFillType.EvenOdd
                ) {
                    moveTo(0f, 0f)
                    verticalLineTo(10.758f)
                    lineTo(328f, 43.033f)
                    verticalLineTo(0f)
                    horizontalLineTo(0f)
                    close()
                }
                // A triangle with the full left edge, 85.644 high, and a top side that ends at x
                // 295.827.
                path(
                    fill = Brush.linearGradient(0f to Color(0x5901B6D1), 1f to Color(0x2601B6D1), start = Offset(0f, 0f), end = Offset(0f, 85.6444f)),
                    pathFillType = PathFillType.EvenOdd
                ) {
                    moveTo(0f, 0f)
                    verticalLineTo(85.644f)
                    lineTo(295.827f, 0f)
                    horizontalLineTo(0f)
                    close()
                }
                // A triangle running from the left edge at 43.033 across to the top right corner.
                path(
                    fill = Brush.linearGradient(
                        0f to Color(0x9901B6D1),
                        1f to Color(0x3F01B6D1),
                        start = Offset(0f, 0f),
                        end = Offset(0f, 43.0332f)
                    ),
                    pathFillType = PathFillType.EvenOdd
                ) {
                    moveTo(0f, 0f)
                    verticalLineTo(43.033f)
                    lineTo(328f, 0f)
                    horizontalLineTo(0f)
                    close()
                }
                // A full-width band 21.517 high whose gradient runs left to right, unlike the
                // three vertical gradients above.
                path(
                    fill = Brush.linearGradient(0f to Color(0x9901B6D1), 1f to Color(0x5901B6D1), start = Offset(0f, 21.5166f), end = Offset(328f, 21.5166f)),
                    pathFillType = PathFillType.EvenOdd
                ) {
                    moveTo(0f, 21.517f)
                    horizontalLineTo(328f)
                    verticalLineTo(0f)
                    horizontalLineTo(0f)
                    verticalLineTo(21.517f)
                    close()
                }
            }.build()
            return _LightRaysDarkMode!!
        }

    // No artwork of the light-mode rays stands in the sources: these are placeholder shapes, the
    // rays of the dark mode in the light theme's colors.
    val LightRaysLightMode: ImageVector
        get() = _LightRaysLightMode ?: rays("LightRaysLightMode", 328f, 86f, Color(0xFF005E7A)).also { _LightRaysLightMode = it }

    /**
     * Width and height are swapped, so the triangle runs along a left edge 328 long and meets the
     * top at x 86.
     */
    val VerticalLightRaysLightMode: ImageVector
        get() = _VerticalLightRaysLightMode ?: rays("VerticalLightRaysLightMode", 86f, 328f, Color(0xFF005E7A)).also { _VerticalLightRaysLightMode = it }

    private fun rays(name: String, width: Float, height: Float, color: Color): ImageVector =
        ImageVector.Builder(
            name = name,
            defaultWidth = width.dp,
            defaultHeight = height.dp,
            viewportWidth = width,
            viewportHeight = height
        ).apply {
            // The gradient goes from 60 to 25 percent opacity over the top half. Below height / 2,
            // the default clamp mode holds it at 25 percent.
            path(
                fill = Brush.linearGradient(0f to color.copy(alpha = 0.6f), 1f to color.copy(alpha = 0.25f), start = Offset(0f, 0f), end = Offset(0f, height / 2f)),
                pathFillType = PathFillType.EvenOdd
            ) {
                // The left edge runs full height, and the slanted side goes from the bottom left
                // to the top right corner.
                moveTo(0f, 0f)
                verticalLineTo(height)
                lineTo(width, 0f)
                horizontalLineTo(0f)
                close()
            }
        }.build()
}
