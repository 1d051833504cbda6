/*
 * Builds LanguageRemoteDataSource objects for dependency injection from providers of Prefs,
 * RemoteConfig and CatalogService. The constructor and create only store the providers, and
 * nothing is resolved until get runs. get asks each provider for a value and passes the values to
 * newInstance, so every get call runs the LanguageRemoteDataSource constructor once.
 */
package org.valnoria.ldssa.model.repository.language;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.model.remoteconfig.RemoteConfig;
import org.valnoria.ldssa.model.webservice.catalog.CatalogService;

public final class LanguageRemoteDataSource_Factory implements Factory<LanguageRemoteDataSource> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<CatalogService> catalogServiceProvider;

  public LanguageRemoteDataSource_Factory(Provider<Prefs> prefsProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<CatalogService> catalogServiceProvider) {
    this.prefsProvider = prefsProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.catalogServiceProvider = catalogServiceProvider;
  }

  @Override
  public LanguageRemoteDataSource get() {
    // Java evaluates arguments left to right, so the providers are queried in the order prefs,
    // remote config, catalog service, and a provider that throws stops the build before the later
    // ones run.
    return newInstance(prefsProvider.get(), remoteConfigProvider.get(), catalogServiceProvider.get());
  }

  public static LanguageRemoteDataSource_Factory create(Provider<Prefs> prefsProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<CatalogService> catalogServiceProvider) {
    return new LanguageRemoteDataSource_Factory(prefsProvider, remoteConfigProvider, catalogServiceProvider);
  }

  public static LanguageRemoteDataSource newInstance(Prefs prefs, RemoteConfig remoteConfig,
      CatalogService catalogService) {
    return new LanguageRemoteDataSource(prefs, remoteConfig, catalogService);
  }
}
