/*
 * Draws one filled vector icon inside a row, centered vertically, with a size set by isChecked.
 * The vector is built on first use and kept in the shared CoverArtImageKt._a field, so later
 * compositions reuse it. Before drawing, the change flags record whether the row scope changed,
 * and the composer can skip the body and keep its earlier output.
 */
package org.valnoria.mobile.ui.compose.material3.displayoptions.shared

import androidx.compose.foundation.layout.`ColumnScope$_CC`
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconKt
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import io.grpc.internal.InsightBuilder
import org.valnoria.media.ui.CoverArtImageKt

internal class OutlinedButtonIconComposable(
    private val isChecked: Boolean,
) : (RowScope, ComposerImpl, Int) -> Unit {
    override fun invoke(
        scope: RowScope,
        composer: ComposerImpl,
        changed: Int
    ) {
        var dirty = changed
        // Track whether the row scope receiver changed since the last composition
        if ((dirty and 6) == 0) {
            // For example, changed 0 with an unchanged scope gives dirty 2, and a changed scope
            // gives 4.
            dirty = dirty or (if (composer.changed(scope)) 4 else 2)
        }
        // 0x13 keeps bits 1, 2 and 16, and the body runs unless exactly 2 and 16 remain. So dirty
        // 2 runs it, while dirty 18 passes false and leaves the decision to the composer.
        if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            // The icon vector is built once and cached
            var vector = CoverArtImageKt._a
            // The field is null only until the first build; after that, every composition reuses
            // the cached vector whatever isChecked is.
            if (vector == null) {
                val builder = ImageVector.Builder(
                    name = "A",
                    defaultWidth = 17.dp,
                    defaultHeight = 17.dp,
                    viewportWidth = 17f,
                    viewportHeight = 17f,
                )
                val color = SolidColor(Color(0xFF006184))
                val pathBuilder = InsightBuilder(1, 0.toByte())
                pathBuilder.moveTo(11.2671f, 13.9453f)
                pathBuilder.horizontalLineTo(5.86523f)
                pathBuilder.lineTo(4.92188f, 17.0f)
                pathBuilder.horizontalLineTo(0.710449f)
                pathBuilder.lineTo(6.70752f, 0.648438f)
                pathBuilder.horizontalLineTo(10.4136f)
                pathBuilder.lineTo(16.4556f, 17.0f)
                pathBuilder.horizontalLineTo(12.2217f)
                pathBuilder.lineTo(11.2671f, 13.9453f)
                pathBuilder.close()
                // A second subpath starts here; the next call adds two more points and ends back
                // at this start.
                pathBuilder.moveTo(6.80859f, 10.9019f)
                pathBuilder.horizontalLineTo(10.3237f)
                `ColumnScope$_CC`.m(pathBuilder, 8.56055f, 5.23047f, 6.80859f, 10.9019f)
                builder.addPath(
                    pathData = pathBuilder.buffer,
                    pathFillType = PathFillType.NonZero,
                    fill = color,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineMiter = 4f,
                )
                vector = builder.build()
                CoverArtImageKt._a = vector
            }
            // Only the displayed size depends on isChecked: 18 dp when checked, 11 dp otherwise,
            // scaling the 17 dp vector.
            val size = if (isChecked) 18f else 11f
            IconKt.Icon_ww6aTOc(
                vector,
                null,
                scope.align(Modifier.size(size.dp), Alignment.CenterVertically),
                0L,
                composer,
                48,
                8,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
