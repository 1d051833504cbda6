/*
 * Supplies ContentItemWebFragment_InjectFactory objects to Dagger. It receives eleven providers,
 * through its constructor or the static create(), and keeps them unchanged. On every get() it
 * passes the providers themselves, not their values, to newInstance(), which wraps them in a new
 * inject factory. No dependency is resolved at this level, so building this Factory or calling
 * get() triggers no provider lookups. Lookups happen only when the returned inject factory's
 * create() builds a fragment.
 */
package org.valnoria.ldssa.ux.content.item.web;

import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.intent.ExternalIntents;
import org.valnoria.ldssa.intent.InternalIntents;
import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.ui.menu.CommonMenu;
import org.valnoria.ldssa.ui.web.ContentJsInvoker;
import org.valnoria.ldssa.util.ContentRenderer;
import org.valnoria.ldssa.util.ImageUtil;
import org.valnoria.ldssa.util.ShareUtil;
import org.valnoria.ldssa.util.annotations.HighlightUtil;
import org.valnoria.mobile.ui.util.LdsUiUtil;

public final class ContentItemWebFragment_InjectFactory_Factory implements Factory<ContentItemWebFragment_InjectFactory> {
  /**
   * Each provider field mirrors one inject-factory constructor parameter, in the same position,
   * and get() forwards them in that order.
   */
  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<ExternalIntents> externalIntentsProvider;

  private final Provider<ShareUtil> shareUtilProvider;

  private final Provider<CommonMenu> commonMenuProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<ContentRenderer> contentRendererProvider;

  private final Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider;

  private final Provider<ImageUtil> imageUtilProvider;

  private final Provider<LdsUiUtil> uiUtilProvider;

  private final Provider<HighlightUtil> highlightUtilProvider;

  private final Provider<ContentJsInvoker> contentJsInvokerProvider;

  /**
   * Stores the providers without calling get() on any of them, so construction resolves no
   * binding.
   */
  public ContentItemWebFragment_InjectFactory_Factory(Provider<InternalIntents> internalIntentsProvider,
      Provider<ExternalIntents> externalIntentsProvider, Provider<ShareUtil> shareUtilProvider,
      Provider<CommonMenu> commonMenuProvider, Provider<Prefs> prefsProvider,
      Provider<ContentRenderer> contentRendererProvider,
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider,
      Provider<ImageUtil> imageUtilProvider, Provider<LdsUiUtil> uiUtilProvider,
      Provider<HighlightUtil> highlightUtilProvider,
      Provider<ContentJsInvoker> contentJsInvokerProvider) {
    this.internalIntentsProvider = internalIntentsProvider;
    this.externalIntentsProvider = externalIntentsProvider;
    this.shareUtilProvider = shareUtilProvider;
    this.commonMenuProvider = commonMenuProvider;
    this.prefsProvider = prefsProvider;
    this.contentRendererProvider = contentRendererProvider;
    this.viewModelFactoryFactoryProvider = viewModelFactoryFactoryProvider;
    this.imageUtilProvider = imageUtilProvider;
    this.uiUtilProvider = uiUtilProvider;
    this.highlightUtilProvider = highlightUtilProvider;
    this.contentJsInvokerProvider = contentJsInvokerProvider;
  }

  @Override
  public ContentItemWebFragment_InjectFactory get() {
    // Each call returns a distinct inject factory that shares these same providers, so all of them
    // resolve the same bindings when they create fragments.
    return newInstance(internalIntentsProvider, externalIntentsProvider, shareUtilProvider, commonMenuProvider, prefsProvider, contentRendererProvider, viewModelFactoryFactoryProvider, imageUtilProvider, uiUtilProvider, highlightUtilProvider, contentJsInvokerProvider);
  }

  /**
   * A static counterpart of the constructor with the same parameter order. It caches nothing, so
   * every call allocates a new Factory around the given providers.
   */
  public static ContentItemWebFragment_InjectFactory_Factory create(
      Provider<InternalIntents> internalIntentsProvider,
      Provider<ExternalIntents> externalIntentsProvider, Provider<ShareUtil> shareUtilProvider,
      Provider<CommonMenu> commonMenuProvider, Provider<Prefs> prefsProvider,
      Provider<ContentRenderer> contentRendererProvider,
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider,
      Provider<ImageUtil> imageUtilProvider, Provider<LdsUiUtil> uiUtilProvider,
      Provider<HighlightUtil> highlightUtilProvider,
      Provider<ContentJsInvoker> contentJsInvokerProvider) {
    return new ContentItemWebFragment_InjectFactory_Factory(internalIntentsProvider, externalIntentsProvider, shareUtilProvider, commonMenuProvider, prefsProvider, contentRendererProvider, viewModelFactoryFactoryProvider, imageUtilProvider, uiUtilProvider, highlightUtilProvider, contentJsInvokerProvider);
  }

  /**
   * Builds the inject factory straight from providers, without this Factory wrapper. get() calls
   * it too, so both paths produce inject factories wired the same way. Unlike the inject factory's
   * create(), it never calls get() on a provider, so a provider that would throw on lookup does
   * not throw here.
   */
  public static ContentItemWebFragment_InjectFactory newInstance(
      Provider<InternalIntents> internalIntentsProvider,
      Provider<ExternalIntents> externalIntentsProvider, Provider<ShareUtil> shareUtilProvider,
      Provider<CommonMenu> commonMenuProvider, Provider<Prefs> prefsProvider,
      Provider<ContentRenderer> contentRendererProvider,
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider,
      Provider<ImageUtil> imageUtilProvider, Provider<LdsUiUtil> uiUtilProvider,
      Provider<HighlightUtil> highlightUtilProvider,
      Provider<ContentJsInvoker> contentJsInvokerProvider) {
    // Arguments go in by position. Adding a dependency means adding a field, a constructor
    // parameter and a parameter to both static methods, plus an argument at every forwarding call,
    // all in the same position.
    return new ContentItemWebFragment_InjectFactory(internalIntentsProvider, externalIntentsProvider, shareUtilProvider, commonMenuProvider, prefsProvider, contentRendererProvider, viewModelFactoryFactoryProvider, imageUtilProvider, uiUtilProvider, highlightUtilProvider, contentJsInvokerProvider);
  }
}
