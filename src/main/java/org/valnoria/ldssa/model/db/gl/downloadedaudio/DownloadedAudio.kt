/*
 * Holds one downloaded audio record as an immutable value that pairs an audio asset with its
 * locale, item, subitem, voice type, title, size and optional last-access time.
 */
package org.valnoria.ldssa.model.db.gl.downloadedaudio

import java.time.OffsetDateTime
import org.valnoria.ldssa.model.domain.inlinevalue.ItemId
import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3
import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId
import org.valnoria.ldssa.model.prefs.type.AudioPlaybackVoiceType
import org.valnoria.mobile.data.AudioAssetId
import org.valnoria.ldssa.shared.model.domain.DownloadedAudioId

/**
 * As a data class, equality covers every field, including lastAccessed, so two records with the
 * same id but different access times are unequal; changing one field means copy().
 */
data class DownloadedAudio(val id: DownloadedAudioId,
                           val locale: LocaleIso3,
                           val itemId: ItemId,
                           val subitemId: SubitemId,
                           val audioId: AudioAssetId,
                           val audioType: AudioPlaybackVoiceType,
                           val title: String,
                           val size: Long,
                           val lastAccessed: OffsetDateTime?)
