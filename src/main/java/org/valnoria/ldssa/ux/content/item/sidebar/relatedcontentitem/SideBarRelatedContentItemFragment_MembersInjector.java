/*
 * Fills a SideBarRelatedContentItemFragment's four injected fields. The injector holds four
 * providers, and each injectMembers call takes one value from each. It writes prefs and
 * viewModelFactory through BaseSideBarFragment_MembersInjector, then annotationUiUtil and uriUtil
 * through the static setters here. Those setters can also be called on their own to assign a
 * single field.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.relatedcontentitem;

import com.vikingsen.inject.viewmodel.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.util.AnnotationUiUtil;
import org.valnoria.ldssa.util.UriUtil;
import org.valnoria.ldssa.ux.content.item.sidebar.BaseSideBarFragment_MembersInjector;

public final class SideBarRelatedContentItemFragment_MembersInjector implements MembersInjector<SideBarRelatedContentItemFragment> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<AnnotationUiUtil> annotationUiUtilProvider;

  private final Provider<UriUtil> uriUtilProvider;

  /**
   * Parameter order is prefs, viewModelFactory, annotationUiUtil, uriUtil, the same as in create;
   * every provider has a distinct type, so passing two of them in swapped order fails to compile
   * rather than at run time.
   */
  public SideBarRelatedContentItemFragment_MembersInjector(Provider<Prefs> prefsProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<AnnotationUiUtil> annotationUiUtilProvider, Provider<UriUtil> uriUtilProvider) {
    this.prefsProvider = prefsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.annotationUiUtilProvider = annotationUiUtilProvider;
    this.uriUtilProvider = uriUtilProvider;
  }

  public static MembersInjector<SideBarRelatedContentItemFragment> create(
      Provider<Prefs> prefsProvider, Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<AnnotationUiUtil> annotationUiUtilProvider, Provider<UriUtil> uriUtilProvider) {
    return new SideBarRelatedContentItemFragment_MembersInjector(prefsProvider, viewModelFactoryProvider, annotationUiUtilProvider, uriUtilProvider);
  }

  @Override
  public void injectMembers(SideBarRelatedContentItemFragment instance) {
    BaseSideBarFragment_MembersInjector.injectPrefs(instance, prefsProvider.get());
    BaseSideBarFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // The fragment-specific fields follow the base fields, so a provider that throws here leaves
    // the base fields already set.
    injectAnnotationUiUtil(instance, annotationUiUtilProvider.get());
    injectUriUtil(instance, uriUtilProvider.get());
  }

  public static void injectAnnotationUiUtil(SideBarRelatedContentItemFragment instance,
      AnnotationUiUtil annotationUiUtil) {
    instance.annotationUiUtil = annotationUiUtil;
  }

  public static void injectUriUtil(SideBarRelatedContentItemFragment instance, UriUtil uriUtil) {
    instance.uriUtil = uriUtil;
  }
}
