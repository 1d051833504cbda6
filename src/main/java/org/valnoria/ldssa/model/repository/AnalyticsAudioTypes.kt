package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsAudioType

/**
 * The analytics name of a voice type: each voice type has the analytics type of the same name.
 */
fun AudioPlaybackVoiceType.toAnalyticsAudioType(): AnalyticsAudioType = AnalyticsAudioType.valueOf(name)
