package org.valnoria.ldssa.shared.model.db.catalog.conferencedirectory.topic

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import org.valnoria.ldssa.shared.model.db.catalog.topic.Topic
import org.valnoria.ldssa.shared.model.domain.TopicNameId

class TopicDirectoryDao_Impl(
  @JvmField val __db: RoomDatabase
) {
  /** The topic with this name id. */
  suspend fun findByTopicNameId(topicNameId: TopicNameId): Topic? =
    performSuspending(__db, true, false, TopicDirectoryDao_ImplExternalSyntheticLambda0(topicNameId, 0)) as Topic?
}
