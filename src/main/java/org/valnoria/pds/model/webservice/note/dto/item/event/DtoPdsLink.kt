/*
 * Carries an optional display name and URL for one event link.
 */
package org.valnoria.pds.model.webservice.note.dto.item.event

data class DtoPdsLink(
    var name: String? = null,
    var url: String? = null
)
