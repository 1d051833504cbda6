/*
 * Forwards a clicked SubitemId to uiState.onItemClick. Every variant takes that same path, and the
 * callback is read from uiState each time the function is invoked.
 */
package org.valnoria.ldssa.ux.content.directory.topiccategory.topicsubdirectory

import org.valnoria.ldssa.shared.model.domain.SubitemId

class ContentTopicSubdirectoryScreenKtExternalSyntheticLambda10(
    val uiState: ContentTopicSubdirectoryUiState,
    // Selects which of the merged lambda bodies runs
    val variant: Int
) : (SubitemId) -> Unit {
    override fun invoke(subitemId: SubitemId) {
        when (variant) {
            0 -> uiState.onItemClick.invoke(subitemId)
            else -> uiState.onItemClick.invoke(subitemId)
        }
    }
}
