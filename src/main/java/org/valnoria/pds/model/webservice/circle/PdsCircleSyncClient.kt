/*
 * Declares the circle hooks a sync client adds to PdsBaseSyncClient: sources of circle and member
 * changes, plus handlers for each change and for processing start and end.
 */
package org.valnoria.pds.model.webservice.circle

import org.valnoria.pds.model.webservice.PdsBaseSyncClient
import org.valnoria.pds.model.webservice.circle.dto.DtoPdsCircle
import org.valnoria.pds.model.webservice.circle.dto.DtoPdsCircleMember

interface PdsCircleSyncClient : PdsBaseSyncClient {
    /**
     * Both change sources default to empty lists.
     */
    suspend fun getCircleChanges(): List<DtoPdsCircle> = emptyList()
    suspend fun getCircleMemberChanges(): List<DtoPdsCircleMember> = emptyList()
    suspend fun processPdsCirclesProcessingStart()
    suspend fun processPdsCircleChange(dtoPdsCircle: DtoPdsCircle)
    suspend fun processPdsCircleMemberChange(dtoPdsCircleMember: DtoPdsCircleMember)
    suspend fun processPdsCirclesProcessingEnd(success: Boolean)
}
