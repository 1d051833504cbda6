/*
 * Kinds of change made to an annotation, with Gson names for JSON. NONE maps to the empty string,
 * so a blank value reads back as NONE.
 */
package org.valnoria.ldssa.model.db.types;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AnnotationChangeType {
    @SerializedName("")
    NONE,
    @SerializedName("new")
    NEW,
    @SerializedName("trash")
    TRASH,
    @SerializedName("delete")
    DELETE;

    /**
     * Every constant in declaration order, built once when the class loads.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    AnnotationChangeType() {}
}
