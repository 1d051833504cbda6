package org.valnoria.ldssa.ux.search

import org.valnoria.ldssa.shared.model.db.catalog.topic.Topic

/**
 * Topic chip action; [classId] 0 removes the topic from the selection, anything else updates it.
 */
class TopicFilterChipClickLambda(
    private val viewModel: SearchViewModel,
    private val classId: Int
) : (Topic) -> Unit {
    /**
     * Only 0 removes the topic; every other classId, negative ones included, updates the
     * selection.
     */
    override fun invoke(topic: Topic) {
        when (classId) {
            0 -> {
                viewModel.removeSelectedTopicFilter(topic)
            }
            else -> {
                viewModel.updateSelectedTopicFilter(topic)
            }
        }
    }
}
