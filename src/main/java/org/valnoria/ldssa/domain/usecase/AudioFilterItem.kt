/*
 * Any implementation exposes three read-only values: a subitem id, an audio asset id and a voice
 * type.
 */
package org.valnoria.ldssa.domain.usecase

import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId
import org.valnoria.ldssa.model.prefs.type.AudioPlaybackVoiceType
import org.valnoria.mobile.data.AudioAssetId

interface AudioFilterItem {
  val subitemId: SubitemId

  val audioId: AudioAssetId

  val audioVoiceType: AudioPlaybackVoiceType
}
