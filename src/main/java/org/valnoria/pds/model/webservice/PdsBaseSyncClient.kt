/*
 * Declares the two suspend callbacks a sync client gets per item outcome, keyed by list type and
 * id, with the service's coded message.
 */
package org.valnoria.pds.model.webservice

import org.valnoria.pds.model.webservice.common.DtoPdsEwsCodedMessage
import org.valnoria.pds.model.webservice.common.type.PdsListType

interface PdsBaseSyncClient {
    suspend fun processPdsError(
        pdsListType: PdsListType,
        id: String,
        dtoEWSCodedMessage: DtoPdsEwsCodedMessage
    )

    suspend fun processPdsSuccess(
        pdsListType: PdsListType,
        id: String,
        dtoEWSCodedMessage: DtoPdsEwsCodedMessage
    )
}
