/*
 * Holds a personal playlist. It overrides hashCode and toString so both include a share key fixed
 * at null and a share type fixed at PREVIEW, though neither is a stored property.
 */
package org.valnoria.ldssa.shared.model.domain.playlist

import kotlin.time.Instant
import org.valnoria.ldssa.shared.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.shared.model.domain.PlaylistId
import org.valnoria.ldssa.shared.model.domain.type.media.ShareType

data class Playlist(
    val id: PlaylistId,
    val title: String,
    val description: String?,
    val position: Int,
    val status: AnnotationStatusType,
    val created: Instant,
    val lastModified: Instant,
    val lastUsed: Instant?,
) {
    // Share key is always null and share type always PREVIEW for personal playlists
    override fun hashCode(): Int {
        // The extra terms are constants, so hashCode stays consistent with the generated equals,
        // which compares only the eight constructor properties.
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + position
        // This stands for the null share key, which adds 0, so 31 * result + 0 reduces to 31 *
        // result.
        result = 31 * result
        // The PREVIEW constant is used in place of a field, so this term is the same for every
        // playlist.
        result = 31 * result + ShareType.PREVIEW.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + created.hashCode()
        result = 31 * result + lastModified.hashCode()
        result = 31 * result + (lastUsed?.hashCode() ?: 0)
        return result
    }

    /**
     * shareKey=null and shareType=PREVIEW are written as literals because the class has no such
     * properties.
     */
    override fun toString(): String {
        return "Playlist(id=$id, title=$title, description=$description, position=$position, shareKey=null, " +
            "shareType=${ShareType.PREVIEW}, status=$status, created=$created, lastModified=$lastModified, " +
            "lastUsed=$lastUsed)"
    }
}
