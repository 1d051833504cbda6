/*
 * Wraps a downstream collector so that each list of bookmark view items from upstream is rewritten
 * item by item through the annotation repository before being passed on; BookmarksInOrderFlow
 * installs one per collect.
 */
package org.valnoria.ldssa.shared.model.repository

import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldssa.shared.model.db.userdata.bookmark.BookmarkViewItem

/**
 * 书签视图项目的流收集器
 *
 * 此类实现[FlowCollector]接口，专门用于收集和处理[BookmarkViewItem]列表。
 * 它在emit方法中逐个转换每个[BookmarkViewItem]，
 * 然后将转换后的项目列表发射给下游收集器。
 *
 * @param collector 用于发射下游值的收集器，当所有项目完成转换后向下游发射结果
 * @param repository 注释仓库实例，提供映射书签视图项目的方法
 */
class BookmarkViewItemsCollector(
    private val collector: FlowCollector<List<BookmarkViewItem>>,
    private val repository: AnnotationRepository,
) : FlowCollector<List<BookmarkViewItem>> {

    /**
     * 发射书签视图项目列表的挂起函数
     *
     * 此方法处理从上游产生的书签视图项目列表：
     * 1. 对列表中的每个项目调用仓库的[mapBookmarkViewItems]方法进行映射
     * 2. 将转换后的项目列表发射给下游收集器
     *
     * @param value 收集到的书签视图项目列表
     */
    override suspend fun emit(value: List<BookmarkViewItem>) {
        // The whole list is mapped before emitting, so downstream gets exactly one list per
        // upstream list, in the same order; an empty list passes through as empty.
        collector.emit(value.map { repository.mapBookmarkViewItems(it) })
    }
}
