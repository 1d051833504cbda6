/*
 * Lets Dagger obtain SideBarRelatedContentItemFragment_InjectFactory instances. The static
 * create() stores four providers in this Factory, get() forwards them through newInstance, and
 * newInstance calls the inject factory's constructor. The providers travel through unresolved, so
 * nothing is looked up until the inject factory's own create() builds a fragment.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.relatedcontentitem;

import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.util.AnnotationUiUtil;
import org.valnoria.ldssa.util.UriUtil;

public final class SideBarRelatedContentItemFragment_InjectFactory_Factory implements Factory<SideBarRelatedContentItemFragment_InjectFactory> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider;

  private final Provider<AnnotationUiUtil> annotationUiUtilProvider;

  private final Provider<UriUtil> uriUtilProvider;

  public SideBarRelatedContentItemFragment_InjectFactory_Factory(Provider<Prefs> prefsProvider,
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider,
      Provider<AnnotationUiUtil> annotationUiUtilProvider, Provider<UriUtil> uriUtilProvider) {
    this.prefsProvider = prefsProvider;
    this.viewModelFactoryFactoryProvider = viewModelFactoryFactoryProvider;
    this.annotationUiUtilProvider = annotationUiUtilProvider;
    this.uriUtilProvider = uriUtilProvider;
  }

  @Override
  public SideBarRelatedContentItemFragment_InjectFactory get() {
    // Each call builds a new inject factory, and this class keeps no cached instance; it passes
    // the providers themselves on, not their values.
    return newInstance(prefsProvider, viewModelFactoryFactoryProvider, annotationUiUtilProvider, uriUtilProvider);
  }

  public static SideBarRelatedContentItemFragment_InjectFactory_Factory create(
      Provider<Prefs> prefsProvider,
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider,
      Provider<AnnotationUiUtil> annotationUiUtilProvider, Provider<UriUtil> uriUtilProvider) {
    return new SideBarRelatedContentItemFragment_InjectFactory_Factory(prefsProvider, viewModelFactoryFactoryProvider, annotationUiUtilProvider, uriUtilProvider);
  }

  /**
   * Builds the inject factory straight from providers without an instance of this Factory.
   * Parameter order is prefs, view-model factory factory, annotation helper, URI helper, matching
   * the inject factory's constructor; the types all differ, so a swap fails to compile rather than
   * misrouting a dependency.
   */
  public static SideBarRelatedContentItemFragment_InjectFactory newInstance(
      Provider<Prefs> prefsProvider,
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider,
      Provider<AnnotationUiUtil> annotationUiUtilProvider, Provider<UriUtil> uriUtilProvider) {
    return new SideBarRelatedContentItemFragment_InjectFactory(prefsProvider, viewModelFactoryFactoryProvider, annotationUiUtilProvider, uriUtilProvider);
  }
}
