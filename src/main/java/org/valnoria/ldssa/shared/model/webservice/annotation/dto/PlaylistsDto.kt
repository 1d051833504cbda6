/*
 * Holds the playlists and any coded service messages from one response.
 */
package org.valnoria.ldssa.shared.model.webservice.annotation.dto

import kotlinx.serialization.Serializable

@Serializable
data class PlaylistsDto(
    val playlists: List<PlaylistDto>?,
    val ewsCodedMessages: EWSCodedMessagesDto?,
)
