/*
 * Holds a note search: paging values, optional supervisor and item criteria, three separate note
 * item lists and coded messages.
 */
package org.valnoria.pds.model.webservice.note.dto

import org.valnoria.pds.model.webservice.common.DtoPdsEwsCodedMessages
import org.valnoria.pds.model.webservice.note.dto.item.DtoPdsNoteItem

/**
 * All properties default to null; only codedMessages is read-only after construction.
 */
data class DtoPdsNoteSearch(
    var startIndex: Int? = null,
    var pageSize: Int? = null,
    var circleOversightV1: DtoPdsSupervisorSpec? = null,
    var itemSearchV1: DtoPdsItemSearch? = null,
    var paginationId: String? = null,
    var items: List<DtoPdsNoteItem>? = null,
    var childItems: List<DtoPdsNoteItem>? = null,
    var sharedItems: List<DtoPdsNoteItem>? = null,
    val codedMessages: DtoPdsEwsCodedMessages? = null
)
