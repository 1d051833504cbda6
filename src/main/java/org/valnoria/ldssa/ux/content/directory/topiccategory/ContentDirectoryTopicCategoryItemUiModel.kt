/*
 * Models the two kinds of row in the topic category directory: a category keyed by CategoryId and
 * a topic keyed by TopicNameId, each with a name and a count. Because the class is sealed, a when
 * over it covers just these two.
 */
package org.valnoria.ldssa.ux.content.directory.topiccategory

import org.valnoria.ldssa.shared.model.domain.CategoryId
import org.valnoria.ldssa.shared.model.domain.TopicNameId

sealed class ContentDirectoryTopicCategoryItemUiModel {
    data class CategoryItemUiModel(
        val id: CategoryId,
        val name: String,
        val count: Long,
    ) : ContentDirectoryTopicCategoryItemUiModel()

    data class TopicItemUiModel(
        val topicNameId: TopicNameId,
        val name: String,
        val count: Long,
    ) : ContentDirectoryTopicCategoryItemUiModel()
}
