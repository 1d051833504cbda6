package org.valnoria.ldssa.shared.model.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldssa.shared.model.db.userdata.annotation.Annotation

/**
 * 完整注释数据流，通过ID获取注释的完整信息
 *
 * 此类实现[Flow]接口，用于收集并填充注释的完整数据。
 * 它将传入的注释转换为完整数据形式，然后将转换后的数据发射给下游收集器。
 *
 * @param upstream 上游流，提供注释数据
 * @param repository 注释仓库实例，提供填充注释完整数据的方法
 */
class FullAnnotationByIdFlow(
    private val upstream: Flow<Annotation>,
    private val repository: AnnotationRepository,
) : Flow<Annotation> {

    /**
     * 收集完整注释数据的挂起函数
     *
     * 此方法从上游流收集注释数据，并填充完整数据，
     * 然后将完整的注释数据发射给下游收集器。
     *
     * @param collector 下游收集器，用于接收转换后的完整注释数据流
     * @return 无返回值，通过collector.emit(value)将值发射给下游
     */
    override suspend fun collect(collector: FlowCollector<Annotation>) {
        // Each annotation is populated and emitted before the next upstream value is taken, since
        // emit suspends until downstream returns.
        upstream.collect(AnnotationFullCollector(collector, repository))
    }
}
