/*
 * Row holder for the notebook list queries, with each field filled from the column alias of the
 * same name.
 */
package org.valnoria.ldssa.model.db.userdata.notebook

import java.time.OffsetDateTime
import org.valnoria.ldssa.model.db.types.AnnotationStatusType

class NotebookViewItem {
    var count: Int = 0
    var selected: Boolean = false
    var id: String = ""
    var name: String = ""
    var status: AnnotationStatusType = AnnotationStatusType.ACTIVE
    var lastModified: OffsetDateTime = OffsetDateTime.now()
}
