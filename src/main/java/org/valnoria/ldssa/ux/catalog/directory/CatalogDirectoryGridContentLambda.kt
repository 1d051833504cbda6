/*
 * Fills a lazy grid (classId 0) or a lazy list (any other classId) with an optional banner header
 * followed by one entry per catalog directory item. The scope arrives untyped and is cast to the
 * scope type that classId selects, so passing the wrong kind of scope throws ClassCastException.
 * The header and the item rows are built by CatalogDirectoryGridHeaderLambda and
 * CatalogDirectoryGridItemContent. Each receives the same 0 or 1 branch, so it casts its own item
 * scope to match.
 */
package org.valnoria.ldssa.ux.catalog.directory

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlin.time.Instant
import org.valnoria.ldssa.shared.model.db.catalog.librarycollection.CatalogDirectoryItem
import org.valnoria.ldssa.shared.model.domain.banner.Banner

/**
 * items is captured when the object is built, so the entry count is fixed then. The two
 * MutableState fields are read through value when invoke runs, so the header check sees the banner
 * list as it is at that moment.
 */
class CatalogDirectoryGridContentLambda(
    private val items: List<CatalogDirectoryItem>,
    private val bannerState: MutableState<List<Banner>>,
    private val onBannerClick: (Banner) -> Unit,
    private val instantState: MutableState<Instant>,
    private val onItemClick: (CatalogDirectoryItem) -> Unit,
    private val onMenuItemClick: (Int, CatalogDirectoryItem) -> Unit,
    private val classId: Int,
) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        when (classId) {
            0 -> {
                (p1 as LazyGridScope).apply {
                    // The banner spans the whole row above the items
                    if (bannerState.value.isNotEmpty()) {
                        // Only the header gets a span: maxLineSpan makes it cover every column of
                        // the row. The items use the grid's default span of one cell each.
                        item(
                            span = { GridItemSpan(maxLineSpan) },
                            content = composableLambdaInstance(
                                1565427800,
                                true,
                                CatalogDirectoryGridHeaderLambda(onBannerClick, bannerState, instantState, 0),
                            ),
                        )
                    }

                    // Show the list of items
                    items(
                        count = items.size,
                        contentType = { null },
                        itemContent = composableLambdaInstance(
                            -1117249557,
                            true,
                            CatalogDirectoryGridItemContent(items, onItemClick, onMenuItemClick, 0),
                        ),
                    )
                }
            }

            else -> {
                (p1 as LazyListScope).apply {
                    // A list has no spans, so the header is simply the first entry. It is left out
                    // when the banner list is empty at build time, so the header's lookup of
                    // banner index 0 is not registered for an empty list.
                    if (bannerState.value.isNotEmpty()) {
                        item(
                            content = composableLambdaInstance(
                                -718583865,
                                true,
                                CatalogDirectoryGridHeaderLambda(onBannerClick, bannerState, instantState, 1),
                            ),
                        )
                    }

                    // Show the list of items
                    items(
                        count = items.size,
                        contentType = { null },
                        itemContent = composableLambdaInstance(
                            802480018,
                            true,
                            CatalogDirectoryGridItemContent(items, onItemClick, onMenuItemClick, 1),
                        ),
                    )
                }
            }
        }
    }
}
