/*
 * Runs one of four list-based functions chosen by classId, casting the single list slot to the
 * element type that case expects. Results are Unit except in case 1, which returns a Boolean.
 */
package org.valnoria.ldssa.ui.widget

import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.`DrawScope$_CC`
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.LayoutNodeDrawScope
import androidx.sqlite.db.framework.`FrameworkSQLiteDatabase$query$cursorFactory$1`
import io.valnetra.Tag
import org.valnoria.ldssa.model.db.catalog.libraryitem.ItemBadgeInformation
import org.valnoria.ldssa.model.db.userdata.languagenotifications.LanguageNotification
import org.valnoria.ldssa.ux.helptips.OverviewsSectionItems

// Several list-capturing lambdas share this class; classId selects which one runs
class BannerPlacementLambda(
    val `$classId`: Int,
    val `$colors`: List<*>,
) : Function1<Any?, Any> {

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(obj: Any?): Any {
        return when (`$classId`) {
            0 -> {
                val scope = obj as LayoutNodeDrawScope
                val size = scope.canvasDrawScope.getSize_NH_jbRc()
                // Content is drawn first, so both gradient rectangles are painted over it.
                scope.drawContent()
                // The gradient floats are -5 and a sixth of the width; a 600 px wide canvas gives
                // 100.
                `DrawScope$_CC`.`drawRect_AsUm42w$default`(
                    scope,
                    Tag.`horizontalGradient_8A_3gB4$default`(`$colors`, -5.0f, Size.getWidth_impl(size) / 6.0f, 8),
                    0L,
                    0L,
                    0.0f,
                    null,
                    3,
                    62,
                )
                // This layer starts at 0 and uses a quarter of the width, 150 for a 600 px canvas.
                `DrawScope$_CC`.`drawRect_AsUm42w$default`(
                    scope,
                    Tag.`horizontalGradient_8A_3gB4$default`(`$colors`, 0.0f, Size.getWidth_impl(size) / 4.0f, 10),
                    0L,
                    0L,
                    0.0f,
                    null,
                    3,
                    62,
                )
                Unit
            }
            1 -> {
                // True when the badge URI equals the URI of any notification in the list; an empty
                // list gives false.
                val information = obj as ItemBadgeInformation
                (`$colors` as List<LanguageNotification>)
                    .map { it.uri }
                    .contains(information.languageNotificationUriType.uri)
            }
            2 -> {
                val scope = obj as Placeable.PlacementScope
                var y = 0
                for (placeable in `$colors` as List<Placeable>) {
                    Placeable.PlacementScope.`place$default`(scope, placeable, 0, y)
                    // Each placeable sits at x 0 below the earlier ones; heights 40 and 60 place
                    // them at y 0 and 40.
                    y += placeable.height
                }
                Unit
            }
            else -> {
                val content = obj as LazyListIntervalContent
                val size = `$colors`.size
                val contentType = OverviewsSectionItems(25, `$colors`)
                val itemContent = `FrameworkSQLiteDatabase$query$cursorFactory$1`(`$colors`, 3)
                // One item is registered per list element, with the content type and item content
                // both built from the same list.
                content.items(size, null, contentType, ComposableLambdaImpl(itemContent, true, -632812321))
                Unit
            }
        }
    }
}
