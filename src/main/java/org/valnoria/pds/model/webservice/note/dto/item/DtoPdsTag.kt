package org.valnoria.pds.model.webservice.note.dto.item

/**
 * One tag of the note container's tag lists; DtoPdsItemTag.tagIds name tags by this id.
 */
data class DtoPdsTag(
    val id: String,
    val name: String? = null
)
