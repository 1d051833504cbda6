/*
 * Pairs a list of entity components with a count and coded messages; every field defaults to null.
 */
package org.valnoria.pds.model.webservice.entity.dto

import org.valnoria.pds.model.webservice.common.DtoPdsEwsCodedMessages

data class DtoPdsEntitiesComponentsContainer (
    var count: Int? = null,
    val codedMessages: DtoPdsEwsCodedMessages? = null,
    var entitiesComponents: List<DtoPdsEntityComponents>? = null
)
