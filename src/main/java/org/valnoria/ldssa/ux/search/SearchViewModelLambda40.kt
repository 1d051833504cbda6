/*
 * A predicate that is true when a speaker item's fullName equals the fullName of the captured
 * selected speaker. Every classId branch runs the same comparison, so classId does not change the
 * result.
 */
package org.valnoria.ldssa.ux.search

import org.valnoria.ldssa.shared.model.db.catalog.speaker.SpeakerDirectoryItem

// Matches speakers by full name; classId selects the call site
class SearchViewModelLambda40(
    private val selectedSpeaker: SpeakerDirectoryItem,
    private val classId: Int
) : (SpeakerDirectoryItem) -> Boolean {

    override fun invoke(item: SpeakerDirectoryItem): Boolean {
        return when (classId) {
            0 -> item.fullName == selectedSpeaker.fullName
            1 -> item.fullName == selectedSpeaker.fullName
            else -> item.fullName == selectedSpeaker.fullName
        }
    }
}
