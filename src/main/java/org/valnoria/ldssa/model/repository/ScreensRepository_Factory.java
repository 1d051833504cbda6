/*
 * Builds ScreensRepository objects for Dagger. It holds one Provider for each of the seven
 * constructor dependencies and resolves them only when an instance is requested. The constructor
 * or the static create method stores the providers. get then pulls a value from each and hands
 * them to newInstance, which calls the ScreensRepository constructor. No instance is kept here, so
 * every get call constructs a new ScreensRepository; whether the dependencies themselves are
 * shared depends on how each provider is bound.
 */
package org.valnoria.ldssa.model.repository;

import android.app.ActivityManager;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.model.db.userdata.UserDataDatabaseWrapper;
import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.model.repository.language.LanguageRepository;
import org.valnoria.ldssa.search.SearchUtil;
import org.valnoria.ldssa.util.GLFileUtil;

public final class ScreensRepository_Factory implements Factory<ScreensRepository> {
  /**
   * Providers are stored instead of their values, so no dependency is created until get runs. All
   * seven fields are final and assigned exactly once in the constructor.
   */
  private final Provider<Prefs> prefsProvider;

  private final Provider<SearchUtil> searchUtilProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ActivityManager> activityManagerProvider;

  private final Provider<UserDataDatabaseWrapper> userDataDatabaseWrapperProvider;

  private final Provider<LanguageRepository> languageRepositoryProvider;

  private final Provider<GLFileUtil> fileUtilProvider;

  public ScreensRepository_Factory(Provider<Prefs> prefsProvider,
      Provider<SearchUtil> searchUtilProvider, Provider<Gson> gsonProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<UserDataDatabaseWrapper> userDataDatabaseWrapperProvider,
      Provider<LanguageRepository> languageRepositoryProvider,
      Provider<GLFileUtil> fileUtilProvider) {
    this.prefsProvider = prefsProvider;
    this.searchUtilProvider = searchUtilProvider;
    this.gsonProvider = gsonProvider;
    this.activityManagerProvider = activityManagerProvider;
    this.userDataDatabaseWrapperProvider = userDataDatabaseWrapperProvider;
    this.languageRepositoryProvider = languageRepositoryProvider;
    this.fileUtilProvider = fileUtilProvider;
  }

  /**
   * Java evaluates arguments left to right, so the providers are queried from prefsProvider
   * through fileUtilProvider. If one of them throws, the later ones are never called and no
   * repository is built.
   */
  @Override
  public ScreensRepository get() {
    return newInstance(prefsProvider.get(), searchUtilProvider.get(), gsonProvider.get(), activityManagerProvider.get(), userDataDatabaseWrapperProvider.get(), languageRepositoryProvider.get(), fileUtilProvider.get());
  }

  public static ScreensRepository_Factory create(Provider<Prefs> prefsProvider,
      Provider<SearchUtil> searchUtilProvider, Provider<Gson> gsonProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<UserDataDatabaseWrapper> userDataDatabaseWrapperProvider,
      Provider<LanguageRepository> languageRepositoryProvider,
      Provider<GLFileUtil> fileUtilProvider) {
    return new ScreensRepository_Factory(prefsProvider, searchUtilProvider, gsonProvider, activityManagerProvider, userDataDatabaseWrapperProvider, languageRepositoryProvider, fileUtilProvider);
  }

  /**
   * Takes dependencies that are already built and skips the providers entirely. It uses the same
   * argument order that get passes, so both paths construct the repository the same way.
   */
  public static ScreensRepository newInstance(Prefs prefs, SearchUtil searchUtil, Gson gson,
      ActivityManager activityManager, UserDataDatabaseWrapper userDataDatabaseWrapper,
      LanguageRepository languageRepository, GLFileUtil fileUtil) {
    return new ScreensRepository(prefs, searchUtil, gson, activityManager, userDataDatabaseWrapper, languageRepository, fileUtil);
  }
}
