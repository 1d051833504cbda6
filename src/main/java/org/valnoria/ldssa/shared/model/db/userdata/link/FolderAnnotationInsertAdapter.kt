/*
 * Places an annotation in a folder by inserting or replacing a FolderAnnotation row of folder id,
 * annotation id and position. All three are bound without null checks, so each must be present.
 */
package org.valnoria.ldssa.shared.model.db.userdata.link

import androidx.sqlite.SQLiteStatement
import androidx.room.EntityInsertAdapter
import org.valnoria.ldssa.shared.model.db.userdata.folderannotation.FolderAnnotation

class FolderAnnotationInsertAdapter : EntityInsertAdapter<Any>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `FolderAnnotation` (`folderId`,`annotationId`,`position`) VALUES (?,?,?)"

    override fun bind(
        statement: SQLiteStatement,
        obj: Any,
    ) {
        val annotation = obj as FolderAnnotation
        statement.bindText(1, annotation.folderId.value)
        statement.bindText(2, annotation.annotationId.value)
        statement.bindLong(3, annotation.position.toLong())
    }
}
