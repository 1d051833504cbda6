/*
 * Two sync status constants that Gson reads and writes as the lowercase strings "all" and
 * "normal", not by their constant names.
 */
package org.valnoria.ldssa.model.webservice.annotation.dto.annotation;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SyncDataSyncStatusType {

    @SerializedName("all")
    ALL,

    @SerializedName("normal")
    NORMAL;

    private static final EnumEntries<SyncDataSyncStatusType> $ENTRIES = EnumEntriesKt.enumEntries(values());

}
