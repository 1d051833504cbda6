/*
 * Fills a SideBarUriContentFragment with prefs, viewModelFactory, a content renderer and an
 * annotation UI helper. Four providers are fixed when the injector is built, and each is read once
 * per injectMembers call. The base-fragment fields are written through
 * BaseSideBarFragment_MembersInjector's setters before this class's own static setters set
 * contentRenderer and annotationUiUtil.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.uricontent;

import com.vikingsen.inject.viewmodel.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.util.AnnotationUiUtil;
import org.valnoria.ldssa.util.ContentRenderer;
import org.valnoria.ldssa.ux.content.item.sidebar.BaseSideBarFragment_MembersInjector;

public final class SideBarUriContentFragment_MembersInjector implements MembersInjector<SideBarUriContentFragment> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<ContentRenderer> contentRendererProvider;

  private final Provider<AnnotationUiUtil> annotationUiUtilProvider;

  public SideBarUriContentFragment_MembersInjector(Provider<Prefs> prefsProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<ContentRenderer> contentRendererProvider,
      Provider<AnnotationUiUtil> annotationUiUtilProvider) {
    this.prefsProvider = prefsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.contentRendererProvider = contentRendererProvider;
    this.annotationUiUtilProvider = annotationUiUtilProvider;
  }

  /**
   * A static factory that matches the constructor; it returns the MembersInjector interface, so
   * callers depend only on injectMembers.
   */
  public static MembersInjector<SideBarUriContentFragment> create(
      Provider<Prefs> prefsProvider, Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<ContentRenderer> contentRendererProvider,
      Provider<AnnotationUiUtil> annotationUiUtilProvider) {
    return new SideBarUriContentFragment_MembersInjector(prefsProvider, viewModelFactoryProvider, contentRendererProvider, annotationUiUtilProvider);
  }

  @Override
  public void injectMembers(SideBarUriContentFragment instance) {
    BaseSideBarFragment_MembersInjector.injectPrefs(instance, prefsProvider.get());
    BaseSideBarFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // contentRenderer is taken before annotationUiUtil, so when the providers create objects on
    // demand, this order decides which one is built first.
    injectContentRenderer(instance, contentRendererProvider.get());
    injectAnnotationUiUtil(instance, annotationUiUtilProvider.get());
  }

  public static void injectContentRenderer(SideBarUriContentFragment instance,
      ContentRenderer contentRenderer) {
    instance.contentRenderer = contentRenderer;
  }

  /**
   * Like the other setters, this writes the fragment field directly with no check.
   */
  public static void injectAnnotationUiUtil(SideBarUriContentFragment instance,
      AnnotationUiUtil annotationUiUtil) {
    instance.annotationUiUtil = annotationUiUtil;
  }
}
