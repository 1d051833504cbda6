/*
 * Builds ContentItemWebFragment objects whose constructor takes eleven dependencies, so the
 * fragment gets its collaborators as constructor arguments. The injected constructor stores one
 * provider per dependency and resolves nothing. Only create() queries each provider, once per
 * call, and passes the results by position into the fragment constructor. Because lookup is put
 * off until then, one factory can create many fragments, and each creation receives whatever the
 * providers return at that moment.
 */
package org.valnoria.ldssa.ux.content.item.web;

import androidx.fragment.app.Fragment;

import com.vikingsen.inject.fragment.FragmentInjectFactory;
import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory;

import javax.inject.Inject;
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

public final class ContentItemWebFragment_InjectFactory implements FragmentInjectFactory {
  private final Provider<InternalIntents> internalIntents;

  private final Provider<ExternalIntents> externalIntents;

  private final Provider<ShareUtil> shareUtil;

  private final Provider<CommonMenu> commonMenu;

  private final Provider<Prefs> prefs;

  private final Provider<ContentRenderer> contentRenderer;

  /**
   * Holds a factory that makes view-model factories, not a view model itself, so the fragment can
   * build its own saved-state view models later.
   */
  private final Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactory;

  private final Provider<ImageUtil> imageUtil;

  private final Provider<LdsUiUtil> uiUtil;

  private final Provider<HighlightUtil> highlightUtil;

  private final Provider<ContentJsInvoker> contentJsInvoker;

  /**
   * All eleven providers are stored as given, without a get() call, so a binding that is costly or
   * fails to resolve has no effect until create() runs.
   */
  @Inject
  public ContentItemWebFragment_InjectFactory(Provider<InternalIntents> internalIntents,
      Provider<ExternalIntents> externalIntents, Provider<ShareUtil> shareUtil,
      Provider<CommonMenu> commonMenu, Provider<Prefs> prefs,
      Provider<ContentRenderer> contentRenderer,
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactory,
      Provider<ImageUtil> imageUtil, Provider<LdsUiUtil> uiUtil,
      Provider<HighlightUtil> highlightUtil, Provider<ContentJsInvoker> contentJsInvoker) {
    this.internalIntents = internalIntents;
    this.externalIntents = externalIntents;
    this.shareUtil = shareUtil;
    this.commonMenu = commonMenu;
    this.prefs = prefs;
    this.contentRenderer = contentRenderer;
    this.viewModelFactoryFactory = viewModelFactoryFactory;
    this.imageUtil = imageUtil;
    this.uiUtil = uiUtil;
    this.highlightUtil = highlightUtil;
    this.contentJsInvoker = contentJsInvoker;
  }

  @Override
  public Fragment create() {
    // Java evaluates the arguments left to right, so the providers are queried in this order. If
    // any get() throws, no fragment is built and the exception reaches the caller. Every parameter
    // type is distinct, so an argument out of order causes a compile error rather than a silent
    // swap.
    return new ContentItemWebFragment(internalIntents.get(), externalIntents.get(), shareUtil.get(), commonMenu.get(), prefs.get(), contentRenderer.get(), viewModelFactoryFactory.get(), imageUtil.get(), uiUtil.get(), highlightUtil.get(), contentJsInvoker.get());
  }
}
