/*
 * Adapts a StateFlowImpl into a Flow of nullable T. On each collect, classId picks how the
 * downstream collector is wrapped: 0 uses CachedInMapper with 2, and any other value uses
 * SearchViewModelSpecialMap with 12. The upstream is then collected through that wrapper.
 */
package androidx.paging

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlowImpl
import org.valnoria.ldssa.ux.search.SearchViewModelSpecialMap

class ConflatedEventBusFlow<T>(private val upstream: StateFlowImpl<*>, private val classId: Int) : Flow<T?> {

    override suspend fun collect(collector: FlowCollector<T?>) {
        when (classId) {
            0 ->{
                super0(collector)
            }
            else ->{
                super1(collector)
            }
        }
    }

    private suspend fun super0(collector: FlowCollector<T?>) {
        upstream.collect(CachedInMapper(collector, 2))
    }

    private suspend fun super1(collector: FlowCollector<T?>) {
        upstream.collect(SearchViewModelSpecialMap(collector, 12))
    }
}
