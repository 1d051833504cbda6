/*
 * Registers a list of tags with a lazy list, adding one item for each entry in tags. Each item
 * gets a content type provider built from the list and a composable body that receives the same
 * list and the four content callbacks. Kind 0 and every other value choose different selector
 * arguments for both.
 */
package org.valnoria.ldssa.ux.annotations.tags

import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.runtime.internal.ComposableLambdaImpl
import org.valnoria.ldssa.ui.compose.dialog.`LinkDialogKt$LinkSelectContent$lambda$6$0$$inlined$items$default$3`

class TagsListItemsLambda(
    val tags: List<*>,
    val content1: Function2<*, *, *>,
    val content2: Function1<*, *>,
    val content3: Function1<*, *>,
    val content4: Function1<*, *>,
    val kind: Int,
) : Function1<LazyListIntervalContent, Unit> {
    override fun invoke(p1: LazyListIntervalContent) {
        val size = tags.size
        // Kind 0 passes 9 and any other kind passes 8, together with tags.
        val contentType = `LinkDialogKt$LinkSelectContent$lambda$6$0$$inlined$items$default$3`(
            if (kind == 0) 9 else 8,
            tags,
        )
        val itemContent = `TagsScreenKt$TagsList_jfnsLPA$lambda$3$0$$inlined$items$default$4`(
            tags,
            content1,
            content2,
            content3,
            content4,
            if (kind == 0) 0 else 1,
        )
        // No key function is given, so items are keyed by position; an empty tags list adds zero
        // items.
        p1.items(size, null, contentType, ComposableLambdaImpl(802480018, true, itemContent))
    }
}
