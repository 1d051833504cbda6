package org.valnoria.ldssa.model.repository

import java.time.OffsetDateTime
import java.util.UUID
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldssa.model.db.userdata.tag.TagViewItem

class TagAvailableListFlowCollector(
    private val collector: FlowCollector<List<TagViewItem>>,
    private val repository: AnnotationRepository,
    private val filterText: String
) : FlowCollector<List<TagViewItem>> {

    override suspend fun emit(value: List<TagViewItem>) {
        // The count is queried again for every upstream list.
        val existingTagsCount = repository.tagDao().countByName(filterText)
        // No tag with this name yet: offer it as a new tag at the top of the list
        val interimList = if (existingTagsCount <= 0)
            // A new random UUID is generated on every emission, so the suggested new tag's id
            // changes each time upstream emits.
            listOf(TagViewItem(id = UUID.randomUUID().toString(), name = filterText, count = 0, createdAt = OffsetDateTime.now(), checked = false, newTag = true)) + value
        else
            value

        collector.emit(interimList)
    }
}
