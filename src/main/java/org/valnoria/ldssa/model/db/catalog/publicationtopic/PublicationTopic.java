/*
 * Publication topic value type whose members read no fields. equals compares two zero language ids
 * once the other object is known to be a PublicationTopic. toString's text uses zero language and
 * topic ids and writes the rest as 0 or null.
 */
package org.valnoria.ldssa.model.db.catalog.publicationtopic;

import androidx.glance.GlanceModifier$_CC;

import org.valnoria.ldssa.model.domain.inlinevalue.LanguageId;
import org.valnoria.ldssa.model.domain.inlinevalue.PublicationTopicId;

public final class PublicationTopic {

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof PublicationTopic) {
            obj.getClass();
            // Both arguments are 0L, so the outcome depends only on LanguageId.equals_impl0 and
            // not on either object.
            if (LanguageId.equals_impl0(0L, 0L)) {
                return true;
            }
        }
        return false;
    }

    public final String toString() {
        return GlanceModifier$_CC.m("PublicationTopic(id=0, name=null, languageId=", LanguageId.toString_impl(0L), ", topicId=", PublicationTopicId.toString_impl(0L), ", collectionType=null)");
    }

    public final int hashCode() {
        throw null;
    }
}
