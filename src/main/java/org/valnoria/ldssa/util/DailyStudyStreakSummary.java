/*
 * Immutable value holding the longest and current streak counts, with equality, hashing and text
 * output based on both values.
 */
package org.valnoria.ldssa.util;

public final class DailyStudyStreakSummary {
    public final long longestStreak;
    public final long currentStreak;

    public DailyStudyStreakSummary(long longestStreak, long currentStreak) {
        this.longestStreak = longestStreak;
        this.currentStreak = currentStreak;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The instanceof test also rejects null, so equals(null) returns false.
        if (!(other instanceof DailyStudyStreakSummary)) {
            return false;
        }
        DailyStudyStreakSummary dailyStudyStreakSummary = (DailyStudyStreakSummary) other;
        if (this.longestStreak != dailyStudyStreakSummary.longestStreak) {
            return false;
        }
        return this.currentStreak == dailyStudyStreakSummary.currentStreak;
    }

    @Override
    public final int hashCode() {
        long longest = this.longestStreak;
        long current = this.currentStreak;
        // Each long is folded to an int by XORing its high and low 32 bits, then the results are
        // combined as longest times 31 plus current; for example, longest 3 and current 2 give 95.
        return ((int) (longest ^ (longest >>> 32))) * 31 + ((int) (current ^ (current >>> 32)));
    }

    @Override
    public final String toString() {
        // For longest 5 and current 2 this yields DailyStudyStreakSummary(longestStreak=5,
        // currentStreak=2).
        return "DailyStudyStreakSummary(longestStreak=" + this.longestStreak + ", currentStreak=" + this.currentStreak + ')';
    }
}
