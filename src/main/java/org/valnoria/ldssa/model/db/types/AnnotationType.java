/*
 * Kinds of annotation, with Gson names for JSON. UNKNOWN pairs with the empty string, and each
 * other constant matches a lowercase name such as "bookmark".
 */
package org.valnoria.ldssa.model.db.types;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AnnotationType {
    @SerializedName("")
    UNKNOWN,

    @SerializedName("highlight")
    HIGHLIGHT,

    @SerializedName("bookmark")
    BOOKMARK,

    @SerializedName("journal")
    JOURNAL,

    @SerializedName("reference")
    REFERENCE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    AnnotationType() {}
}
