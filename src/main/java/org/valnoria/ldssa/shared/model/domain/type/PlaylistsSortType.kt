/*
 * Sort orders that a playlists list can offer, as four plain constants.
 */
package org.valnoria.ldssa.shared.model.domain.type

enum class PlaylistsSortType {
    MOST_RECENT,
    DATE_LAST_USED,
    DATE_CREATED,
    ALPHABETICAL,
}
