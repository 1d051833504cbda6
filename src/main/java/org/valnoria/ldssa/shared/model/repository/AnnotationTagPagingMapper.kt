package org.valnoria.ldssa.shared.model.repository

import androidx.paging.PagingData
import androidx.paging.map

/**
 * 注释标签分页数据映射器
 *
 * 此类用于将分页数据中的每个元素映射到一个新的值。
 * 它接收一个[AnnotationRepository]实例和一个整型值作为构造参数，
 * 并通过invoke函数将分页数据映射到新的分页数据。
 *
 * @param repository 注释仓库实例，用于执行数据映射操作
 * @param kind 整型参数，影响映射逻辑的具体实现
 */
class AnnotationTagPagingMapper(
    private val repository: AnnotationRepository,
    private val kind: Int
) {

    /**
     * 映射分页数据到新的值
     *
     * 此函数通过调用[AnnotationRepositorySyncSetAllNotDirty2]类
     * 将分页数据中的每个元素映射到一个新的值。
     *
     * @param data 包含注释标签数据的分页对象
     * @return 转换后的分页对象
     */
    suspend operator fun invoke(data: PagingData<Any>): PagingData<Any> = data.map(
        // kind 0 uses transform 3, kind 1 uses transform 1, any other kind uses transform 2
        AnnotationRepositorySyncSetAllNotDirty2(
            repository,
            when (kind) {
                // One transform object is built per invoke call and reused for every item on every
                // page that data loads.
                0 -> 3
                1 -> 1
                else -> 2
            }
        )
    )
}
