/*
 * Sends a show-all-topics event only when the URI util reports topics for the current subitem URI
 * and the repository returns a non-empty topic list.
 */
package org.valnoria.ldssa.ux.content.item.web

class LoadContentSubitemTopicsCoroutine(
    private val model: ContentItemWebViewModel
) {
    suspend operator fun invoke() {
        if (!model.uriUtil.uriHasContentSubitemTopics(model.locale, model.itemId, model.subitemUri)) return

        model.contentRepository.getAllTopicsBySubitemId(model.itemId, model.subitemId)
            .takeIf { it.isNotEmpty() }
            ?.let { model._eventChannel.sendAsync(ContentItemWebViewModel.Event.ShowAllTopics(it)) }
    }
}
