/*
 * Actions a snackbar can offer, with NONE at ordinal 0.
 */
package org.valnoria.ldssa.model.db.types;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SnackbarAction {
    NONE,
    OK,
    VIEW_DOWNLOADS;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    SnackbarAction() {}
}
