/*
 * Summarises one downloaded collection row: item, item count, total size, title, voice type, and a
 * locale that may be null.
 */
package org.valnoria.ldssa.model.db.gl.other

import org.valnoria.ldssa.model.domain.inlinevalue.ItemId
import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3
import org.valnoria.ldssa.model.prefs.type.AudioPlaybackVoiceType

data class DownloadedMediaCollection(
    val itemId: ItemId,
    val itemCount: Long,
    val totalSize: Long,
    val title: String,
    val audioType: AudioPlaybackVoiceType,
    val locale: LocaleIso3?,
)
