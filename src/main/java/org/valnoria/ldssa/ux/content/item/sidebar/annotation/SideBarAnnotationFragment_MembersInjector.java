/*
 * Fills a SideBarAnnotationFragment's five injected fields from providers passed to the
 * constructor or to create. injectMembers first writes prefs and viewModelFactory through
 * BaseSideBarFragment_MembersInjector's static setters, because those fields belong to the base
 * fragment in another package. It then sets internalIntents, shareUtil and annotationUiUtil with
 * this class's own setters. Each provider is queried once per injectMembers call, in that order.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.annotation;

import com.vikingsen.inject.viewmodel.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldssa.intent.InternalIntents;
import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.util.AnnotationUiUtil;
import org.valnoria.ldssa.util.ShareUtil;
import org.valnoria.ldssa.ux.content.item.sidebar.BaseSideBarFragment_MembersInjector;

public final class SideBarAnnotationFragment_MembersInjector implements MembersInjector<SideBarAnnotationFragment> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<ShareUtil> shareUtilProvider;

  private final Provider<AnnotationUiUtil> annotationUiUtilProvider;

  /**
   * Constructor argument order matches create and the field order; all five providers are stored,
   * and none is called until injection.
   */
  public SideBarAnnotationFragment_MembersInjector(Provider<Prefs> prefsProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<InternalIntents> internalIntentsProvider, Provider<ShareUtil> shareUtilProvider,
      Provider<AnnotationUiUtil> annotationUiUtilProvider) {
    this.prefsProvider = prefsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.internalIntentsProvider = internalIntentsProvider;
    this.shareUtilProvider = shareUtilProvider;
    this.annotationUiUtilProvider = annotationUiUtilProvider;
  }

  public static MembersInjector<SideBarAnnotationFragment> create(
      Provider<Prefs> prefsProvider, Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<InternalIntents> internalIntentsProvider, Provider<ShareUtil> shareUtilProvider,
      Provider<AnnotationUiUtil> annotationUiUtilProvider) {
    return new SideBarAnnotationFragment_MembersInjector(prefsProvider, viewModelFactoryProvider, internalIntentsProvider, shareUtilProvider, annotationUiUtilProvider);
  }

  @Override
  public void injectMembers(SideBarAnnotationFragment instance) {
    // The base fields go first, so if a provider throws on a later line, the base fields are
    // already written but the subclass fields are not.
    BaseSideBarFragment_MembersInjector.injectPrefs(instance, prefsProvider.get());
    BaseSideBarFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectInternalIntents(instance, internalIntentsProvider.get());
    injectShareUtil(instance, shareUtilProvider.get());
    injectAnnotationUiUtil(instance, annotationUiUtilProvider.get());
  }

  /**
   * These public static setters let a caller assign a single field with a value it already holds,
   * skipping the providers.
   */
  public static void injectInternalIntents(SideBarAnnotationFragment instance,
      InternalIntents internalIntents) {
    instance.internalIntents = internalIntents;
  }

  public static void injectShareUtil(SideBarAnnotationFragment instance, ShareUtil shareUtil) {
    instance.shareUtil = shareUtil;
  }

  public static void injectAnnotationUiUtil(SideBarAnnotationFragment instance,
      AnnotationUiUtil annotationUiUtil) {
    instance.annotationUiUtil = annotationUiUtil;
  }
}
