/*
 * Immutable topic record made of a long id, a name and a topic name id, with equality, hash and
 * text all built from these three fields.
 */
package org.valnoria.ldssa.model.db.content.topic;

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
        if (this != obj) {
            if (obj instanceof Topic) {
                Topic topic = (Topic) obj;
                // name and topicNameId are dereferenced without null checks, so if either is null
                // on this object the call throws NullPointerException.
                if (this.id != topic.id || !this.name.equals(topic.name) || !this.topicNameId.equals(topic.topicNameId)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        long idValue = this.id;
        // The id becomes an int by XORing its upper and lower 32 bits, as Long.hashCode does. For
        // example, id 4294967298 (high 1, low 2) gives 3, which becomes 93 after the multiply by
        // 31.
        return this.topicNameId.hashCode() + Modifier$_CC.m(((int) (idValue ^ (idValue >>> 32))) * 31, 31, this.name);
    }

    public final String toString() {
        String idText = RegexKt.toString_impl(this.id);
        String topicNameIdText = TopicNameId.toString_impl(this.topicNameId);
        StringBuilder builder = GlanceModifier$_CC.m_2("Topic(id=", idText, ", name=", this.name, ", topicNameId=");
        return Animation.m(builder, topicNameIdText, ")");
    }
}
