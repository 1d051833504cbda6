/*
 * Places one annotation in one folder at an integer position, which getOrder in
 * FolderAnnotationDao_Impl sorts by.
 */
package org.valnoria.ldssa.shared.model.db.userdata.folderannotation

import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.FolderId

data class FolderAnnotation(
    val folderId: FolderId,
    val annotationId: AnnotationId,
    val position: Int,
)
