/*
 * Reads a speaker's or a topic's conference talks. Each method hands a statement lambda built from
 * the id to a read-only performSuspending, then casts the untyped result to the list type.
 */
package org.valnoria.ldssa.shared.model.db.catalog.conferencesubdirectory

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import org.valnoria.ldssa.shared.model.db.catalog.conferencedirectory.topic.TopicDirectoryDao_ImplExternalSyntheticLambda0
import org.valnoria.ldssa.shared.model.db.catalog.speaker.SpeakerDaoLambda4
import org.valnoria.ldssa.shared.model.domain.SpeakerId
import org.valnoria.ldssa.shared.model.domain.TopicNameId

/**
 * The general conference talks of one speaker or one topic, which ConferenceSubdirectoryDao_Impl
 * reads from its database.
 */
@Suppress("UNCHECKED_CAST")
abstract class ConferenceSubdirectoryDao(private val __db: RoomDatabase) {
    /**
     * The cast is unchecked, so a wrong element type surfaces only where an element is used, not
     * here.
     */
    suspend fun getConferenceSubdirectoryItemsBySpeaker(speakerId: SpeakerId): List<ConferenceSubdirectoryItem> =
        performSuspending(__db, true, false, SpeakerDaoLambda4(speakerId, 1)) as List<ConferenceSubdirectoryItem>

    /**
     * Follows the same pattern as the speaker query, keyed by the topic's name id.
     */
    suspend fun getTopicDirectoryItemsByTopic(topicNameId: TopicNameId): List<ConferenceSubdirectoryItem> =
        performSuspending(__db, true, false, TopicDirectoryDao_ImplExternalSyntheticLambda0(topicNameId, 1)) as List<ConferenceSubdirectoryItem>
}
