/*
 * Immutable value that wraps a single epoch-day number. Equality, hashing and the text form all
 * depend only on that number, so two instances for the same day are interchangeable.
 */
package org.valnoria.ldssa.shared.model.db.userdata.dailystudystreak;

public final class DailyStudyStreak {
    public final long epochDay;

    public DailyStudyStreak(final long epochDay) {
        this.epochDay = epochDay;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof DailyStudyStreak)) {
            return false;
        } else {
            final DailyStudyStreak that = (DailyStudyStreak)obj;
            // Only epochDay is compared; no other state exists.
            if (this.epochDay != that.epochDay) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        final long it = this.epochDay;
        // Folds the 64-bit value into 32 bits by XOR-ing its high and low halves. For example,
        // 19000 has a zero high half, so the hash is 19000.
        return (int)(it ^ it >>> 32);
    }

    @Override
    public String toString() {
        return "DailyStudyStreak(epochDay=" + this.epochDay + ")";
    }

}
