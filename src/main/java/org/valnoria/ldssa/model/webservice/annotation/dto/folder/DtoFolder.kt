/*
 * Converts a folder between its Gson-serialized web service form and a Notebook. The secondary
 * constructor copies name, description, id and lastModified from a Notebook and wraps the order
 * list in a DtoFolderOrder, leaving created and status null. createNotebookFromDto goes the other
 * way and replaces null fields with defaults.
 */
package org.valnoria.ldssa.model.webservice.annotation.dto.folder

import com.google.gson.annotations.SerializedName
import java.time.OffsetDateTime
import org.valnoria.ldssa.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.model.db.userdata.notebook.Notebook

class DtoFolder() {
    var created: OffsetDateTime? = null

    @SerializedName("@status")
    var status: AnnotationStatusType? = null

    var label: String? = null

    @SerializedName("desc")
    var description: String? = null

    @SerializedName("@guid")
    var id: String? = null

    var timestamp: OffsetDateTime? = null

    internal var order: DtoFolderOrder? = null
    constructor(notebook: Notebook, orderList: List<String>) : this() {
        label = notebook.name
        description = notebook.description
        id = notebook.id
        timestamp = notebook.lastModified
        // toMutableList makes a separate list, so later changes to orderList do not reach the
        // order.
        order = DtoFolderOrder(orderList.toMutableList())
    }

    fun createNotebookFromDto(): Notebook {
        return Notebook().also {
            it.name = label ?: ""
            it.description = description ?: ""
            it.id = id ?: ""
            // A missing timestamp becomes the current time, so the rebuilt Notebook always has a
            // lastModified value.
            it.lastModified = timestamp ?: OffsetDateTime.now()
        }
    }
}
