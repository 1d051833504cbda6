/*
 * Builds HistoryRepository objects from a GL database wrapper; every get() asks the stored
 * provider afresh and passes the result to newInstance, so each call returns a new
 * HistoryRepository.
 */
package org.valnoria.ldssa.model.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.model.db.gl.GlDatabaseWrapper;

public final class HistoryRepository_Factory implements Factory<HistoryRepository> {
  private final Provider<GlDatabaseWrapper> glDatabaseWrapperProvider;

  public HistoryRepository_Factory(Provider<GlDatabaseWrapper> glDatabaseWrapperProvider) {
    this.glDatabaseWrapperProvider = glDatabaseWrapperProvider;
  }

  @Override
  public HistoryRepository get() {
    return newInstance(glDatabaseWrapperProvider.get());
  }

  public static HistoryRepository_Factory create(
      Provider<GlDatabaseWrapper> glDatabaseWrapperProvider) {
    return new HistoryRepository_Factory(glDatabaseWrapperProvider);
  }

  /**
   * Builds the repository from a wrapper the caller already holds.
   */
  public static HistoryRepository newInstance(GlDatabaseWrapper glDatabaseWrapper) {
    return new HistoryRepository(glDatabaseWrapper);
  }
}
