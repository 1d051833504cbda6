/*
 * Gives handlers for tag and folder ids whose bodies do nothing, so calling them has no effect.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.annotation

import org.valnoria.ldssa.model.domain.inlinevalue.FolderId
import org.valnoria.ldssa.model.domain.inlinevalue.TagId

internal class SidebarAnnotationIdLambda {
    fun onTagId(tagId: TagId) {
    }

    fun onFolderId(folderId: FolderId) {
    }
}
