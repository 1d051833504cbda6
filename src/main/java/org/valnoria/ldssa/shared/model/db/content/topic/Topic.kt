/*
 * Holds a topic's id, display name and optional name id, with equality, hashing and text form
 * written out by hand over all three fields.
 */
package org.valnoria.ldssa.shared.model.db.content.topic

import org.valnoria.ldssa.shared.model.domain.TopicId
import org.valnoria.ldssa.shared.model.domain.TopicNameId

class Topic(
    val id: TopicId,
    val name: String,
    val topicNameId: TopicNameId?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Topic) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (topicNameId != other.topicNameId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        // A null topicNameId hashes as 0, which is consistent with equals treating two null name
        // ids as equal.
        result = 31 * result + (topicNameId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Topic(id=$id, name=$name, topicNameId=$topicNameId)"
    }
}
