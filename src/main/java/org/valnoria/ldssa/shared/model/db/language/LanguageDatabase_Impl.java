/*
 * Concrete Room database for languages whose only registered table is named "language". The
 * invalidation tracker observes that table and clearAllTables deletes its rows. The DAO is created
 * lazily inside the constructor's delegate. Migration and converter hooks all return empty
 * collections, so Room applies no auto migrations and no type converters.
 */
package org.valnoria.ldssa.shared.model.db.language;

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

import org.valnoria.ldssa.shared.model.db.language.language.LanguageDao_Impl;

public final class LanguageDatabase_Impl extends LanguageDatabase {
  public final Lazy _languageDao;

  public LanguageDatabase_Impl() {
    // The lambda captures this database, so the DAO it builds uses the same RoomDatabase. Creation
    // waits until languageDao is first called.
    this._languageDao = LazyKt.lazy(() -> new LanguageDao_Impl(this));
  }

  @Override
  public final List createAutoMigrations(Map autoMigrationSpecs) {
    return new ArrayList<>();
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final LinkedHashMap shadowTablesMap = new LinkedHashMap<>();
    final LinkedHashMap viewTables = new LinkedHashMap<>();
    // The table name here must match the one passed to performClear, so that observers and
    // clearing act on the same table.
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "language");
  }

  @Override
  public final RoomOpenDelegate createOpenDelegate() {
    return new WorkDatabase_ImplOpenDelegate(this);
  }

  @Override
  public final void clearAllTables() {
    // Passing false means Room does no foreign key handling while clearing the "language" table.
    performClear(false, "language");
  }

  @Override
  public final Set getRequiredAutoMigrationSpecClasses() {
    return new LinkedHashSet<>();
  }

  @Override
  public final LinkedHashMap getRequiredTypeConverterClasses() {
    final LinkedHashMap typeConverterClasses = new LinkedHashMap<>();
    // An empty converter list for LanguageDao_Impl tells Room this DAO requires no type
    // converters.
    typeConverterClasses.put(Reflection.getOrCreateKotlinClass(LanguageDao_Impl.class), EmptyList.INSTANCE);
    return typeConverterClasses;
  }

  @Override
  public final LanguageDao_Impl languageDao() {
    // getValue runs the initializer once, and later calls return the cached DAO.
    return (LanguageDao_Impl)_languageDao.getValue();
  }
}
