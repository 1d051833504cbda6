/*
 * Fills the injectable fields of a CurrentDownloadsActivity from fourteen providers kept since
 * construction. injectMembers first sets the eleven fields shared with the base activity through
 * BaseActivity_MembersInjector's static setters, then the activity's own three fields through the
 * static setters at the end of the class. Each provider is asked for a value once per
 * injectMembers call, so whether two activities end up sharing an object depends only on how that
 * provider was bound. The static create method takes the same fourteen providers, in the same
 * order, as the constructor.
 */
package org.valnoria.ldssa.ux.currentdownloads;

import androidx.fragment.app.FragmentFactory;

import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldssa.auth.AccountUtil;
import org.valnoria.ldssa.intent.InternalIntents;
import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.model.repository.AnnotationRepository;
import org.valnoria.ldssa.model.repository.CatalogRepository;
import org.valnoria.ldssa.model.repository.ScreensRepository;
import org.valnoria.ldssa.ui.activity.BaseActivity_MembersInjector;
import org.valnoria.ldssa.ui.menu.CommonMenu;
import org.valnoria.ldssa.util.ContentItemUtil;
import org.valnoria.ldssa.util.ImageUtil;
import org.valnoria.ldssa.util.ScreenLauncherUtil;
import org.valnoria.mobile.media.cast.CastManager;

public final class CurrentDownloadsActivity_MembersInjector implements MembersInjector<CurrentDownloadsActivity> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<AccountUtil> accountUtilProvider;

  private final Provider<ScreenLauncherUtil> screenLauncherUtilProvider;

  private final Provider<CommonMenu> commonMenuProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<CastManager> castManagerProvider;

  private final Provider<ImageUtil> imageUtilProvider;

  /**
   * Same type as viewModelFactoryFactoryProvider below, but this one feeds the base-activity field
   * and that one feeds the activity's own viewModelFactoryFactory field, so the two values are
   * kept apart.
   */
  private final Provider<SavedStateViewModelFactory.Factory> baseViewModelFactoryFactoryProvider;

  private final Provider<AnnotationRepository> baseAnnotationRepositoryProvider;

  private final Provider<ScreensRepository> screensRepositoryProvider;

  private final Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider;

  private final Provider<ContentItemUtil> contentItemUtilProvider;

  private final Provider<FragmentFactory> fragmentFactoryProvider;

  /**
   * Only stores the providers, without calling them or checking them for null, so nothing is
   * resolved until injectMembers runs. A null provider fails with a NullPointerException only when
   * injectMembers reaches its get() call, after the earlier fields are already set.
   */
  public CurrentDownloadsActivity_MembersInjector(Provider<Prefs> prefsProvider,
      Provider<InternalIntents> internalIntentsProvider, Provider<AccountUtil> accountUtilProvider,
      Provider<ScreenLauncherUtil> screenLauncherUtilProvider,
      Provider<CommonMenu> commonMenuProvider, Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<CastManager> castManagerProvider, Provider<ImageUtil> imageUtilProvider,
      Provider<SavedStateViewModelFactory.Factory> baseViewModelFactoryFactoryProvider,
      Provider<AnnotationRepository> baseAnnotationRepositoryProvider,
      Provider<ScreensRepository> screensRepositoryProvider,
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider,
      Provider<ContentItemUtil> contentItemUtilProvider,
      Provider<FragmentFactory> fragmentFactoryProvider) {
    this.prefsProvider = prefsProvider;
    this.internalIntentsProvider = internalIntentsProvider;
    this.accountUtilProvider = accountUtilProvider;
    this.screenLauncherUtilProvider = screenLauncherUtilProvider;
    this.commonMenuProvider = commonMenuProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.castManagerProvider = castManagerProvider;
    this.imageUtilProvider = imageUtilProvider;
    this.baseViewModelFactoryFactoryProvider = baseViewModelFactoryFactoryProvider;
    this.baseAnnotationRepositoryProvider = baseAnnotationRepositoryProvider;
    this.screensRepositoryProvider = screensRepositoryProvider;
    this.viewModelFactoryFactoryProvider = viewModelFactoryFactoryProvider;
    this.contentItemUtilProvider = contentItemUtilProvider;
    this.fragmentFactoryProvider = fragmentFactoryProvider;
  }

  /**
   * The arguments are matched by position. The ninth and twelfth are both
   * SavedStateViewModelFactory.Factory providers, so swapping them still compiles but puts each
   * factory into the other's field.
   */
  public static MembersInjector<CurrentDownloadsActivity> create(Provider<Prefs> prefsProvider,
      Provider<InternalIntents> internalIntentsProvider, Provider<AccountUtil> accountUtilProvider,
      Provider<ScreenLauncherUtil> screenLauncherUtilProvider,
      Provider<CommonMenu> commonMenuProvider, Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<CastManager> castManagerProvider, Provider<ImageUtil> imageUtilProvider,
      Provider<SavedStateViewModelFactory.Factory> baseViewModelFactoryFactoryProvider,
      Provider<AnnotationRepository> baseAnnotationRepositoryProvider,
      Provider<ScreensRepository> screensRepositoryProvider,
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider,
      Provider<ContentItemUtil> contentItemUtilProvider,
      Provider<FragmentFactory> fragmentFactoryProvider) {
    return new CurrentDownloadsActivity_MembersInjector(prefsProvider, internalIntentsProvider, accountUtilProvider, screenLauncherUtilProvider, commonMenuProvider, catalogRepositoryProvider, castManagerProvider, imageUtilProvider, baseViewModelFactoryFactoryProvider, baseAnnotationRepositoryProvider, screensRepositoryProvider, viewModelFactoryFactoryProvider, contentItemUtilProvider, fragmentFactoryProvider);
  }

  @Override
  public void injectMembers(CurrentDownloadsActivity instance) {
    // Inherited fields are set first. Every get() runs here, so if a provider throws, the instance
    // keeps only the fields set before it and the rest stay unset.
    BaseActivity_MembersInjector.injectPrefs(instance, prefsProvider.get());
    BaseActivity_MembersInjector.injectInternalIntents(instance, internalIntentsProvider.get());
    BaseActivity_MembersInjector.injectAccountUtil(instance, accountUtilProvider.get());
    BaseActivity_MembersInjector.injectScreenLauncherUtil(instance, screenLauncherUtilProvider.get());
    BaseActivity_MembersInjector.injectCommonMenu(instance, commonMenuProvider.get());
    BaseActivity_MembersInjector.injectCatalogRepository(instance, catalogRepositoryProvider.get());
    BaseActivity_MembersInjector.injectCastManager(instance, castManagerProvider.get());
    BaseActivity_MembersInjector.injectImageUtil(instance, imageUtilProvider.get());
    BaseActivity_MembersInjector.injectBaseViewModelFactoryFactory(instance, baseViewModelFactoryFactoryProvider.get());
    BaseActivity_MembersInjector.injectBaseAnnotationRepository(instance, baseAnnotationRepositoryProvider.get());
    BaseActivity_MembersInjector.injectScreensRepository(instance, screensRepositoryProvider.get());
    // The activity's own fields follow all inherited ones. This value comes from
    // viewModelFactoryFactoryProvider, not baseViewModelFactoryFactoryProvider, so the two fields
    // can hold different factories.
    injectViewModelFactoryFactory(instance, viewModelFactoryFactoryProvider.get());
    injectContentItemUtil(instance, contentItemUtilProvider.get());
    injectFragmentFactory(instance, fragmentFactoryProvider.get());
  }

  /**
   * Public and static, so one field can be set without building the whole injector, in the same
   * way this class calls BaseActivity_MembersInjector. It assigns the value directly, so a null
   * value is stored as is.
   */
  public static void injectViewModelFactoryFactory(CurrentDownloadsActivity instance,
      SavedStateViewModelFactory.Factory viewModelFactoryFactory) {
    instance.viewModelFactoryFactory = viewModelFactoryFactory;
  }

  /**
   * Plain field assignment with no check, and a null instance throws NullPointerException.
   */
  public static void injectContentItemUtil(CurrentDownloadsActivity instance,
      ContentItemUtil contentItemUtil) {
    instance.contentItemUtil = contentItemUtil;
  }

  /**
   * Same direct assignment as the two setters above, and it is the last step of injectMembers.
   */
  public static void injectFragmentFactory(CurrentDownloadsActivity instance,
      FragmentFactory fragmentFactory) {
    instance.fragmentFactory = fragmentFactory;
  }
}
