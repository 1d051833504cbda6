/*
 * Status of an annotation, with Gson names for JSON. ACTIVE pairs with the empty string, so a
 * blank status reads back as ACTIVE.
 */
package org.valnoria.ldssa.model.db.types;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AnnotationStatusType {
    @SerializedName("")
    ACTIVE,

    @SerializedName("trashed")
    TRASHED,

    @SerializedName("deleted")
    DELETED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    AnnotationStatusType() {}
}
