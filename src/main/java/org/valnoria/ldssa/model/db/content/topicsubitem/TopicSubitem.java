/*
 * Topic-to-subitem link value whose toString prints a zero topic id and a null subitem id whatever
 * the instance holds, and whose equals returns true for any TopicSubitem.
 */
package org.valnoria.ldssa.model.db.content.topicsubitem;

import androidx.glance.GlanceModifier$_CC;

import kotlin.text.RegexKt;

import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId;

public final class TopicSubitem {
    public final int hashCode() {
        throw null;
    }

    public final String toString() {
        return GlanceModifier$_CC.m("TopicSubitem(topicId=", RegexKt.toString_impl(0L), ", subitemId=", SubitemId.toString_impl(null), ")");
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            // Only null and objects of other types are rejected.
            if (!(obj instanceof TopicSubitem)) {
                return false;
            }
            ((TopicSubitem) obj).getClass();
        }
        return true;
    }
}
