/*
 * Makes a cold Flow that delegates each collection to the upstream Room-backed flow, wrapping the
 * caller's collector in a mapping collector before any value reaches it. The mapping wrapper is
 * fixed per instance by classId, so downstream receives whatever that wrapper emits.
 */
package org.valnoria.ldssa.ui.compose.dialog

import androidx.paging.`CachedPagingDataKt$cachedIn$$inlined$map$1$2`
import androidx.room.coroutines.`FlowUtil$createFlow$$inlined$map$1`
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldssa.ux.search.SearchSpecialMapCollector

/**
 * No state is kept between collections: each collect call starts a fresh upstream collection with
 * a new wrapper.
 */
class LinkDialogViewModelLinksFlowMap(
    val upstream: `FlowUtil$createFlow$$inlined$map$1`,
    val classId: Int,
) : Flow<Any?> {
    // classId picks the mapping collector that wraps the downstream collector
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (classId) {
            // Ids 1 through 8 pass id plus 17 (for example, 3 gives 20), while id 0 breaks that
            // pattern and passes 28.
            0 -> upstream.collect(`CachedPagingDataKt$cachedIn$$inlined$map$1$2`(collector, 28))
            1 -> upstream.collect(`CachedPagingDataKt$cachedIn$$inlined$map$1$2`(collector, 18))
            2 -> upstream.collect(`CachedPagingDataKt$cachedIn$$inlined$map$1$2`(collector, 19))
            3 -> upstream.collect(`CachedPagingDataKt$cachedIn$$inlined$map$1$2`(collector, 20))
            4 -> upstream.collect(`CachedPagingDataKt$cachedIn$$inlined$map$1$2`(collector, 21))
            5 -> upstream.collect(`CachedPagingDataKt$cachedIn$$inlined$map$1$2`(collector, 22))
            6 -> upstream.collect(`CachedPagingDataKt$cachedIn$$inlined$map$1$2`(collector, 23))
            7 -> upstream.collect(`CachedPagingDataKt$cachedIn$$inlined$map$1$2`(collector, 24))
            8 -> upstream.collect(`CachedPagingDataKt$cachedIn$$inlined$map$1$2`(collector, 25))
            // Id 9 switches to the search collector with 11; every other unmatched id, negatives
            // included, reaches else and uses 12.
            9 -> upstream.collect(SearchSpecialMapCollector(collector, 11))
            else -> upstream.collect(SearchSpecialMapCollector(collector, 12))
        }
    }
}
