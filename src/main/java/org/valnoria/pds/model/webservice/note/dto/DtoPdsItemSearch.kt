/*
 * Data class holding one optional note item, which defaults to null.
 */
package org.valnoria.pds.model.webservice.note.dto

import org.valnoria.pds.model.webservice.note.dto.item.DtoPdsNoteItem

data class DtoPdsItemSearch(
    var item: DtoPdsNoteItem? = null
)
