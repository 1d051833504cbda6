package org.valnoria.ldssa.shared.model.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldssa.shared.model.db.userdata.annotation.Annotation

/**
 * 根据文件夹ID过滤注释的流
 *
 * 此类实现[Flow]接口，用于收集根据文件夹ID过滤的注释列表。
 * 它将传入的注释列表转换为完整注释数据形式，
 * 然后将转换后的数据发射给下游收集器。
 *
 * @param upstream 上游流，提供注释列表数据
 * @param repository 注释仓库实例，提供填充注释完整数据的方法
 */
class ByFolderIdAnnotationsFlow(
    private val upstream: Flow<List<Annotation>>,
    private val repository: AnnotationRepository,
) : Flow<List<Annotation>> {

    /**
     * 收集注释列表的挂起函数
     *
     * 此方法从上游流收集注释列表，并为每个注释填充完整数据，
     * 然后将完整的注释列表发射给下游收集器。
     *
     * @param collector 下游收集器，用于接收转换后的完整注释数据流
     * @return 无返回值，通过collector.emit(value)将值发射给下游
     */
    override suspend fun collect(collector: FlowCollector<List<Annotation>>) {
        // Every list upstream emits passes through the wrapper; this flow adds no buffering,
        // skipping or reordering of its own.
        upstream.collect(ByFolderIdAnnotationsCollector(collector, repository))
    }
}
