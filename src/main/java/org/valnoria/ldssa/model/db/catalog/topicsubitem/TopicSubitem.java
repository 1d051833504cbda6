/*
 * Gives a topic-and-subitem record a text form labelled topicId and subitemId. The class has no
 * fields, so its text uses only fixed values.
 */
package org.valnoria.ldssa.model.db.catalog.topicsubitem;

import androidx.glance.GlanceModifier$_CC;

import kotlin.text.RegexKt;

import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId;

public final class TopicSubitem {

    /**
     * No fields exist to compare, so any other TopicSubitem passes once the type check succeeds.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TopicSubitem)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        throw null;
    }

    public final String toString() {
        // The topic id is formatted from 0L and the subitem id from null, so every instance prints
        // the same text.
        return GlanceModifier$_CC.m("TopicSubitem(topicId=", RegexKt.toString_impl(0L), ", subitemId=",
                SubitemId.toString_impl(null), ")");
    }
}
