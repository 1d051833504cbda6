/*
 * Builds lazy list and grid content from a tip list and a callback, and also serves as the small
 * helper lambdas that this content needs. The untyped invoke branches on classId: 0, 3 and 10 fill
 * a LazyListScope, 8 fills a LazyGridScope, 1 filters an item into the list, and any other value
 * treats the argument as an index. Filling a scope registers overviewTips.size items. Their
 * content type comes from a new instance of this class with classId 28, 2, 9 or 7, and their body
 * is a HelpScreenOverviewsSectionItemsLambda wrapped in a ComposableLambdaImpl.
 */
package org.valnoria.ldssa.ux.help

import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.internal.ComposableLambdaImpl
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import org.dbtools.android.work.ux.monitor.WorkManagerStatusContentItemLambda
import org.valnoria.ldssa.ux.catalog.browsecompose.library.catalog.CatalogBrowserComposeCatalogRouteSetupNavLambda

/**
 * Shared single-argument lambda. [classId] selects whether it fills a lazy list or grid,
 * filters an item into [overviewTips], or maps an item index through [onOverviewItemClick].
 */
class HelpScreenOverviewsSectionLambda : Lambda<Any?>, Function1<Any?, Any?> {
    /**
     * Selects the behaviour of both invoke methods; the typed LazyListScope invoke tells apart
     * only 0, 3 and everything else, so 10 takes its else branch.
     */
    @JvmField val classId: Int
    /**
     * Mutated by classId 1, which casts it to MutableList, so that case needs a list that accepts
     * add.
     */
    @JvmField val overviewTips: List<Any?>
    /**
     * Its role depends on classId: a predicate returning Boolean for 1, a mapper of one tip for
     * the index case, and the per-item callback passed on when a scope is filled.
     */
    @JvmField val onOverviewItemClick: Function1<Any?, Any?>

    constructor(overviewTips: List<Any?>, onOverviewItemClick: Function1<Any?, Any?>, classId: Int) : super(1) {
        this.classId = classId
        this.overviewTips = overviewTips
        this.onOverviewItemClick = onOverviewItemClick
    }

    constructor(onOverviewItemClick: Function1<Any?, Any?>, overviewTips: List<Any?>, classId: Int) : super(1) {
        this.classId = classId
        this.onOverviewItemClick = onOverviewItemClick
        this.overviewTips = overviewTips
    }

    fun invoke(scope: LazyListScope) {
        when (classId) {
            0 -> {
                val size = overviewTips.size
                // The content-type lambda has classId 28, so for index i it returns
                // HelpMainScreenLambda.INSTANCE_3 applied to overviewTips[i].
                val contentType = HelpScreenOverviewsSectionLambda(HelpMainScreenLambda.INSTANCE_3, overviewTips, 28)
                val itemContent = HelpScreenOverviewsSectionItemsLambda(overviewTips, onOverviewItemClick, 0)
                val impl = ComposableLambdaImpl(itemContent, true, -632812321)
                (scope as LazyListIntervalContent).items(size, null, contentType, impl)
            }
            3 -> {
                val size = overviewTips.size
                val contentType = HelpScreenOverviewsSectionLambda(WorkManagerStatusContentItemLambda.INSTANCE, overviewTips, 2)
                val itemContent = HelpScreenOverviewsSectionItemsLambda(overviewTips, onOverviewItemClick, 1)
                val impl = ComposableLambdaImpl(itemContent, true, -632812321)
                (scope as LazyListIntervalContent).items(size, null, contentType, impl)
            }
            else -> {
                val size = overviewTips.size
                val contentType = HelpScreenOverviewsSectionLambda(CatalogBrowserComposeCatalogRouteSetupNavLambda.INSTANCE_2, overviewTips, 9)
                val itemContent = HelpScreenOverviewsSectionItemsLambda(overviewTips, onOverviewItemClick, 3)
                val impl = ComposableLambdaImpl(itemContent, true, -632812321)
                (scope as LazyListIntervalContent).items(size, null, contentType, impl)
            }
        }
    }

    /**
     * Each branch casts without checking, so the argument must match classId: a scope for 0, 3, 10
     * and 8, and a Number for the index case.
     */
    override fun invoke(item: Any?): Any? {
        return when (classId) {
            0, 3, 10 -> {
                invoke(item as LazyListScope)
                Unit
            }
            1 -> {
                // Keeps the item when the predicate accepts it
                var added = true
                // The result is cast to Boolean, so a predicate returning anything else throws. On
                // true the item is appended and true is returned; on false nothing is added and
                // false is returned.
                if (onOverviewItemClick.invoke(item) as Boolean) {
                    (overviewTips as MutableList<Any?>).add(item)
                } else {
                    added = false
                }
                added
            }
            // The grid variant has the same shape as the list branches, but its items call passes
            // an extra null and its content lambda uses mode 2.
            8 -> {
                val scope = item as LazyGridScope
                val size = overviewTips.size
                val contentType = HelpScreenOverviewsSectionLambda(CatalogBrowserComposeCatalogRouteSetupNavLambda.INSTANCE_1, overviewTips, 7)
                val itemContent = HelpScreenOverviewsSectionItemsLambda(overviewTips, onOverviewItemClick, 2)
                val impl = ComposableLambdaImpl(itemContent, true, 699646206)
                (scope as LazyGridIntervalContent).items(size, null, null, contentType, impl)
                Unit
            }
            else -> invoke((item as Number).toInt())
        }
    }

    /**
     * Reached by any classId not matched above, such as the content-type instances 28, 2, 9 and 7.
     * An index outside 0 until overviewTips.size throws IndexOutOfBoundsException.
     */
    fun invoke(index: Int): Any? {
        return onOverviewItemClick.invoke(overviewTips[index])
    }
}
