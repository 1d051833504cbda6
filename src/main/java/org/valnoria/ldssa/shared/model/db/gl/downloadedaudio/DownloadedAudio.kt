/*
 * Holds an audio record: its id, locale, item and subitem, audio asset and voice type, a title, a
 * size, and the instant it was last accessed, which may be null. equals compares all nine fields,
 * so two records that differ only in lastAccessed are unequal. hashCode combines the same fields
 * with the 31 multiplier.
 */
package org.valnoria.ldssa.shared.model.db.gl.downloadedaudio

import kotlin.time.Instant

import org.valdaza.mobile.commons.data.AudioAssetId
import org.valnoria.ldssa.shared.model.domain.DownloadedAudioId
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType

class DownloadedAudio(
    val id: DownloadedAudioId,

    val locale: LocaleIso3,

    val itemId: ItemId,

    val subitemId: SubitemId,

    val audioId: AudioAssetId,

    val audioType: AudioPlaybackVoiceType,

    val title: String,

    val size: Long,

    val lastAccessed: Instant?,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DownloadedAudio) return false
        if (id != other.id) return false
        if (locale != other.locale) return false
        if (itemId != other.itemId) return false
        if (subitemId != other.subitemId) return false
        if (audioId != other.audioId) return false
        if (audioType != other.audioType) return false
        if (title != other.title) return false
        if (size != other.size) return false
        if (lastAccessed != other.lastAccessed) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.value.hashCode()
        result = 31 * result + locale.value.hashCode()
        result = 31 * result + itemId.value.hashCode()
        result = 31 * result + subitemId.value.hashCode()
        result = 31 * result + audioId.value.hashCode()
        // The voice type is hashed as a whole rather than through a value property like the ids
        // above.
        result = 31 * result + audioType.hashCode()
        result = 31 * result + title.hashCode()
        // size is a Long, so its hashCode folds the high and low 32 bits into one Int before the
        // step. A size of 0 adds 0.
        result = 31 * result + size.hashCode()
        // A null lastAccessed adds 0, so a record that has never been accessed hashes as if this
        // last term were zero.
        result = 31 * result + (lastAccessed?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DownloadedAudio(id=$id, locale=$locale, itemId=$itemId, subitemId=$subitemId, audioId=$audioId, audioType=$audioType, title=$title, size=$size, lastAccessed=$lastAccessed)"
    }
}
