/*
 * Wrap tag and folder check-change lambdas in named Function2 classes; each invoke forwards the
 * selected flag and the id unchanged to the wrapped lambda.
 */
package org.valnoria.ldssa.ux.annotations.tags

import org.valnoria.ldssa.shared.model.domain.FolderId
import org.valnoria.ldssa.shared.model.domain.TagId

class TagsListItemCallback(
    private val onTagItemCheck: (Boolean, TagId) -> Unit,
) : Function2<Boolean, TagId, Unit> {
    override fun invoke(selected: Boolean, tagId: TagId) {
        onTagItemCheck(selected, tagId)
    }
}

class FolderListItemCallback(
    private val onTagItemCheck: (Boolean, FolderId) -> Unit,
) : Function2<Boolean, FolderId, Unit> {
    override fun invoke(selected: Boolean, folderId: FolderId) {
        onTagItemCheck(selected, folderId)
    }
}
