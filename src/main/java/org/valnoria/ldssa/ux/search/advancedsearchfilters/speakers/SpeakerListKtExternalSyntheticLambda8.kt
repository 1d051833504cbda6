package org.valnoria.ldssa.ux.search.advancedsearchfilters.speakers

import org.valnoria.ldssa.shared.model.db.catalog.speaker.SpeakerDirectoryItem

/**
 * Click action that hands [speaker] to [onSpeakerSelected]; every variant does the same.
 */
class SpeakerSelectedAction(
    private val onSpeakerSelected: (SpeakerDirectoryItem) -> Unit,
    private val speaker: SpeakerDirectoryItem,
    private val variant: Int,
) : () -> Unit {
    /**
     * Hands over the speaker captured when this row was built, not whatever item is at that index
     * at click time.
     */
    override fun invoke() {
        when (variant) {
            0 -> onSpeakerSelected(speaker)
            else -> onSpeakerSelected(speaker)
        }
    }
}
