package org.valnoria.ldssa.shared.model.domain.type.media
import org.valnoria.ldssa.shared.model.domain.type.media.MediaLibraryAudioPlaybackSpeedPrefType
import org.valnoria.media.model.datastore.prefs.type.MediaLibraryAudioPlaybackSpeedType

/*
 * The conversions between the stored playback speed setting and the media library's playback speed,
 * merged by R8 under this package. Both enums list the same speeds under the same names.
 */

/** The media library speed of this stored setting. */
fun MediaLibraryAudioPlaybackSpeedPrefType.toMediaLibraryAudioPlaybackSpeedType(): MediaLibraryAudioPlaybackSpeedType =
    MediaLibraryAudioPlaybackSpeedType.valueOf(name)

/** The stored setting of this media library speed. */
fun MediaLibraryAudioPlaybackSpeedType.toMediaLibraryAudioPlaybackSpeedPrefType(): MediaLibraryAudioPlaybackSpeedPrefType =
    MediaLibraryAudioPlaybackSpeedPrefType.valueOf(name)
