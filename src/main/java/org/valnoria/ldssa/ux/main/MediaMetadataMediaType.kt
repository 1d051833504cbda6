package org.valnoria.ldssa.ux.main

import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import org.valnoria.ldssa.shared.model.domain.LocaleIso3

/*
 * Readers of the extras that MediaUtil puts on each media item it plays: "mediaType" is AUDIO for
 * music, AUDIO_VOICE for spoken audio and TEXT_TO_SPEECH for text to speech; "locale" is the
 * item's locale; "mimeType" is the mime type of its file.
 */

/** Spoken (non-music) recorded audio. */
fun MediaMetadata.isFromAudioMediaType(): Boolean = extras?.getString("mediaType") == "AUDIO_VOICE"

/** Recorded music. */
fun MediaMetadata.isFromAudioMusicMediaType(): Boolean = extras?.getString("mediaType") == "AUDIO"

/** Audio read by the text-to-speech engine. */
fun MediaMetadata.isFromTextToSpeechMediaType(): Boolean = extras?.getString("mediaType") == "TEXT_TO_SPEECH"

/** The locale of the item the media item belongs to, or null when it has none. */
fun MediaItem.getLocale(): LocaleIso3? =
    mediaMetadata.extras?.getString("locale")?.takeIf { it.isNotBlank() }?.let { LocaleIso3(it) }

/** The mime type MediaUtil stored for the item's file, or null when it has none. */
fun MediaItem.getMediaMimeType(): String? = mediaMetadata.extras?.getString("mimeType")
