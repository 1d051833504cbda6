package org.valnoria.ldssa.shared.model.db.language;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.work.impl.WorkDatabase_Impl$createOpenDelegate$_openDelegate$1;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.SynchronizedLazyImpl;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Reflection;
import kotlin.uuid.UuidKt;

import org.valnoria.ldssa.inject.SyncModule$$ExternalSyntheticLambda0;
import org.valnoria.ldssa.shared.model.db.language.language.LanguageDao_Impl;

public final class LanguageDatabase_Impl extends LanguageDatabase {
  public final SynchronizedLazyImpl _languageDao;

  public LanguageDatabase_Impl() {
    // Lazy and synchronized, so the DAO is built once, on first use, even under concurrent access.
    this._languageDao = UuidKt.lazy(new SyncModule$$ExternalSyntheticLambda0(this, 22));
  }

  @Override
  public final List createAutoMigrations(LinkedHashMap autoMigrationSpecs) {
    // Empty list: this database defines no auto-migrations.
    return new ArrayList<>();
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final LinkedHashMap shadowTablesMap = new LinkedHashMap<>();
    final LinkedHashMap viewTables = new LinkedHashMap<>();
    // "language" is the only table observed. Renaming the table means changing this name to keep
    // invalidation working.
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "language");
  }

  @Override
  public final RoomOpenDelegate createOpenDelegate() {
    return new WorkDatabase_Impl$createOpenDelegate$_openDelegate$1(this);
  }

  @Override
  public final Set getRequiredAutoMigrationSpecClasses() {
    return new LinkedHashSet<>();
  }

  @Override
  public final LinkedHashMap getRequiredTypeConverterClasses() {
    final LinkedHashMap typeConverterClasses = new LinkedHashMap<>();
    // An empty converter list means this DAO needs no type converters registered.
    typeConverterClasses.put(Reflection.getOrCreateKotlinClass(LanguageDao_Impl.class), EmptyList.INSTANCE);
    return typeConverterClasses;
  }

  @Override
  public final LanguageDao_Impl languageDao() {
    return (LanguageDao_Impl)_languageDao.getValue();
  }
}
