/*
 * Holds an annotation id and document id, and hasDocId treats an empty docId as absent.
 */
package org.valnoria.ldssa.model.webservice.annotation.dto.annotationchanges

class DtoSyncId {
    var aid = ""
    var docId = ""

    fun hasDocId() = docId.isNotEmpty()
}
