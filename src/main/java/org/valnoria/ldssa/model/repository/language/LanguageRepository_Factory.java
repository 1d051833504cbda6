/*
 * Assembles a LanguageRepository from seven providers: preferences, the remote language source,
 * two database wrappers, a catalog database repository, a catalog download repository and network
 * utilities. Providers are held as given and resolved only inside get, so the objects behind them
 * are requested once per get call rather than at construction. newInstance is the one place the
 * LanguageRepository constructor is called, and outside callers can also use it with ready-made
 * values.
 */
package org.valnoria.ldssa.model.repository.language;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.model.db.catalog.CatalogDatabaseRepository;
import org.valnoria.ldssa.model.db.language.LanguageDatabaseWrapper;
import org.valnoria.ldssa.model.db.userdata.UserDataDatabaseWrapper;
import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.model.repository.DownloadCatalogRepository;
import org.valnoria.mobile.network.NetworkUtil;

public final class LanguageRepository_Factory implements Factory<LanguageRepository> {
  private final Provider<Prefs> prefsProvider;

  /**
   * Any Factory<LanguageRemoteDataSource>, such as LanguageRemoteDataSource_Factory, fits here
   * because a Factory is a Provider. When that factory is used, each get on this class also builds
   * a fresh LanguageRemoteDataSource.
   */
  private final Provider<LanguageRemoteDataSource> languageRemoteDataSourceProvider;

  private final Provider<LanguageDatabaseWrapper> languageDatabaseWrapperProvider;

  private final Provider<UserDataDatabaseWrapper> userDataDatabaseWrapperProvider;

  private final Provider<CatalogDatabaseRepository> catalogDatabaseRepositoryProvider;

  private final Provider<DownloadCatalogRepository> downloadCatalogRepositoryProvider;

  private final Provider<NetworkUtil> networkUtilProvider;

  /**
   * Stores the providers without calling them or checking them for null, so a null provider only
   * shows up as a NullPointerException at the first get.
   */
  public LanguageRepository_Factory(Provider<Prefs> prefsProvider,
      Provider<LanguageRemoteDataSource> languageRemoteDataSourceProvider,
      Provider<LanguageDatabaseWrapper> languageDatabaseWrapperProvider,
      Provider<UserDataDatabaseWrapper> userDataDatabaseWrapperProvider,
      Provider<CatalogDatabaseRepository> catalogDatabaseRepositoryProvider,
      Provider<DownloadCatalogRepository> downloadCatalogRepositoryProvider,
      Provider<NetworkUtil> networkUtilProvider) {
    this.prefsProvider = prefsProvider;
    this.languageRemoteDataSourceProvider = languageRemoteDataSourceProvider;
    this.languageDatabaseWrapperProvider = languageDatabaseWrapperProvider;
    this.userDataDatabaseWrapperProvider = userDataDatabaseWrapperProvider;
    this.catalogDatabaseRepositoryProvider = catalogDatabaseRepositoryProvider;
    this.downloadCatalogRepositoryProvider = downloadCatalogRepositoryProvider;
    this.networkUtilProvider = networkUtilProvider;
  }

  @Override
  public LanguageRepository get() {
    // Resolves the seven providers left to right, in the same order as the constructor parameters,
    // and hands the values to newInstance. If any provider throws, the later providers are never
    // called and no repository is made.
    return newInstance(prefsProvider.get(), languageRemoteDataSourceProvider.get(), languageDatabaseWrapperProvider.get(), userDataDatabaseWrapperProvider.get(), catalogDatabaseRepositoryProvider.get(), downloadCatalogRepositoryProvider.get(), networkUtilProvider.get());
  }

  /**
   * Static equivalent of the constructor, so callers can obtain the factory without using new.
   */
  public static LanguageRepository_Factory create(Provider<Prefs> prefsProvider,
      Provider<LanguageRemoteDataSource> languageRemoteDataSourceProvider,
      Provider<LanguageDatabaseWrapper> languageDatabaseWrapperProvider,
      Provider<UserDataDatabaseWrapper> userDataDatabaseWrapperProvider,
      Provider<CatalogDatabaseRepository> catalogDatabaseRepositoryProvider,
      Provider<DownloadCatalogRepository> downloadCatalogRepositoryProvider,
      Provider<NetworkUtil> networkUtilProvider) {
    return new LanguageRepository_Factory(prefsProvider, languageRemoteDataSourceProvider, languageDatabaseWrapperProvider, userDataDatabaseWrapperProvider, catalogDatabaseRepositoryProvider, downloadCatalogRepositoryProvider, networkUtilProvider);
  }

  public static LanguageRepository newInstance(Prefs prefs,
      LanguageRemoteDataSource languageRemoteDataSource,
      LanguageDatabaseWrapper languageDatabaseWrapper,
      UserDataDatabaseWrapper userDataDatabaseWrapper,
      CatalogDatabaseRepository catalogDatabaseRepository,
      DownloadCatalogRepository downloadCatalogRepository, NetworkUtil networkUtil) {
    return new LanguageRepository(prefs, languageRemoteDataSource, languageDatabaseWrapper, userDataDatabaseWrapper, catalogDatabaseRepository, downloadCatalogRepository, networkUtil);
  }
}
