/*
 * Pairs a member entity id with rights manager logical names, each defaulting to null.
 */
package org.valnoria.pds.model.webservice.note.dto

import org.valnoria.pds.model.webservice.circle.type.PdsRightsManagerLogicalName

data class DtoPdsSupervisorSpec(
    var memberEntityId: String? = null,
    var rightsManagerLogicalNames: List<PdsRightsManagerLogicalName>? = null
)
