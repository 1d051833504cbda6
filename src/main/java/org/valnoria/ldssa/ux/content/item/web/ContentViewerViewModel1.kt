/*
 * Refreshes one of two state flows on the given view model from its content repository when run
 * with a coroutine scope. classId 0 loads the subitem's document version, and any other value
 * loads the margin indicator data.
 */
package org.valnoria.ldssa.ux.content.item.web

import kotlinx.coroutines.CoroutineScope

import org.valnoria.ldssa.shared.model.db.content.subitem.SubitemDao

class ContentViewerViewModel1(val classId: Int, val viewModel: ContentViewerViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (classId) {
            0 -> {
                val flow = viewModel.contentDocVersionFlow
                val dao: SubitemDao? = viewModel.contentRepository.subitemDao(viewModel.itemId)
                // subitemDao can return null for the item, so the version lookup is reached only
                // when a DAO exists.
                val version = if (dao != null) {
                    dao.findDocVersionById(viewModel.subitemId)
                } else {
                    null
                }
                // Without a DAO or a stored version the document version is 0
                flow.value = version ?: 0
            }
            else -> {
                // Any classId other than 0 lands here. The repository result is written to the
                // flow as it is returned, with no default in place.
                val flow = viewModel.associatedContentMarginDataFlow
                flow.value = viewModel.contentRepository.getAssociatedContentMarginIndicatorData(viewModel.itemId, viewModel.subitemId)
            }
        }
    }
}
