/*
 * Describes one sacrament meeting's music entry: its start date, that date already formatted for
 * display, the selected unit program subitems and whether the date has passed. It is a plain value
 * object. The formatted text and pastDate flag are stored as given rather than derived from
 * startDate, so callers must keep them consistent.
 */
package org.valnoria.ldssa.shared.model.domain.unitprogram;

import androidx.compose.foundation.layout.ColumnScope$_CC;

import java.util.ArrayList;

import kotlinx.datetime.LocalDate;

public final class SacramentMeetingMusicItem {

    public final LocalDate startDate;
    public final String formattedStartDateText;
    public final ArrayList selectedUnitProgramSubitems;
    public final boolean pastDate;

    /**
     * The subitem list is stored by reference, so later changes to it by the caller show through
     * this object and alter its equals and hashCode.
     */
    public SacramentMeetingMusicItem(LocalDate startDate, String formattedStartDateText, ArrayList selectedUnitProgramSubitems, boolean pastDate) {
        this.startDate = startDate;
        this.formattedStartDateText = formattedStartDateText;
        this.selectedUnitProgramSubitems = selectedUnitProgramSubitems;
        this.pastDate = pastDate;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SacramentMeetingMusicItem)) {
            return false;
        }
        SacramentMeetingMusicItem sacramentMeetingMusicItem = (SacramentMeetingMusicItem) obj;
        // All four fields take part, and every reference field must be non-null.
        return this.startDate.equals(sacramentMeetingMusicItem.startDate) && this.formattedStartDateText.equals(sacramentMeetingMusicItem.formattedStartDateText) && this.selectedUnitProgramSubitems.equals(sacramentMeetingMusicItem.selectedUnitProgramSubitems) && this.pastDate == sacramentMeetingMusicItem.pastDate;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.pastDate) + ((this.selectedUnitProgramSubitems.hashCode() + ColumnScope$_CC.m(this.startDate.hashCode() * 31, 31, this.formattedStartDateText)) * 31);
    }

    public final String toString() {
        return "SacramentMeetingMusicItem(startDate=" + this.startDate + ", formattedStartDateText=" + this.formattedStartDateText + ", selectedUnitProgramSubitems=" + this.selectedUnitProgramSubitems + ", pastDate=" + this.pastDate + ")";
    }
}
