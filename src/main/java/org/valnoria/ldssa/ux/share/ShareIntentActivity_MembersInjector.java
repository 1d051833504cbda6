/*
 * Fills the ten dependency fields that a ShareIntentActivity inherits from its base activity,
 * taking each from its own Dagger provider. It has no setters of its own: injectMembers passes
 * every value to the static methods of BaseActivity_MembersInjector. The fields therefore live in
 * the base class, and the two injectors must agree on them. Providers are captured once, at
 * construction, and queried again on each injection.
 */
package org.valnoria.ldssa.ux.share;

import com.vikingsen.inject.viewmodel.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldssa.intent.InternalIntents;
import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.model.repository.AnnotationRepository;
import org.valnoria.ldssa.model.repository.CatalogRepository;
import org.valnoria.ldssa.ui.activity.BaseActivity_MembersInjector;
import org.valnoria.ldssa.ui.menu.CommonMenu;
import org.valnoria.ldssa.util.AccountUtil;
import org.valnoria.ldssa.util.ImageUtil;
import org.valnoria.ldssa.util.ScreenLauncherUtil;
import org.valnoria.mobile.media.cast.CastManager;

public final class ShareIntentActivity_MembersInjector implements MembersInjector<ShareIntentActivity> {
  /**
   * There is one provider per inherited field, kept in the same order as the constructor
   * parameters, the create arguments and the injectMembers calls.
   */
  private final Provider<Prefs> prefsProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<AccountUtil> accountUtilProvider;

  private final Provider<ScreenLauncherUtil> screenLauncherUtilProvider;

  private final Provider<CommonMenu> commonMenuProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<CastManager> castManagerProvider;

  private final Provider<ImageUtil> imageUtilProvider;

  /**
   * The base prefix matches the base-class setter this provider feeds, injectBaseViewModelFactory.
   */
  private final Provider<ViewModelFactory> baseViewModelFactoryProvider;

  private final Provider<AnnotationRepository> baseAnnotationRepositoryProvider;

  /**
   * Only stores the providers without calling get, so no dependency is built until injectMembers
   * runs.
   */
  public ShareIntentActivity_MembersInjector(Provider<Prefs> prefsProvider,
      Provider<InternalIntents> internalIntentsProvider, Provider<AccountUtil> accountUtilProvider,
      Provider<ScreenLauncherUtil> screenLauncherUtilProvider,
      Provider<CommonMenu> commonMenuProvider, Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<CastManager> castManagerProvider, Provider<ImageUtil> imageUtilProvider,
      Provider<ViewModelFactory> baseViewModelFactoryProvider,
      Provider<AnnotationRepository> baseAnnotationRepositoryProvider) {
    this.prefsProvider = prefsProvider;
    this.internalIntentsProvider = internalIntentsProvider;
    this.accountUtilProvider = accountUtilProvider;
    this.screenLauncherUtilProvider = screenLauncherUtilProvider;
    this.commonMenuProvider = commonMenuProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.castManagerProvider = castManagerProvider;
    this.imageUtilProvider = imageUtilProvider;
    this.baseViewModelFactoryProvider = baseViewModelFactoryProvider;
    this.baseAnnotationRepositoryProvider = baseAnnotationRepositoryProvider;
  }

  /**
   * Static factory that passes its ten providers, in the same order, to the constructor. Each call
   * returns a new injector.
   */
  public static MembersInjector<ShareIntentActivity> create(Provider<Prefs> prefsProvider,
      Provider<InternalIntents> internalIntentsProvider, Provider<AccountUtil> accountUtilProvider,
      Provider<ScreenLauncherUtil> screenLauncherUtilProvider,
      Provider<CommonMenu> commonMenuProvider, Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<CastManager> castManagerProvider, Provider<ImageUtil> imageUtilProvider,
      Provider<ViewModelFactory> baseViewModelFactoryProvider,
      Provider<AnnotationRepository> baseAnnotationRepositoryProvider) {
    return new ShareIntentActivity_MembersInjector(prefsProvider, internalIntentsProvider, accountUtilProvider, screenLauncherUtilProvider, commonMenuProvider, catalogRepositoryProvider, castManagerProvider, imageUtilProvider, baseViewModelFactoryProvider, baseAnnotationRepositoryProvider);
  }

  @Override
  public void injectMembers(ShareIntentActivity instance) {
    // These calls run top to bottom, which fixes the order in which providers build their objects.
    // If any get throws, fields set by earlier lines stay set and the later ones stay unset.
    BaseActivity_MembersInjector.injectPrefs(instance, prefsProvider.get());
    BaseActivity_MembersInjector.injectInternalIntents(instance, internalIntentsProvider.get());
    BaseActivity_MembersInjector.injectAccountUtil(instance, accountUtilProvider.get());
    BaseActivity_MembersInjector.injectScreenLauncherUtil(instance, screenLauncherUtilProvider.get());
    BaseActivity_MembersInjector.injectCommonMenu(instance, commonMenuProvider.get());
    BaseActivity_MembersInjector.injectCatalogRepository(instance, catalogRepositoryProvider.get());
    BaseActivity_MembersInjector.injectCastManager(instance, castManagerProvider.get());
    BaseActivity_MembersInjector.injectImageUtil(instance, imageUtilProvider.get());
    BaseActivity_MembersInjector.injectBaseViewModelFactory(instance, baseViewModelFactoryProvider.get());
    // The last of the ten base-class setters; no member declared only on ShareIntentActivity is
    // assigned here.
    BaseActivity_MembersInjector.injectBaseAnnotationRepository(instance, baseAnnotationRepositoryProvider.get());
  }
}
