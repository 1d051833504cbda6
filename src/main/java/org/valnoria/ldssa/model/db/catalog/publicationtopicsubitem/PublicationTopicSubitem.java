/*
 * Links a publication topic to a subitem as a value type. equals returns true for the same object
 * or for any other PublicationTopicSubitem. toString uses a zero topic id and a subitem id made
 * from null.
 */
package org.valnoria.ldssa.model.db.catalog.publicationtopicsubitem;

import androidx.glance.GlanceModifier$_CC;

import org.valnoria.ldssa.model.domain.inlinevalue.PublicationTopicId;
import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId;

public final class PublicationTopicSubitem {

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof PublicationTopicSubitem)) {
                return false;
            }
            // The getClass call cannot throw here, because instanceof has already ruled out null.
            obj.getClass();
        }
        return true;
    }

    public final int hashCode() {
        throw null;
    }

    public final String toString() {
        return GlanceModifier$_CC.m("PublicationTopicSubitem(topicId=", PublicationTopicId.toString_impl(0L), ", subitemId=", SubitemId.toString_impl(null), ")");
    }
}
