/*
 * Declares a Room database whose only abstract member returns the concrete featured study plan DAO
 * implementation class.
 */
package org.valnoria.ldssa.shared.model.db.featuredstudyplan;

import androidx.room.RoomDatabase;

import org.valnoria.ldssa.shared.model.db.featuredstudyplan.featuredstudyplan.FeaturedStudyPlanDao_Impl;

public abstract class FeaturedStudyPlanDatabase extends RoomDatabase {
    public abstract FeaturedStudyPlanDao_Impl featuredStudyPlanDao();
}
