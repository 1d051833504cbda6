/*
 * Fills the dependency fields of a NoteActivity after the activity exists, since Android builds
 * activities itself and they cannot receive these objects through a constructor. The constructor
 * or create captures seventeen providers once, and each injectMembers call then asks every
 * provider for a value and writes it into the activity. Eleven values go into fields inherited
 * from the base activity through the static setters of BaseActivity_MembersInjector. The last six
 * go into NoteActivity's own fields through the static setters at the bottom. Nothing is cached
 * here, so each call asks the providers again.
 */
package org.valnoria.ldssa.ux.annotations.note;

import androidx.fragment.app.FragmentFactory;

import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.serialization.json.Json;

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
import org.valnoria.ldssa.util.ShareUtil;
import org.valnoria.mobile.media.cast.CastManager;
import org.valnoria.mobile.util.LdsKeyboardUtil;

/**
 * Holds providers, not resolved objects, so one injector can serve several activity instances, and
 * each injection sees whatever the providers return at that moment.
 */
public final class NoteActivity_MembersInjector implements MembersInjector<NoteActivity> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<AccountUtil> accountUtilProvider;

  private final Provider<ScreenLauncherUtil> screenLauncherUtilProvider;

  private final Provider<CommonMenu> commonMenuProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<CastManager> castManagerProvider;

  private final Provider<ImageUtil> imageUtilProvider;

  /**
   * Two providers share the SavedStateViewModelFactory.Factory type: this one feeds the base-class
   * field and viewModelFactoryFactoryProvider feeds NoteActivity's own field, and nothing here
   * requires them to yield the same object.
   */
  private final Provider<SavedStateViewModelFactory.Factory> baseViewModelFactoryFactoryProvider;

  /**
   * Paired the same way with annotationRepositoryProvider: both supply AnnotationRepository, but
   * this one feeds the base-class field and that one the subclass field.
   */
  private final Provider<AnnotationRepository> baseAnnotationRepositoryProvider;

  private final Provider<ScreensRepository> screensRepositoryProvider;

  private final Provider<LdsKeyboardUtil> keyboardUtilProvider;

  private final Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider;

  private final Provider<AnnotationRepository> annotationRepositoryProvider;

  private final Provider<ShareUtil> shareUtilProvider;

  private final Provider<FragmentFactory> fragmentFactoryProvider;

  private final Provider<Json> jsonProvider;

  /**
   * Parameters are stored in the order received, and two pairs share a type, so swapping the two
   * AnnotationRepository or the two Factory arguments at a call site still compiles but wires each
   * provider into the wrong field.
   */
  public NoteActivity_MembersInjector(Provider<Prefs> prefsProvider,
      Provider<InternalIntents> internalIntentsProvider, Provider<AccountUtil> accountUtilProvider,
      Provider<ScreenLauncherUtil> screenLauncherUtilProvider,
      Provider<CommonMenu> commonMenuProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<CastManager> castManagerProvider, Provider<ImageUtil> imageUtilProvider,
      Provider<SavedStateViewModelFactory.Factory> baseViewModelFactoryFactoryProvider,
      Provider<AnnotationRepository> baseAnnotationRepositoryProvider,
      Provider<ScreensRepository> screensRepositoryProvider,
      Provider<LdsKeyboardUtil> keyboardUtilProvider,
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider,
      Provider<AnnotationRepository> annotationRepositoryProvider,
      Provider<ShareUtil> shareUtilProvider, Provider<FragmentFactory> fragmentFactoryProvider,
      Provider<Json> jsonProvider) {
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
    this.keyboardUtilProvider = keyboardUtilProvider;
    this.viewModelFactoryFactoryProvider = viewModelFactoryFactoryProvider;
    this.annotationRepositoryProvider = annotationRepositoryProvider;
    this.shareUtilProvider = shareUtilProvider;
    this.fragmentFactoryProvider = fragmentFactoryProvider;
    this.jsonProvider = jsonProvider;
  }

  /**
   * Only forwards the same seventeen arguments, in the same order, to the constructor, adding no
   * checks or caching.
   */
  public static MembersInjector<NoteActivity> create(Provider<Prefs> prefsProvider,
      Provider<InternalIntents> internalIntentsProvider, Provider<AccountUtil> accountUtilProvider,
      Provider<ScreenLauncherUtil> screenLauncherUtilProvider,
      Provider<CommonMenu> commonMenuProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<CastManager> castManagerProvider, Provider<ImageUtil> imageUtilProvider,
      Provider<SavedStateViewModelFactory.Factory> baseViewModelFactoryFactoryProvider,
      Provider<AnnotationRepository> baseAnnotationRepositoryProvider,
      Provider<ScreensRepository> screensRepositoryProvider,
      Provider<LdsKeyboardUtil> keyboardUtilProvider,
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider,
      Provider<AnnotationRepository> annotationRepositoryProvider,
      Provider<ShareUtil> shareUtilProvider, Provider<FragmentFactory> fragmentFactoryProvider,
      Provider<Json> jsonProvider) {
    return new NoteActivity_MembersInjector(prefsProvider, internalIntentsProvider, accountUtilProvider, screenLauncherUtilProvider, commonMenuProvider, catalogRepositoryProvider, castManagerProvider, imageUtilProvider, baseViewModelFactoryFactoryProvider, baseAnnotationRepositoryProvider, screensRepositoryProvider, keyboardUtilProvider, viewModelFactoryFactoryProvider, annotationRepositoryProvider, shareUtilProvider, fragmentFactoryProvider, jsonProvider);
  }

  /**
   * The order is fixed: inherited fields first, then NoteActivity's own, with each value fetched
   * from its provider just before it is written. If any provider throws, injection stops there and
   * the fields after it keep their prior values.
   */
  @Override
  public void injectMembers(NoteActivity instance) {
    // These calls reach fields declared on the base activity, so a dependency added there needs a
    // provider here and a matching setter call before it gets injected.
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
    // From here on the fields belong to NoteActivity itself and are set through the static methods
    // below.
    injectKeyboardUtil(instance, keyboardUtilProvider.get());
    injectViewModelFactoryFactory(instance, viewModelFactoryFactoryProvider.get());
    injectAnnotationRepository(instance, annotationRepositoryProvider.get());
    injectShareUtil(instance, shareUtilProvider.get());
    injectFragmentFactory(instance, fragmentFactoryProvider.get());
    injectJson(instance, jsonProvider.get());
  }

  /**
   * Each static setter assigns a field directly, so that field must be visible from this package;
   * the setter can be called on its own and throws NullPointerException when instance is null.
   */
  public static void injectKeyboardUtil(NoteActivity instance,
      LdsKeyboardUtil keyboardUtil) {
    instance.keyboardUtil = keyboardUtil;
  }

  /**
   * Receives the subclass factory, not the one passed to injectBaseViewModelFactoryFactory, and
   * the two fields stay independent.
   */
  public static void injectViewModelFactoryFactory(NoteActivity instance,
      SavedStateViewModelFactory.Factory viewModelFactoryFactory) {
    instance.viewModelFactoryFactory = viewModelFactoryFactory;
  }

  /**
   * Sets only the subclass annotationRepository field; injectMembers writes the base-class
   * counterpart in a separate step.
   */
  public static void injectAnnotationRepository(NoteActivity instance,
      AnnotationRepository annotationRepository) {
    instance.annotationRepository = annotationRepository;
  }

  public static void injectShareUtil(NoteActivity instance, ShareUtil shareUtil) {
    instance.shareUtil = shareUtil;
  }

  public static void injectFragmentFactory(NoteActivity instance, FragmentFactory fragmentFactory) {
    instance.fragmentFactory = fragmentFactory;
  }

  /**
   * Last value written: once this returns, all seventeen fields have been assigned, provided no
   * provider threw.
   */
  public static void injectJson(NoteActivity instance, Json json) {
    instance.json = json;
  }
}
