/*
 * Requires implementers to expose three read-only values: an audio asset id, a playback voice type
 * and a subitem id.
 */
package org.valnoria.ldssa.shared.model.domain

import org.valdaza.mobile.commons.data.AudioAssetId
import org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType

interface AudioFilterItem {
    val audioId: AudioAssetId

    val audioVoiceType: AudioPlaybackVoiceType

    val subitemId: SubitemId
}
