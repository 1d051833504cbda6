/*
 * Room database whose single abstract accessor returns the featured study plan DAO, which Room
 * implements.
 */
package org.valnoria.ldssa.model.db.featuredstudyplan;

import androidx.room.RoomDatabase;

import org.valnoria.ldssa.model.db.featuredstudyplan.featuredstudyplan.FeaturedStudyPlanDao_Impl;

public abstract class FeaturedStudyPlanDatabase extends RoomDatabase {
    public abstract FeaturedStudyPlanDao_Impl featuredStudyPlanDao();
}
