/*
 * Immutable summary of one downloaded media group: item count, combined size in totalSize, title,
 * voice type, and a locale that may be null.
 */
package org.valnoria.ldssa.shared.model.db.gl.other

import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType

data class DownloadedMediaCollection(
    val itemId: ItemId,
    val itemCount: Long,
    val totalSize: Long,
    val title: String,
    val audioType: AudioPlaybackVoiceType,
    val locale: LocaleIso3?,
)
