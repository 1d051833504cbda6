/*
 * Immutable value holding one meeting's start date, its preformatted text, the chosen subitems and
 * a past-date flag. Equality and hashing cover all four fields.
 */
package org.valnoria.ldssa.model.domain.unitprogram;

import androidx.compose.ui.Modifier$_CC;

import j$.time.LocalDate;

import java.util.ArrayList;

public final class SacramentMeetingMusicItem {
    public final LocalDate startDate;
    public final String formattedStartDateText;
    public final ArrayList selectedUnitProgramSubitems;
    public final boolean pastDate;

    public SacramentMeetingMusicItem(LocalDate startDate, String formattedStartDateText,
            ArrayList selectedUnitProgramSubitems, boolean pastDate) {
        this.startDate = startDate;
        this.formattedStartDateText = formattedStartDateText;
        this.selectedUnitProgramSubitems = selectedUnitProgramSubitems;
        this.pastDate = pastDate;
    }

    @Override
    public final boolean equals(Object other) {
        // The identity check returns true at once and skips the four field comparisons.
        if (this != other) {
            if (other instanceof SacramentMeetingMusicItem) {
                SacramentMeetingMusicItem item = (SacramentMeetingMusicItem) other;
                // Calls equals on startDate, the text and the list, so these must be non-null.
                // ArrayList equality compares items in order, so the same subitems in a different
                // order make two items unequal.
                if (startDate.equals(item.startDate) && formattedStartDateText.equals(item.formattedStartDateText)
                        && selectedUnitProgramSubitems.equals(item.selectedUnitProgramSubitems)
                        && pastDate == item.pastDate) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = Modifier$_CC.m(startDate.hashCode() * 31, 31, formattedStartDateText);
        // Adds the list hash to the running result, multiplies by 31, then adds 1231 for a past
        // date or 1237 otherwise, the values Boolean.hashCode uses.
        return (selectedUnitProgramSubitems.hashCode() + result) * 31 + (pastDate ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "SacramentMeetingMusicItem(startDate=" + startDate + ", formattedStartDateText=" + formattedStartDateText
                + ", selectedUnitProgramSubitems=" + selectedUnitProgramSubitems + ", pastDate=" + pastDate + ")";
    }
}
