/*
 * Builds ContentItemPdfFragment instances whenever a fragment factory calls create(), keeping one
 * Provider for each constructor argument. The providers are stored when this object is built, but
 * their values are only requested inside create(). As a result, each new fragment receives
 * whatever the providers yield at that moment.
 */
package org.valnoria.ldssa.ux.content.item.pdf;

import androidx.fragment.app.Fragment;

import com.vikingsen.inject.fragment.FragmentInjectFactory;
import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldssa.intent.InternalIntents;
import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.ui.menu.CommonMenu;
import org.valnoria.ldssa.util.ShareUtil;
import org.valnoria.ldssa.util.ThemeUtil;

public final class ContentItemPdfFragment_InjectFactory implements FragmentInjectFactory {
  private final Provider<InternalIntents> internalIntents;

  private final Provider<ShareUtil> shareUtil;

  private final Provider<CommonMenu> commonMenu;

  private final Provider<Prefs> prefs;

  private final Provider<ThemeUtil> themeUtil;

  private final Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactory;

  @Inject
  public ContentItemPdfFragment_InjectFactory(Provider<InternalIntents> internalIntents,
      Provider<ShareUtil> shareUtil, Provider<CommonMenu> commonMenu, Provider<Prefs> prefs,
      Provider<ThemeUtil> themeUtil, Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactory) {
    this.internalIntents = internalIntents;
    this.shareUtil = shareUtil;
    this.commonMenu = commonMenu;
    this.prefs = prefs;
    this.themeUtil = themeUtil;
    this.viewModelFactoryFactory = viewModelFactoryFactory;
  }

  @Override
  public Fragment create() {
    // The argument order must match the ContentItemPdfFragment constructor. Every get() runs once
    // per fragment, so two create() calls make two fragments, each with its own requested set of
    // dependencies.
    return new ContentItemPdfFragment(internalIntents.get(), shareUtil.get(), commonMenu.get(), prefs.get(), themeUtil.get(), viewModelFactoryFactory.get());
  }
}
