/*
 * Lets Dagger obtain SideBarUriContentFragment_InjectFactory instances. The static create() stores
 * three providers in this Factory, get() passes them to newInstance, and newInstance calls the
 * inject factory's constructor. The providers are forwarded as providers, so preferences, the
 * view-model factory factory and the annotation helper are only resolved later, when the inject
 * factory creates a fragment.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.uricontent;

import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.util.AnnotationUiUtil;

public final class SideBarUriContentFragment_InjectFactory_Factory implements Factory<SideBarUriContentFragment_InjectFactory> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider;

  private final Provider<AnnotationUiUtil> annotationUiUtilProvider;

  public SideBarUriContentFragment_InjectFactory_Factory(Provider<Prefs> prefsProvider,
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider,
      Provider<AnnotationUiUtil> annotationUiUtilProvider) {
    this.prefsProvider = prefsProvider;
    this.viewModelFactoryFactoryProvider = viewModelFactoryFactoryProvider;
    this.annotationUiUtilProvider = annotationUiUtilProvider;
  }

  @Override
  public SideBarUriContentFragment_InjectFactory get() {
    // Returns a fresh inject factory on every call; no instance is kept here.
    return newInstance(prefsProvider, viewModelFactoryFactoryProvider, annotationUiUtilProvider);
  }

  public static SideBarUriContentFragment_InjectFactory_Factory create(
      Provider<Prefs> prefsProvider,
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider,
      Provider<AnnotationUiUtil> annotationUiUtilProvider) {
    return new SideBarUriContentFragment_InjectFactory_Factory(prefsProvider, viewModelFactoryFactoryProvider, annotationUiUtilProvider);
  }

  public static SideBarUriContentFragment_InjectFactory newInstance(Provider<Prefs> prefsProvider,
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider,
      Provider<AnnotationUiUtil> annotationUiUtilProvider) {
    // Parameter order matches the inject factory's constructor, and differing types turn a swap
    // into a compile error.
    return new SideBarUriContentFragment_InjectFactory(prefsProvider, viewModelFactoryFactoryProvider, annotationUiUtilProvider);
  }
}
