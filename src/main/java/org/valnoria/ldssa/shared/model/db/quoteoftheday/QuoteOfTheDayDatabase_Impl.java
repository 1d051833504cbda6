/*
 * Concrete Room database for the quote of the day. It registers the QuoteOfTheDay table for
 * invalidation tracking and clearing, and creates its DAO lazily. Of the databases declared
 * alongside it, this is the only one whose createAutoMigrations returns a migration rather than an
 * empty list. Auto migration specs and type converters are still empty, so Room gets a single
 * migration object and no converters.
 */
package org.valnoria.ldssa.shared.model.db.quoteoftheday;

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
import org.valnoria.ldssa.shared.model.db.gl.migration.GlDatabaseMigration2;
import org.valnoria.ldssa.shared.model.db.quoteoftheday.quoteoftheday.QuoteOfTheDayDao_Impl;

public final class QuoteOfTheDayDatabase_Impl extends QuoteOfTheDayDatabase {
  public final Lazy _quoteOfTheDayDao;

  public QuoteOfTheDayDatabase_Impl() {
    // The initializer receives this database and the integer 23. Whatever it produces is built on
    // the first quoteOfTheDayDao call and then cached.
    this._quoteOfTheDayDao = LazyKt.lazy(new SyncModule$$ExternalSyntheticLambda0(this, 23));
  }

  @Override
  public final List createAutoMigrations(Map autoMigrationSpecs) {
    final List _autoMigrations = new ArrayList<>();
    // The list always holds exactly one GlDatabaseMigration2, built with 1, 2 and 20. The
    // autoMigrationSpecs map passed in is not read.
    _autoMigrations.add(new GlDatabaseMigration2(1, 2, 20));
    return _autoMigrations;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final LinkedHashMap shadowTablesMap = new LinkedHashMap<>();
    final LinkedHashMap viewTables = new LinkedHashMap<>();
    // No shadow tables or views are declared, so only changes to QuoteOfTheDay notify observers.
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "QuoteOfTheDay");
  }

  @Override
  public final RoomOpenDelegate createOpenDelegate() {
    return new WorkDatabase_ImplOpenDelegate(this);
  }

  @Override
  public final void clearAllTables() {
    // Passing false makes Room clear QuoteOfTheDay without any foreign key handling.
    performClear(false, "QuoteOfTheDay");
  }

  @Override
  public final Set getRequiredAutoMigrationSpecClasses() {
    return new LinkedHashSet<>();
  }

  @Override
  public final LinkedHashMap getRequiredTypeConverterClasses() {
    final LinkedHashMap typeConverterClasses = new LinkedHashMap<>();
    // Mapping the DAO class to an empty list records that it needs no type converters.
    typeConverterClasses.put(Reflection.getOrCreateKotlinClass(
            QuoteOfTheDayDao_Impl.class), EmptyList.INSTANCE);
    return typeConverterClasses;
  }

  @Override
  public final QuoteOfTheDayDao_Impl quoteOfTheDayDao() {
    // The lazy value is cast to QuoteOfTheDayDao_Impl, and every call returns the same instance.
    return (QuoteOfTheDayDao_Impl)_quoteOfTheDayDao.getValue();
  }
}
