/*
 * Kinds of media item, with UNKNOWN declared last, not first.
 */
package org.valnoria.ldssa.shared.model.domain.type.media

enum class MediaItemType {
    AUDIO,
    AUDIO_VOICE,
    VIDEO,
    TEXT_TO_SPEECH,
    UNKNOWN,
}
