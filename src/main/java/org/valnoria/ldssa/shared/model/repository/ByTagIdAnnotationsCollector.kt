package org.valnoria.ldssa.shared.model.repository

import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldssa.shared.model.db.userdata.annotation.Annotation

/**
 * 根据标签ID收集注释的流收集器
 *
 * 此类实现[FlowCollector]接口，专门用于收集根据标签ID过滤的注释列表。
 * 它在emit方法中处理注释列表，为每个注释填充完整数据，
 * 然后将完整的注释列表发射给下游收集器。
 *
 * @param collector 用于发射下游值的收集器，当所有注释完成填充后向下游发射结果
 * @param repository 注释仓库实例，提供填充注释完整数据的方法
 */
class ByTagIdAnnotationsCollector(
    private val collector: FlowCollector<List<Annotation>>,
    private val repository: AnnotationRepository,
) : FlowCollector<List<Annotation>> {

    /**
     * 发射注释列表的挂起函数
     *
     * 此方法处理从上游产生的注释列表：
     * 1. 遍历注释列表中的每个注释
     * 2. 为每个注释调用仓库的[populateFullAnnotationData]方法（传入false），填充完整数据
     * 3. 将处理完成的注释列表发射给下游收集器
     *
     * @param value 收集到的注释列表
     */
    override suspend fun emit(value: List<Annotation>) {
        // Populates each annotation in list order, one suspend call at a time, before anything
        // goes downstream.
        value.forEach {
            repository.populateFullAnnotationData(it, false)
        }
        // The same list instance is passed on, and an empty list is still emitted.
        collector.emit(value)
    }
}
