package org.valnoria.ldssa.shared.model.domain.type.analytics

/**
 * The value is the attribute text sent with the analytics event.
 */
enum class AnalyticsAudioControlType(val value: String) {
    PARAGRAPH_FF("Paragraph Ff"),
    PARAGRAPH_RW("Paragraph Rw"),
    PAUSE("Pause"),
    PLAY("Play"),
    SKIP_FF("Skip Ff"),
    SKIP_RW("Skip Rw"),
    TEN_SECOND_FF("Ten Second Ff"),
    TEN_SECOND_RW("Ten Second Rw"),
}
