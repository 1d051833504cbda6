/*
 * Wraps one SpeakerDialogUiState as a single untyped one-argument function, with classId choosing
 * which state callback gets the value.
 */
package org.valnoria.ldssa.ux.search.advancedsearchfilters.speakers

import org.valnoria.ldssa.shared.model.db.catalog.speaker.SpeakerDirectoryItem

class SpeakerDialogCallback(
    private val state: SpeakerDialogUiState,
    private val classId: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        // Ids 0 to 3 map to filter text, chip removal, living apostles and church presidents. A
        // value of the wrong type throws ClassCastException.
        when (classId) {
            0 -> {
                value as String
                state.onFilterTextChanged(value)
            }
            1 -> {
                value as SpeakerDirectoryItem
                state.onSpeakerChipRemoved(value)
            }
            2 -> {
                // Only the List type is checked at runtime, so a wrong element type fails later,
                // when an element is read.
                @Suppress("UNCHECKED_CAST")
                state.onLivingApostlesSelected(value as List<SpeakerDirectoryItem>)
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                state.onChurchPresidentsSelected(value as List<SpeakerDirectoryItem>)
            }
            else -> {
                value as SpeakerDirectoryItem
                state.onConfirm(value)
            }
        }
    }
}
