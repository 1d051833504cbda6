package org.valnoria.ldssa.sync.sharedwithme

import org.valnoria.ldssa.shared.model.db.userdata.sharedWithMe.SharedWithMeEntity
import org.valnoria.ldssa.shared.model.webservice.annotation.dto.SharedWithMeResponseDto

/**
 * The row stored for a shared-with-me item the server sent; it is in sync with the server, so it
 * is neither dirty nor waiting to be sent.
 */
internal fun SharedWithMeResponseDto.toEntity(): SharedWithMeEntity = SharedWithMeEntity(
    id = sharedWithMeId,
    sharedType = sharedType,
    shareKey = key,
    shareAccepted = shareAccepted,
    ownerModified = ownerModified,
    playlistId = playlist?.id,
    lastModified = lastModified,
    lastUsed = lastUsed,
)
