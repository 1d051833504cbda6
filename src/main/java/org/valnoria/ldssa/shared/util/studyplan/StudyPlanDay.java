/*
 * Wraps one list of study plan items, stored by reference as given; equals, hashCode and toString
 * all delegate to that list, so two days compare equal exactly when their lists are equal.
 */
package org.valnoria.ldssa.shared.util.studyplan;

import java.util.ArrayList;

public final class StudyPlanDay {
    public final ArrayList studyPlanItems;

    public StudyPlanDay(ArrayList studyPlanItems) {
        this.studyPlanItems = studyPlanItems;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof StudyPlanDay) && this.studyPlanItems.equals(((StudyPlanDay) obj).studyPlanItems);
        }
        return true;
    }

    /**
     * Throws NullPointerException when the stored list is null, as equals does on this side.
     */
    public final int hashCode() {
        return this.studyPlanItems.hashCode();
    }

    public final String toString() {
        return "StudyPlanDay(studyPlanItems=" + this.studyPlanItems + ")";
    }
}
