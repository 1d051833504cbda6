package org.valnoria.ldssa.model.webservice.patriarchalblessing.dto

import org.valnoria.ldssa.shared.model.domain.patriarchalblessing.PatriarchalBlessingStatus
import org.valnoria.ldssa.shared.model.domain.type.patriarchalblessing.PatriarchalBlessingStatusType

/**
 * The status as the app stores it; each service state maps to the state of the same name.
 */
fun PatriarchalBlessingStatusDto.toDomain(): PatriarchalBlessingStatus = PatriarchalBlessingStatus(
    status = when (status) {
        PatriarchalBlessingStatusDtoType.UNKNOWN -> PatriarchalBlessingStatusType.UNKNOWN
        PatriarchalBlessingStatusDtoType.NO_REQUEST -> PatriarchalBlessingStatusType.NO_REQUEST
        PatriarchalBlessingStatusDtoType.PENDING -> PatriarchalBlessingStatusType.PENDING
        PatriarchalBlessingStatusDtoType.FULFILLED -> PatriarchalBlessingStatusType.FULFILLED
        PatriarchalBlessingStatusDtoType.NOT_FOUND -> PatriarchalBlessingStatusType.NOT_FOUND
    },
    requestDate = requestDate,
)
