package org.valnoria.ldssa.ux.search.advancedsearchfilters.topics

import org.valnoria.ldssa.shared.model.db.catalog.topic.Topic

/**
 * Forwards a single argument to one of the [TopicDialogUiState] callbacks:
 * 0 = filter text changed, 1 = topic chip removed, otherwise = topic confirmed.
 */
class TopicDialogUiStateCallback(
    private val state: TopicDialogUiState,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            // The casts throw ClassCastException on a mismatched argument, so kind 0 must only
            // receive Strings and other kinds Topics.
            0 -> state.onFilterTextChanged(value as String)
            1 -> state.onTopicChipRemoved(value as Topic)
            else -> state.onConfirm(value as Topic)
        }
    }
}
