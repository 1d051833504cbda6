/*
 * Bundles what a circle sync returns: updated circles and circle members, coded messages and an
 * entity profile container.
 */
package org.valnoria.pds.model.webservice.circle.dto

import org.valnoria.pds.model.webservice.common.DtoPdsEntityProfileContainer
import org.valnoria.pds.model.webservice.common.DtoPdsEwsCodedMessages

/**
 * All properties are val, so the container is fixed once built; any part may be null when absent.
 */
data class DtoPdsCircleSyncContainer(
    val updatedCircles: List<DtoPdsCircle>? = null,
    val updatedCircleMembers: List<DtoPdsCircleMember>? = null,
    val codedMessages: DtoPdsEwsCodedMessages? = null,
    val entityProfileContainer: DtoPdsEntityProfileContainer? = null
)
