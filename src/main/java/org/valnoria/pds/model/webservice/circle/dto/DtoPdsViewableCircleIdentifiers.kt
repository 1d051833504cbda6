/*
 * Pairs one rights manager logical name with a list of entity ids; neither field may be null.
 */
package org.valnoria.pds.model.webservice.circle.dto

import org.valnoria.pds.model.webservice.circle.type.PdsRightsManagerLogicalName

data class DtoPdsViewableCircleIdentifiers(
    val rightsManagerLogicalName: PdsRightsManagerLogicalName,
    val entityIds: List<String>,
)
