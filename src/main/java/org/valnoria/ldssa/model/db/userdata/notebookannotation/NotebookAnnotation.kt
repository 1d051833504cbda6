/*
 * Room entity storing one row per link between a notebook id and an annotation id, with a display
 * order.
 */
package org.valnoria.ldssa.model.db.userdata.notebookannotation

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "notebook_annotation")
data class NotebookAnnotation(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    var notebookId: String = "",
    var annotationId: String = "",
    var displayOrder: Int = -1
)
