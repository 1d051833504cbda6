/*
 * Holds one row that places an annotation at a numbered position inside a folder.
 */
package org.valnoria.ldssa.model.db.userdata.folderannotation

import org.valnoria.ldssa.model.domain.inlinevalue.AnnotationId
import org.valnoria.ldssa.model.domain.inlinevalue.FolderId

data class FolderAnnotation(
    val folderId: FolderId,
    val position: Int,
    val annotationId: AnnotationId,
) {
    /**
     * Folds in folderId, then annotationId, then position, so rows that are equal on all three
     * fields hash alike.
     */
    override fun hashCode(): Int = (folderId.hashCode() * 31 + annotationId.hashCode()) * 31 + position

    override fun toString(): String = "FolderAnnotation(folderId=$folderId, annotationId=$annotationId, position=$position)"
}
