/*
 * Value object wrapping a single int, epochDay. Equality, hash and string form all depend only on
 * that field, so two instances holding the same day compare equal and hash alike.
 */
package org.valnoria.ldssa.model.db.userdata.dailystudystreak;

import androidx.compose.ui.Modifier$_CC;

public final class DailyStudyStreak {

    public final int epochDay;

    public DailyStudyStreak(int epochDay) {
        this.epochDay = epochDay;
    }

    @Override
    public final String toString() {
        return Modifier$_CC.m("DailyStudyStreak(epochDay=", this.epochDay, ")");
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.epochDay);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DailyStudyStreak)) {
            return false;
        }
        // Only epochDay is compared, matching hashCode.
        return this.epochDay == ((DailyStudyStreak) obj).epochDay;
    }
}
