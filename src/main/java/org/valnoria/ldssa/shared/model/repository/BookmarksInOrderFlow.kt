package org.valnoria.ldssa.shared.model.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldssa.shared.model.db.userdata.bookmark.BookmarkViewItem

/**
 * 按顺序排列的书签视图项目流
 *
 * 此类实现[Flow]接口，用于收集和处理[BookmarkViewItem]列表，
 * 通过[BookmarkViewItemsCollector]对每个项目进行转换。
 * 它将上游的书签视图项目列表发射给下游收集器，同时保持其顺序。
 *
 * @param upstream 上游流，提供书签视图项目列表
 * @param repository 注释仓库实例，提供映射书签项目的方法
 */
class BookmarksInOrderFlow(
    private val upstream: Flow<List<BookmarkViewItem>>,
    private val repository: AnnotationRepository,
) : Flow<List<BookmarkViewItem>> {

    /**
     * 收集书签视图项目列表的挂起函数
     *
     * 此方法从上游流收集书签视图项目列表，并对每个项目进行转换，
     * 然后将转换后的项目列表发射给下游收集器。
     *
     * @param collector 下游收集器，用于接收转换后的书签视图项目流
     * @return 无返回值，通过collector.emit(value)将值发射给下游
     */
    override suspend fun collect(collector: FlowCollector<List<BookmarkViewItem>>) {
        // Order comes only from upstream: the wrapper maps each list element by element and never
        // sorts, so items reach downstream in upstream's order.
        upstream.collect(BookmarkViewItemsCollector(collector, repository))
    }
}
