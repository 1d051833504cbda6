/*
 * Fills the dependency fields of a NotebookSelectionActivity from thirteen javax.inject providers.
 * The constructor and create only store the providers, so nothing is resolved when the injector is
 * built. injectMembers later calls get on each provider and writes the results into the activity.
 * The eleven fields the base activity declares are set through BaseActivity_MembersInjector's
 * static helpers. The two fields this activity adds are set last, through the static inject
 * methods below, which other code can also call to set one field alone.
 */
package org.valnoria.ldssa.ux.annotations.notebookselection;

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
import org.valnoria.ldssa.util.ImageUtil;
import org.valnoria.ldssa.util.ScreenLauncherUtil;
import org.valnoria.mobile.media.cast.CastManager;
import org.valnoria.mobile.util.LdsKeyboardUtil;

public final class NotebookSelectionActivity_MembersInjector implements MembersInjector<NotebookSelectionActivity> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<AccountUtil> accountUtilProvider;

  private final Provider<ScreenLauncherUtil> screenLauncherUtilProvider;

  private final Provider<CommonMenu> commonMenuProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<CastManager> castManagerProvider;

  private final Provider<ImageUtil> imageUtilProvider;

  /**
   * Feeds the base activity's view-model factory field. It has the same type as
   * viewModelFactoryFactoryProvider, so only their position in the constructor tells the two
   * apart.
   */
  private final Provider<SavedStateViewModelFactory.Factory> baseViewModelFactoryFactoryProvider;

  private final Provider<AnnotationRepository> baseAnnotationRepositoryProvider;

  private final Provider<ScreensRepository> screensRepositoryProvider;

  /**
   * Feeds this activity's own viewModelFactoryFactory field, which is separate from the base one.
   * Whether both receive the same factory depends on how the providers were bound, not on this
   * class.
   */
  private final Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider;

  private final Provider<LdsKeyboardUtil> keyboardUtilProvider;

  /**
   * Keeps the providers without calling get, so building the injector resolves no dependency.
   * Nothing is null-checked: a null provider fails with a NullPointerException only when
   * injectMembers reaches it.
   */
  public NotebookSelectionActivity_MembersInjector(Provider<Prefs> prefsProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<AccountUtil> accountUtilProvider,
      Provider<ScreenLauncherUtil> screenLauncherUtilProvider,
      Provider<CommonMenu> commonMenuProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<CastManager> castManagerProvider, Provider<ImageUtil> imageUtilProvider,
      Provider<SavedStateViewModelFactory.Factory> baseViewModelFactoryFactoryProvider,
      Provider<AnnotationRepository> baseAnnotationRepositoryProvider,
      Provider<ScreensRepository> screensRepositoryProvider,
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider,
      Provider<LdsKeyboardUtil> keyboardUtilProvider) {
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
    this.keyboardUtilProvider = keyboardUtilProvider;
  }

  /**
   * Passes its arguments unchanged to the constructor. The base and own view-model factory
   * providers share a type, so swapping them in a call would compile and put each factory in the
   * other's field.
   */
  public static MembersInjector<NotebookSelectionActivity> create(
      Provider<Prefs> prefsProvider, Provider<InternalIntents> internalIntentsProvider,
      Provider<AccountUtil> accountUtilProvider,
      Provider<ScreenLauncherUtil> screenLauncherUtilProvider,
      Provider<CommonMenu> commonMenuProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<CastManager> castManagerProvider, Provider<ImageUtil> imageUtilProvider,
      Provider<SavedStateViewModelFactory.Factory> baseViewModelFactoryFactoryProvider,
      Provider<AnnotationRepository> baseAnnotationRepositoryProvider,
      Provider<ScreensRepository> screensRepositoryProvider,
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider,
      Provider<LdsKeyboardUtil> keyboardUtilProvider) {
    return new NotebookSelectionActivity_MembersInjector(prefsProvider, internalIntentsProvider, accountUtilProvider, screenLauncherUtilProvider, commonMenuProvider, catalogRepositoryProvider, castManagerProvider, imageUtilProvider, baseViewModelFactoryFactoryProvider, baseAnnotationRepositoryProvider, screensRepositoryProvider, viewModelFactoryFactoryProvider, keyboardUtilProvider);
  }

  /**
   * Calls get on every provider each time it runs. Base-class fields are written first, then this
   * class's fields. If a get throws partway through, the fields before it stay set and the rest
   * keep their previous values.
   */
  @Override
  public void injectMembers(NotebookSelectionActivity instance) {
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
    // The own fields are written by direct assignment in the static methods below, so they must be
    // visible from this package.
    injectViewModelFactoryFactory(instance, viewModelFactoryFactoryProvider.get());
    injectKeyboardUtil(instance, keyboardUtilProvider.get());
  }

  /**
   * Writes the field without any check, so a null argument leaves the field null. It can be called
   * on its own to set just this field.
   */
  public static void injectViewModelFactoryFactory(NotebookSelectionActivity instance,
      SavedStateViewModelFactory.Factory viewModelFactoryFactory) {
    instance.viewModelFactoryFactory = viewModelFactoryFactory;
  }

  /**
   * Same direct assignment for keyboardUtil. Like the method above, it replaces any value already
   * in the field.
   */
  public static void injectKeyboardUtil(NotebookSelectionActivity instance,
      LdsKeyboardUtil keyboardUtil) {
    instance.keyboardUtil = keyboardUtil;
  }
}
