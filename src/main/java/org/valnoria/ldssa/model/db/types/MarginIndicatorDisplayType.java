/*
 * Kinds of margin indicator. Each has a Gson name for JSON and a string resource for its title.
 */
package org.valnoria.ldssa.model.db.types;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.valnoria.ldssa.R;

public enum MarginIndicatorDisplayType {
    @SerializedName("notebook")
    NOTEBOOK(R.string.notebooks),

    @SerializedName("note")
    NOTE(R.string.note),

    @SerializedName("link")
    LINK(R.string.link),

    @SerializedName("tag")
    TAG(R.string.tag),

    /**
     * ASSOCIATED_IMAGE, ASSOCIATED_VIDEO and ASSOCIATED_TEXT all use the same title resource, so
     * the title alone cannot tell these three apart.
     */
    @SerializedName("associated_image")
    ASSOCIATED_IMAGE(R.string.related_content),

    @SerializedName("associated_video")
    ASSOCIATED_VIDEO(R.string.related_content),

    @SerializedName("associated_text")
    ASSOCIATED_TEXT(R.string.related_content),

    /**
     * OTHER is read from "other" in JSON and takes the none string as its title.
     */
    @SerializedName("other")
    OTHER(R.string.none);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int titleRes;

    MarginIndicatorDisplayType(int titleRes) {
        this.titleRes = titleRes;
    }
}
