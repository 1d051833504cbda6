/*
 * Supplies ContentItemPdfFragment_InjectFactory objects to a Dagger graph through the Factory
 * interface. It keeps the six providers it is built with and passes them on unchanged, so no
 * dependency value is fetched here. The returned fragment factory fetches them later, in its own
 * create(). Callers build this object with the static create(), then call get() for each fragment
 * factory they need.
 */
package org.valnoria.ldssa.ux.content.item.pdf;

import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.intent.InternalIntents;
import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.ui.menu.CommonMenu;
import org.valnoria.ldssa.util.ShareUtil;
import org.valnoria.ldssa.util.ThemeUtil;

public final class ContentItemPdfFragment_InjectFactory_Factory implements Factory<ContentItemPdfFragment_InjectFactory> {
  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<ShareUtil> shareUtilProvider;

  private final Provider<CommonMenu> commonMenuProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<ThemeUtil> themeUtilProvider;

  private final Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider;

  public ContentItemPdfFragment_InjectFactory_Factory(Provider<InternalIntents> internalIntentsProvider,
      Provider<ShareUtil> shareUtilProvider, Provider<CommonMenu> commonMenuProvider,
      Provider<Prefs> prefsProvider, Provider<ThemeUtil> themeUtilProvider,
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider) {
    this.internalIntentsProvider = internalIntentsProvider;
    this.shareUtilProvider = shareUtilProvider;
    this.commonMenuProvider = commonMenuProvider;
    this.prefsProvider = prefsProvider;
    this.themeUtilProvider = themeUtilProvider;
    this.viewModelFactoryFactoryProvider = viewModelFactoryFactoryProvider;
  }

  /**
   * Each call returns a new fragment factory that shares the same six providers; nothing is cached
   * between calls.
   */
  @Override
  public ContentItemPdfFragment_InjectFactory get() {
    return newInstance(internalIntentsProvider, shareUtilProvider, commonMenuProvider, prefsProvider, themeUtilProvider, viewModelFactoryFactoryProvider);
  }

  /**
   * Stores the providers without calling them, so a provider that throws does so only when a
   * fragment is created, not here.
   */
  public static ContentItemPdfFragment_InjectFactory_Factory create(
      Provider<InternalIntents> internalIntentsProvider, Provider<ShareUtil> shareUtilProvider,
      Provider<CommonMenu> commonMenuProvider, Provider<Prefs> prefsProvider,
      Provider<ThemeUtil> themeUtilProvider,
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider) {
    return new ContentItemPdfFragment_InjectFactory_Factory(internalIntentsProvider, shareUtilProvider, commonMenuProvider, prefsProvider, themeUtilProvider, viewModelFactoryFactoryProvider);
  }

  /**
   * Builds the fragment factory straight from providers, without needing an instance of this
   * class. get() delegates here, so both paths produce equivalent objects.
   */
  public static ContentItemPdfFragment_InjectFactory newInstance(
      Provider<InternalIntents> internalIntentsProvider, Provider<ShareUtil> shareUtilProvider,
      Provider<CommonMenu> commonMenuProvider, Provider<Prefs> prefsProvider,
      Provider<ThemeUtil> themeUtilProvider,
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider) {
    return new ContentItemPdfFragment_InjectFactory(internalIntentsProvider, shareUtilProvider, commonMenuProvider, prefsProvider, themeUtilProvider, viewModelFactoryFactoryProvider);
  }
}
