/*
 * Immutable row value holding a numeric id, a display name and a topic name id. Equality, hashing
 * and text output each use all three fields.
 */
package org.valnoria.ldssa.model.db.catalog.topic;

import androidx.compose.animation.core.Animation;
import androidx.compose.ui.Modifier$_CC;
import androidx.glance.GlanceModifier$_CC;

import kotlin.text.RegexKt;

import org.valnoria.ldssa.model.domain.inlinevalue.TopicNameId;

public final class Topic {
    public final long id;
    public final String name;
    public final String topicNameId;

    public Topic(long id, String name, String topicNameId) {
        this.id = id;
        this.name = name;
        this.topicNameId = topicNameId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Topic)) {
            return false;
        }
        Topic topic = (Topic) obj;
        // All three fields must match. name and topicNameId are compared with equals, so this
        // throws if either of this instance's values is null.
        return this.id == topic.id && this.name.equals(topic.name) && this.topicNameId.equals(topic.topicNameId);
    }

    public final int hashCode() {
        // The long id is folded to an int by XOR-ing its high and low 32-bit halves, then
        // multiplied by 31 and passed with 31 and the name to Modifier$_CC.m. For example, an id
        // of 5 folds to 5 and is passed on as 155.
        int nameHash = Modifier$_CC.m((int) (this.id ^ (this.id >>> 32)) * 31, 31, this.name);
        // Adding topicNameId's hash last makes two topics that differ only in topicNameId usually
        // hash differently.
        return this.topicNameId.hashCode() + nameHash;
    }

    public final String toString() {
        String idText = RegexKt.toString_impl(this.id);
        String topicNameIdText = TopicNameId.toString_impl(this.topicNameId);
        // The id goes through RegexKt.toString_impl and topicNameId through
        // TopicNameId.toString_impl before being placed between the fixed labels.
        return Animation.m(GlanceModifier$_CC.m_2("Topic(id=", idText, ", name=", this.name, ", topicNameId="),
                topicNameIdText, ")");
    }

}
