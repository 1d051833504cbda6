/*
 * Supplies a SideBarRelatedContentFragment with prefs, viewModelFactory, an annotation repository,
 * a content repository and a highlight helper. Five providers are captured once, at construction
 * or through create, and are read on every injectMembers call. The two base-fragment fields are
 * written through BaseSideBarFragment_MembersInjector, whose setters sit in the base fragment's
 * package. The three fragment-specific fields are then set through this class's own static
 * setters, in the order they are listed.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.relatedcontent;

import com.vikingsen.inject.viewmodel.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.model.repository.AnnotationRepository;
import org.valnoria.ldssa.model.repository.ContentRepository;
import org.valnoria.ldssa.util.annotations.HighlightUtil;
import org.valnoria.ldssa.ux.content.item.sidebar.BaseSideBarFragment_MembersInjector;

public final class SideBarRelatedContentFragment_MembersInjector implements MembersInjector<SideBarRelatedContentFragment> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<AnnotationRepository> annotationRepositoryProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<HighlightUtil> highlightUtilProvider;

  /**
   * Keeps the providers without calling them, so building the injector does no work for the
   * dependencies themselves; their values are obtained only when injectMembers runs.
   */
  public SideBarRelatedContentFragment_MembersInjector(Provider<Prefs> prefsProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<AnnotationRepository> annotationRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<HighlightUtil> highlightUtilProvider) {
    this.prefsProvider = prefsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.annotationRepositoryProvider = annotationRepositoryProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.highlightUtilProvider = highlightUtilProvider;
  }

  public static MembersInjector<SideBarRelatedContentFragment> create(
      Provider<Prefs> prefsProvider, Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<AnnotationRepository> annotationRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<HighlightUtil> highlightUtilProvider) {
    return new SideBarRelatedContentFragment_MembersInjector(prefsProvider, viewModelFactoryProvider, annotationRepositoryProvider, contentRepositoryProvider, highlightUtilProvider);
  }

  @Override
  public void injectMembers(SideBarRelatedContentFragment instance) {
    // If the same fragment is injected twice, each provider is asked again and every field is
    // overwritten with the new values.
    BaseSideBarFragment_MembersInjector.injectPrefs(instance, prefsProvider.get());
    BaseSideBarFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // The repository fields are set only after the base fields, so code that reads them after
    // injectMembers returns finds both groups filled.
    injectAnnotationRepository(instance, annotationRepositoryProvider.get());
    injectContentRepository(instance, contentRepositoryProvider.get());
    injectHighlightUtil(instance, highlightUtilProvider.get());
  }

  public static void injectAnnotationRepository(SideBarRelatedContentFragment instance,
      AnnotationRepository annotationRepository) {
    instance.annotationRepository = annotationRepository;
  }

  public static void injectContentRepository(SideBarRelatedContentFragment instance,
      ContentRepository contentRepository) {
    instance.contentRepository = contentRepository;
  }

  /**
   * Plain field assignment, so a null highlightUtil is stored as it is.
   */
  public static void injectHighlightUtil(SideBarRelatedContentFragment instance,
      HighlightUtil highlightUtil) {
    instance.highlightUtil = highlightUtil;
  }
}
