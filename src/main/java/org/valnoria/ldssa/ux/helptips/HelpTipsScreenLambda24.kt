/*
 * Adds one block of items to a lazy list or lazy grid builder: one item per entry of items, each
 * with content built from that list and onItemClick. classId picks the builder type and which
 * content-type and item-content variants are used. Branches 0, 2 and else cast p1 to
 * LazyListIntervalContent, while branch 1 casts it to LazyGridIntervalContent; passing the other
 * kind fails the cast. The item count is read from items each time the lambda is invoked.
 */
package org.valnoria.ldssa.ux.helptips

import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.runtime.internal.ComposableLambdaImpl
import org.valnoria.ldssa.ui.compose.dialog.`LinkDialogKt$LinkSelectContent$lambda$6$0$$inlined$items$default$3`
import org.valnoria.ldssa.ux.home.`HomeScreenKt$HomeScreenGrid$lambda$1$0$0$0$$inlined$items$default$3`

class HelpTipsScreenLambda24(
    @JvmField val classId: Int,
    @JvmField val items: List<*>,
    @JvmField val onItemClick: Function1<*, *>
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (classId) {
            0 -> {
                val content = p1 as LazyListIntervalContent
                val list = items
                val size = list.size
                val contentType = `HomeScreenKt$HomeScreenGrid$lambda$1$0$0$0$$inlined$items$default$3`(4, list)
                val itemContent = `HelpTipsScreenKt$OverviewsSection$lambda$1$0$$inlined$items$default$4`(0, list, onItemClick)
                // A null key lets the lazy list fall back to keying each item by its index. The
                // item content is wrapped in a ComposableLambdaImpl so the builder receives a
                // composable lambda.
                content.items(size, null, contentType, ComposableLambdaImpl(itemContent, true, 802480018))
            }
            1 -> {
                val content = p1 as LazyGridIntervalContent
                val list = items
                val size = list.size
                val contentType = `LinkDialogKt$LinkSelectContent$lambda$6$0$$inlined$items$default$3`(10, list)
                val itemContent = `HelpTipsScreenKt$OverviewsSection$lambda$1$0$$inlined$items$default$4`(1, list, onItemClick)
                // The grid overload takes one more argument than the list overload, and it is
                // passed as null ahead of the content type.
                content.items(size, null, null, contentType, ComposableLambdaImpl(itemContent, true, -1117249557))
            }
            2 -> {
                val content = p1 as LazyListIntervalContent
                val list = items
                val size = list.size
                val contentType = `LinkDialogKt$LinkSelectContent$lambda$6$0$$inlined$items$default$3`(11, list)
                val itemContent = `HelpTipsScreenKt$OverviewsSection$lambda$1$0$$inlined$items$default$4`(2, list, onItemClick)
                // Same shape as branch 0 but with different content-type and item-content variants
                // over the same list and click callback.
                content.items(size, null, contentType, ComposableLambdaImpl(itemContent, true, 802480018))
            }
            else -> {
                val content = p1 as LazyListIntervalContent
                val list = items
                val size = list.size
                val contentType = `HomeScreenKt$HomeScreenGrid$lambda$1$0$0$0$$inlined$items$default$3`(6, list)
                val itemContent = `HelpTipsScreenKt$OverviewsSection$lambda$1$0$$inlined$items$default$4`(9, list, onItemClick)
                content.items(size, null, contentType, ComposableLambdaImpl(itemContent, true, 802480018))
            }
        }
    }
}
