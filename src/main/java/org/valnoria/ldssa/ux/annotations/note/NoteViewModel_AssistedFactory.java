/*
 * Builds NoteViewModel instances from four providers held since construction, resolving each one
 * only when create runs.
 */
package org.valnoria.ldssa.ux.annotations.note;

import com.vikingsen.inject.viewmodel.ViewModelBasicFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.model.remoteconfig.RemoteConfig;
import org.valnoria.ldssa.model.repository.AnnotationRepository;
import org.valnoria.ldssa.util.AnalyticsUtil;

public final class NoteViewModel_AssistedFactory implements ViewModelBasicFactory<NoteViewModel> {
  private final Provider<AnnotationRepository> annotationRepository;

  private final Provider<AnalyticsUtil> analyticsUtil;

  private final Provider<RemoteConfig> remoteConfig;

  private final Provider<Prefs> prefs;

  @Inject
  public NoteViewModel_AssistedFactory(Provider<AnnotationRepository> annotationRepository,
      Provider<AnalyticsUtil> analyticsUtil, Provider<RemoteConfig> remoteConfig,
      Provider<Prefs> prefs) {
    this.annotationRepository = annotationRepository;
    this.analyticsUtil = analyticsUtil;
    this.remoteConfig = remoteConfig;
    this.prefs = prefs;
  }

  @Override
  public NoteViewModel create() {
    // create takes no arguments, so every constructor argument comes from a provider: repository,
    // analytics, remote config, then prefs, in the constructor's order. Each call asks all four
    // providers again.
    return new NoteViewModel(annotationRepository.get(), analyticsUtil.get(), remoteConfig.get(), prefs.get());
  }
}
