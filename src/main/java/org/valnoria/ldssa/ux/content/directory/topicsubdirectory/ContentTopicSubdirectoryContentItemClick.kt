/*
 * Forwards a clicked subitem id to the screen's UI state, rewrapping its raw value in a new
 * SubitemId first.
 */
package org.valnoria.ldssa.ux.content.directory.topicsubdirectory

import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId

class ContentTopicSubdirectoryContentItemClick(
    private val uiState: ContentTopicSubdirectoryUiState,
) : (SubitemId) -> Unit {
    override fun invoke(subitemId: SubitemId) {
        uiState.onItemClicked(SubitemId(subitemId.value))
    }
}
