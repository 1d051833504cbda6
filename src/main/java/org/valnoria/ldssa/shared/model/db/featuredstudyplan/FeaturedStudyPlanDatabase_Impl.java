/*
 * Supplies the Room hooks for the featured study plan database: one tracked table,
 * FeaturedStudyPlan, one auto-migration, no required migration specs and a DAO built on first
 * request. Room calls these overrides itself while setting up the database. The tracker and
 * clearAllTables both name the same table, so renaming it means changing both places.
 * featuredStudyPlanDao reads one shared lazy holder, so every call after the first returns the
 * same DAO instance.
 */
package org.valnoria.ldssa.shared.model.db.featuredstudyplan;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.work.impl.WorkDatabase_ImplOpenDelegate;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Reflection;

import org.valnoria.ldssa.inject.SyncModule$$ExternalSyntheticLambda0;
import org.valnoria.ldssa.shared.model.db.featuredstudyplan.featuredstudyplan.FeaturedStudyPlanDao_Impl;
import org.valnoria.ldssa.shared.model.db.gl.migration.GlDatabaseMigration2;

public final class FeaturedStudyPlanDatabase_Impl extends FeaturedStudyPlanDatabase {
    /**
     * kotlin.lazy defaults to synchronized initialisation, so concurrent first calls still build
     * only one value. That value must be a FeaturedStudyPlanDao_Impl, or the cast in
     * featuredStudyPlanDao throws ClassCastException.
     */
    public final Lazy _featuredStudyPlanDao = LazyKt.lazy(new SyncModule$$ExternalSyntheticLambda0(this, 20));

    @Override // androidx.room.RoomDatabase
    public final List createAutoMigrations(Map linkedHashMap) {
        // Builds a fresh list on each call holding a single migration object; the map argument
        // passed in is not consulted.
        ArrayList arrayList = new ArrayList();
        arrayList.add(new GlDatabaseMigration2(1, 2, 3));
        return arrayList;
    }

    @Override // androidx.room.RoomDatabase
    public final InvalidationTracker createInvalidationTracker() {
        // Empty shadow-table and view maps mean only the FeaturedStudyPlan table itself is watched
        // for changes that notify observers.
        return new InvalidationTracker(this, new LinkedHashMap(), new LinkedHashMap(), "FeaturedStudyPlan");
    }

    @Override // androidx.room.RoomDatabase
    public final RoomOpenDelegate createOpenDelegate() {
        return new WorkDatabase_ImplOpenDelegate(this);
    }

    @Override // androidx.room.RoomDatabase
    public final void clearAllTables() {
        // Deletes every row of FeaturedStudyPlan; false tells Room there are no foreign keys to
        // handle while clearing.
        performClear(false, "FeaturedStudyPlan");
    }

    @Override // org.valnoria.ldssa.shared.model.db.featuredstudyplan.FeaturedStudyPlanDatabase
    public final FeaturedStudyPlanDao_Impl featuredStudyPlanDao() {
        return (FeaturedStudyPlanDao_Impl) this._featuredStudyPlanDao.getValue();
    }

    @Override // androidx.room.RoomDatabase
    public final Set getRequiredAutoMigrationSpecClasses() {
        // Returns a new empty set on each call, so no auto-migration spec instance has to be
        // supplied when the database is built.
        return new LinkedHashSet();
    }

    @Override // androidx.room.RoomDatabase
    public final LinkedHashMap getRequiredTypeConverterClasses() {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // Room checks that each type converter listed for a DAO has been registered; the empty
        // list declares that this DAO needs none.
        linkedHashMap.put(Reflection.getOrCreateKotlinClass(FeaturedStudyPlanDao_Impl.class), EmptyList.INSTANCE);
        return linkedHashMap;
    }
}
