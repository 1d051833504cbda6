/*
 * Concrete Room database for verse of the day: it reports no auto-migrations, tracks one table
 * named "VerseOfTheDay" and hands out a DAO that is created lazily, only once.
 */
package org.valnoria.ldssa.shared.model.db.verseoftheday;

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
import org.valnoria.ldssa.shared.model.db.verseoftheday.verseoftheday.VerseOfTheDayDao_Impl;

public final class VerseOfTheDayDatabase_Impl extends VerseOfTheDayDatabase {
    /**
     * Built on the first verseOfTheDayDao call from a lambda given this database and the int 24;
     * Kotlin's lazy is synchronized by default, so later calls on any thread reuse the same DAO.
     */
    public final Lazy _verseOfTheDayDao = LazyKt.lazy(new SyncModule$$ExternalSyntheticLambda0(this, 24));

    @Override
    public final List createAutoMigrations(Map autoMigrationSpecs) {
        return new ArrayList<>();
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        LinkedHashMap shadowTablesMap = new LinkedHashMap<>();
        LinkedHashMap viewTables = new LinkedHashMap<>();
        // Both maps are empty, so no shadow tables or views are tracked and invalidation covers
        // the VerseOfTheDay table alone.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "VerseOfTheDay");
    }

    @Override
    public final RoomOpenDelegate createOpenDelegate() {
        return new WorkDatabase_ImplOpenDelegate(this);
    }

    @Override
    public final void clearAllTables() {
        // Clears the VerseOfTheDay table, the one table name this database gives its tracker.
        performClear(false, "VerseOfTheDay");
    }

    @Override
    public final Set getRequiredAutoMigrationSpecClasses() {
        return new LinkedHashSet<>();
    }

    @Override
    public final LinkedHashMap getRequiredTypeConverterClasses() {
        LinkedHashMap typeConverters = new LinkedHashMap<>();
        // Registers the DAO class with an empty converter list, so it needs no type converters.
        typeConverters.put(Reflection.getOrCreateKotlinClass(VerseOfTheDayDao_Impl.class), EmptyList.INSTANCE);
        return typeConverters;
    }

    @Override
    public final VerseOfTheDayDao_Impl verseOfTheDayDao() {
        return (VerseOfTheDayDao_Impl) _verseOfTheDayDao.getValue();
    }
}
