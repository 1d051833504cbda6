/*
 * Holds a page of note data: paging fields, note items, their orders, shares and tag links, tag
 * lists, coded messages and an entity profile container. Every property is nullable and defaults
 * to null, so readers must null-check each one.
 */
package org.valnoria.pds.model.webservice.note.dto

import org.valnoria.pds.model.webservice.common.DtoPdsEntityProfileContainer
import org.valnoria.pds.model.webservice.common.DtoPdsEwsCodedMessages
import org.valnoria.pds.model.webservice.note.dto.item.DtoPdsItemOrder
import org.valnoria.pds.model.webservice.note.dto.item.DtoPdsItemShare
import org.valnoria.pds.model.webservice.note.dto.item.DtoPdsItemTag
import org.valnoria.pds.model.webservice.note.dto.item.DtoPdsNoteItem
import org.valnoria.pds.model.webservice.note.dto.item.DtoPdsTag

/**
 * It is not a data class, so equals compares identity. Only the paging fields and items are var
 * and can be reassigned.
 */
class DtoPdsNoteContainer(
    var startIndex: Int? = null,
    var pageSize: Int? = null,
    var paginationId: String? = null,
    var items: List<DtoPdsNoteItem>? = null,
    val itemOrders: List<DtoPdsItemOrder>? = null,
    val itemShares: List<DtoPdsItemShare>? = null,
    val itemItags: List<DtoPdsItemTag>? = null,
    val itemCtags: List<DtoPdsItemTag>? = null,
    val itags: List<DtoPdsTag>? = null,
    val ctags: List<DtoPdsTag>? = null,
    val codedMessages: DtoPdsEwsCodedMessages? = null,
    val entityProfileContainer: DtoPdsEntityProfileContainer? = null
)
