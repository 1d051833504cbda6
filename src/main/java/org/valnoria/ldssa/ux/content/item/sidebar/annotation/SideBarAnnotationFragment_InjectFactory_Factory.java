/*
 * Supplies SideBarAnnotationFragment_InjectFactory objects through dagger.internal.Factory, which
 * is itself a javax.inject Provider. The static create() takes in the five upstream providers, and
 * get() delegates to newInstance(). newInstance() hands those same providers, unresolved, to the
 * fragment factory's constructor. No dependency is fetched anywhere in this class; that waits
 * until the fragment factory's own create() runs.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.annotation;

import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.intent.InternalIntents;
import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.util.AnnotationUiUtil;
import org.valnoria.ldssa.util.ShareUtil;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SideBarAnnotationFragment_InjectFactory_Factory implements Factory<SideBarAnnotationFragment_InjectFactory> {
  // The five providers are kept for the lifetime of this factory and reused unchanged on every
  // get() call.
  private final Provider<Prefs> prefsProvider;

  private final Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider;

  private final Provider<AnnotationUiUtil> annotationUiUtilProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<ShareUtil> shareUtilProvider;

  public SideBarAnnotationFragment_InjectFactory_Factory(Provider<Prefs> prefsProvider,
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider,
      Provider<AnnotationUiUtil> annotationUiUtilProvider,
      Provider<InternalIntents> internalIntentsProvider, Provider<ShareUtil> shareUtilProvider) {
    this.prefsProvider = prefsProvider;
    this.viewModelFactoryFactoryProvider = viewModelFactoryFactoryProvider;
    this.annotationUiUtilProvider = annotationUiUtilProvider;
    this.internalIntentsProvider = internalIntentsProvider;
    this.shareUtilProvider = shareUtilProvider;
  }

  // Returns a new fragment factory on every call and caches nothing here, so whether instances are
  // shared depends on how this factory is bound.
  @Override
  public SideBarAnnotationFragment_InjectFactory get() {
    return newInstance(prefsProvider, viewModelFactoryFactoryProvider, annotationUiUtilProvider, internalIntentsProvider, shareUtilProvider);
  }

  // Static entry point equivalent to the constructor, taking providers in the same order that
  // newInstance() and the fragment factory expect.
  public static SideBarAnnotationFragment_InjectFactory_Factory create(
      Provider<Prefs> prefsProvider,
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider,
      Provider<AnnotationUiUtil> annotationUiUtilProvider,
      Provider<InternalIntents> internalIntentsProvider, Provider<ShareUtil> shareUtilProvider) {
    return new SideBarAnnotationFragment_InjectFactory_Factory(prefsProvider, viewModelFactoryFactoryProvider, annotationUiUtilProvider, internalIntentsProvider, shareUtilProvider);
  }

  // Usable without a Factory instance when the caller already holds the providers, and forwards
  // them as they are.
  public static SideBarAnnotationFragment_InjectFactory newInstance(Provider<Prefs> prefs,
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactory,
      Provider<AnnotationUiUtil> annotationUiUtil, Provider<InternalIntents> internalIntents,
      Provider<ShareUtil> shareUtil) {
    return new SideBarAnnotationFragment_InjectFactory(prefs, viewModelFactoryFactory, annotationUiUtil, internalIntents, shareUtil);
  }
}
