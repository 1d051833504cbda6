/*
 * Wraps one day's study plan item list and delegates printing, hashing and equality to that list.
 * Two days are therefore equal when their lists hold equal items in the same order, and the hash
 * equals the list's own hash.
 */
package org.valnoria.ldssa.util.studyplans;

import java.util.ArrayList;

public final class StudyPlanDay {
    public final ArrayList studyPlanItems;

    public StudyPlanDay(ArrayList studyPlanItems) {
        this.studyPlanItems = studyPlanItems;
    }

    @Override
    public final String toString() {
        return "StudyPlanDay(studyPlanItems=" + this.studyPlanItems + ")";
    }

    @Override
    public final int hashCode() {
        int result = this.studyPlanItems.hashCode();
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof StudyPlanDay)) return false;
        StudyPlanDay that = (StudyPlanDay) other;
        return this.studyPlanItems.equals(that.studyPlanItems);
    }
}
