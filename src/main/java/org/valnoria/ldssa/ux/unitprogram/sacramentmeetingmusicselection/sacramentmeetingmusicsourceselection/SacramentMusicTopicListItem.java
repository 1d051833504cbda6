/*
 * Immutable value holding a topic's id, name and count, with equality, hashing and text form each
 * defined over all three fields.
 */
package org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.sacramentmeetingmusicsourceselection;

import androidx.compose.animation.core.Animation;
import androidx.compose.ui.Modifier$_CC;
import androidx.glance.GlanceModifier$_CC;

import org.valnoria.ldssa.model.domain.inlinevalue.PublicationTopicId;

public final class SacramentMusicTopicListItem {
    public final long id;

    public final String name;

    public final long count;

    /**
     * Parameters come in id, count, name order, unlike the field order. The topic-screen sample
     * passes (0L, 6L, "Agency"), which gives count 6 and id 0.
     */
    public SacramentMusicTopicListItem(final long id, final long count, final String name) {
        super();
        this.id = id;
        this.name = name;
        this.count = count;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        // Two items are equal only when id, name and count all match; any other type, including
        // null, gives false.
        if (other instanceof SacramentMusicTopicListItem) {
            final SacramentMusicTopicListItem item = (SacramentMusicTopicListItem)other;
            if (this.id != item.id) {
                return false;
            }
            if (!this.name.equals(item.name)) {
                return false;
            }
            if (this.count != item.count) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        final long id = this.id;
        // Each long is folded to an int by XOR-ing its high and low 32 bits. The id term times 31
        // is passed with 31 and the name to Modifier$_CC.m, and the folded count is added last.
        // For example, id 0 folds to 0 and count 6 adds 6.
        final int result = Modifier$_CC.m((int)(id ^ id >>> 32) * 31, 31, this.name);
        final long count = this.count;
        return result + (int)(count >>> 32 ^ count);
    }

    @Override
    public final String toString() {
        // The id is rendered through PublicationTopicId.toString_impl rather than as a raw long,
        // and count is appended just before the closing parenthesis.
        final StringBuilder builder = GlanceModifier$_CC.m_2("SacramentMusicTopicListItem(id=",
                PublicationTopicId.toString_impl(this.id), ", name=", this.name, ", count=");
        return Animation.m(this.count, ")", builder);
    }
}
