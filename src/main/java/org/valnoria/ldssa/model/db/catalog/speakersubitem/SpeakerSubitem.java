/*
 * Gives a speaker-and-subitem record a text form labelled speakerId and subitemId. The class has
 * no fields, so its text is built only from the fixed values handed to the inline-value
 * formatters.
 */
package org.valnoria.ldssa.model.db.catalog.speakersubitem;

import androidx.glance.GlanceModifier$_CC;

import org.valnoria.ldssa.model.domain.inlinevalue.SpeakerId;
import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId;

public final class SpeakerSubitem {

    /**
     * With no fields to compare, any other SpeakerSubitem counts as equal once the type check
     * passes.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpeakerSubitem)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        throw null;
    }

    public final String toString() {
        // The speaker id is formatted from 0L and the subitem id from null, so every instance
        // yields the same text.
        return GlanceModifier$_CC.m("SpeakerSubitem(speakerId=", SpeakerId.toString_impl(0L), ", subitemId=",
                SubitemId.toString_impl(null), ")");
    }
}
