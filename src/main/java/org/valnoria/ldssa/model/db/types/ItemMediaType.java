/*
 * Media kinds for items. Each one carries a drawable resource id for its icon.
 */
package org.valnoria.ldssa.model.db.types;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.valnoria.ldssa.R;

public enum ItemMediaType {
    /**
     * 0 is never a valid Android resource id. It marks every kind without an icon, and only AUDIO
     * and VIDEO carry a real drawable.
     */
    UNKNOWN(0),
    CONTENT(0),
    AUDIO(R.drawable.ic_headset_24),
    VIDEO(R.drawable.ic_video_24),
    @Deprecated
    PDF(0),
    PDF_ZIP(0),
    PDF_MULTI_PAGE_ZIP(0),
    MUSIC_XML_ZIP(0),
    MIDI_ZIP(0),
    TEXT_TO_SPEECH(0);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int drawableResId;

    ItemMediaType(int drawableResId) {
        this.drawableResId = drawableResId;
    }

    public final int getDrawableResId() {
        return drawableResId;
    }
}
