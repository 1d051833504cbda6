package org.valnoria.ldssa.shared.model.repository

import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldssa.shared.model.db.userdata.annotation.Annotation

/**
 * 完整注释数据收集器
 *
 * 此类实现[FlowCollector]接口，专门用于收集注释数据并填充完整信息。
 * 它在emit方法中会填充注释的完整数据，然后将其发射给下游收集器。
 *
 * @param collector 用于发射下游值的收集器，当注释完成填充后向下游发射结果
 * @param repository 注释仓库实例，提供填充注释完整数据的方法
 */
class AnnotationFullCollector(
    private val collector: FlowCollector<Annotation>,
    private val repository: AnnotationRepository,
) : FlowCollector<Annotation> {

    /**
     * 发射收集到的注释数据的挂起函数
     *
     * 此方法会填充注释的完整数据（传入false），
     * 然后将完整的注释发射给下游收集器。
     *
     * @param value 收集到的注释对象
     * @return 无返回值，通过collector.emit(value)将值发射给下游
     */
    override suspend fun emit(value: Annotation) {
        // Population runs first, so downstream never receives this annotation before
        // populateFullAnnotationData has been called on it; the same object is then emitted.
        repository.populateFullAnnotationData(value, false)
        collector.emit(value)
    }
}
