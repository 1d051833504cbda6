/*
 * Dagger Factory that builds AnnotationSyncWorker_AssistedFactory objects from three providers.
 * The static create wraps the providers in a factory instance, and get forwards them to
 * newInstance. newInstance hands the unresolved providers to the assisted factory's constructor,
 * so Prefs, AnnotationSync and AuthenticationManager are not resolved until a worker is created.
 */
package org.valnoria.ldssa.work;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldsaccount.okta.AuthenticationManager;
import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.sync.annotation.AnnotationSync;

public final class AnnotationSyncWorker_AssistedFactory_Factory implements Factory<AnnotationSyncWorker_AssistedFactory> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<AnnotationSync> annotationSyncProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  public AnnotationSyncWorker_AssistedFactory_Factory(Provider<Prefs> prefsProvider,
      Provider<AnnotationSync> annotationSyncProvider,
      Provider<AuthenticationManager> authenticationManagerProvider) {
    this.prefsProvider = prefsProvider;
    this.annotationSyncProvider = annotationSyncProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
  }

  @Override
  public AnnotationSyncWorker_AssistedFactory get() {
    // Each call produces a new assisted factory sharing these same three providers; nothing is
    // cached between calls.
    return newInstance(prefsProvider, annotationSyncProvider, authenticationManagerProvider);
  }

  public static AnnotationSyncWorker_AssistedFactory_Factory create(
      Provider<Prefs> prefsProvider, Provider<AnnotationSync> annotationSyncProvider,
      Provider<AuthenticationManager> authenticationManagerProvider) {
    return new AnnotationSyncWorker_AssistedFactory_Factory(prefsProvider, annotationSyncProvider, authenticationManagerProvider);
  }

  /**
   * Public and static so wiring code can build an assisted factory directly from providers without
   * going through a Factory instance; no get is called on any provider here.
   */
  public static AnnotationSyncWorker_AssistedFactory newInstance(Provider<Prefs> prefsProvider,
      Provider<AnnotationSync> annotationSyncProvider,
      Provider<AuthenticationManager> authenticationManagerProvider) {
    return new AnnotationSyncWorker_AssistedFactory(prefsProvider, annotationSyncProvider, authenticationManagerProvider);
  }
}
