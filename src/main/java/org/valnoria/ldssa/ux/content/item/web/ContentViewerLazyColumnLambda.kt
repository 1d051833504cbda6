/*
 * Adds one item to a lazy list. The item is a ScreensGridItem built from the captured annotation,
 * the display settings and seven callbacks, passed through in constructor order.
 */
package org.valnoria.ldssa.ux.content.item.web

import androidx.compose.foundation.lazy.LazyListIntervalContent
import org.valnoria.ldssa.shared.model.datastore.ContentDisplayOptionsSettings
import org.valnoria.ldssa.shared.model.domain.annotation.AidAnnotation
import org.valnoria.ldssa.ux.locations.screens.ScreensGridItem

internal class ContentViewerLazyColumnLambda(
    private val annotation: AidAnnotation,
    private val settings: ContentDisplayOptionsSettings,
    private val function: Function1<*, Unit>,
    private val function2: Function1<*, Unit>,
    private val function3: Function1<*, Unit>,
    private val function4: Function1<*, Unit>,
    private val function5: Function2<*, *, Unit>,
    private val function6: Function1<*, Unit>,
    private val function7: Function1<*, Unit>,
) : Function1<LazyListIntervalContent, Unit> {
    override fun invoke(p1: LazyListIntervalContent) {
        // Each invocation makes a single item call, so it adds exactly one entry to the list
        // however many callbacks are captured.
        p1.item {
            ScreensGridItem(annotation, settings, function, function2, function3, function4, function5, function6, function7)
        }
    }
}
