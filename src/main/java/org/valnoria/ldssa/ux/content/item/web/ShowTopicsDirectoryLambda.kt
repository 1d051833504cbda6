/*
 * Passes each selected topic to the viewer state's showTopicsDirectory, unchanged.
 */
package org.valnoria.ldssa.ux.content.item.web

import org.valnoria.ldssa.shared.model.db.content.topic.Topic
import unnamed.ContentViewerUiState

internal class ShowTopicsDirectoryLambda(private val state: ContentViewerUiState) :
    Function1<Topic, Unit> {
    override fun invoke(p1: Topic) {
        state.showTopicsDirectory(p1)
    }
}
