package org.valnoria.ldssa.model.prefs.type

/**
 * The name the older data layer (model/db) uses for org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType, the enum class the shared data layer
 * stores: one type under both names.
 */
typealias AudioPlaybackVoiceType = org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType
