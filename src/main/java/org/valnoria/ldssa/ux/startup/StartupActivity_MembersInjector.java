/*
 * Populates six fields of a StartupActivity: preferences, internal intents, a screen launcher, a
 * factory for saved-state view model factories, analytics and a file utility. One provider per
 * field is held from construction. injectMembers queries each provider once per call, in the order
 * the constructor lists them, and passes the value to a matching static setter. Each setter
 * assigns its field directly. The setters are public and static, so each field can also be set on
 * its own without providers.
 */
package org.valnoria.ldssa.ux.startup;

import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldssa.analytics.Analytics;
import org.valnoria.ldssa.intent.InternalIntents;
import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.util.GLFileUtil;
import org.valnoria.ldssa.util.ScreenLauncherUtil;

public final class StartupActivity_MembersInjector implements MembersInjector<StartupActivity> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<ScreenLauncherUtil> screenLauncherUtilProvider;

  /**
   * Provides the nested SavedStateViewModelFactory.Factory type rather than a view model factory
   * itself; the activity receives this value in its viewModelFactoryFactory field.
   */
  private final Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider;

  /**
   * This Analytics is imported from org.valnoria.ldssa.analytics, a different package from the
   * Analytics that SignInActivity's injector uses, so the two are distinct types and not
   * interchangeable bindings.
   */
  private final Provider<Analytics> analyticsProvider;

  private final Provider<GLFileUtil> fileUtilProvider;

  public StartupActivity_MembersInjector(Provider<Prefs> prefsProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<ScreenLauncherUtil> screenLauncherUtilProvider,
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider, Provider<Analytics> analyticsProvider,
      Provider<GLFileUtil> fileUtilProvider) {
    this.prefsProvider = prefsProvider;
    this.internalIntentsProvider = internalIntentsProvider;
    this.screenLauncherUtilProvider = screenLauncherUtilProvider;
    this.viewModelFactoryFactoryProvider = viewModelFactoryFactoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.fileUtilProvider = fileUtilProvider;
  }

  public static MembersInjector<StartupActivity> create(Provider<Prefs> prefsProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<ScreenLauncherUtil> screenLauncherUtilProvider,
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider, Provider<Analytics> analyticsProvider,
      Provider<GLFileUtil> fileUtilProvider) {
    return new StartupActivity_MembersInjector(prefsProvider, internalIntentsProvider, screenLauncherUtilProvider, viewModelFactoryFactoryProvider, analyticsProvider, fileUtilProvider);
  }

  @Override
  public void injectMembers(StartupActivity instance) {
    // Six lookups run in constructor order; if any provider throws, the fields before it are
    // already assigned while the ones after it stay unset.
    injectPrefs(instance, prefsProvider.get());
    injectInternalIntents(instance, internalIntentsProvider.get());
    injectScreenLauncherUtil(instance, screenLauncherUtilProvider.get());
    injectViewModelFactoryFactory(instance, viewModelFactoryFactoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectFileUtil(instance, fileUtilProvider.get());
  }

  public static void injectPrefs(StartupActivity instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectInternalIntents(StartupActivity instance,
      InternalIntents internalIntents) {
    instance.internalIntents = internalIntents;
  }

  public static void injectScreenLauncherUtil(StartupActivity instance,
      ScreenLauncherUtil screenLauncherUtil) {
    instance.screenLauncherUtil = screenLauncherUtil;
  }

  /**
   * The field name repeats "Factory" because the value is the Factory type nested inside
   * SavedStateViewModelFactory, not a SavedStateViewModelFactory instance.
   */
  public static void injectViewModelFactoryFactory(StartupActivity instance,
      SavedStateViewModelFactory.Factory viewModelFactoryFactory) {
    instance.viewModelFactoryFactory = viewModelFactoryFactory;
  }

  public static void injectAnalytics(StartupActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectFileUtil(StartupActivity instance, GLFileUtil fileUtil) {
    instance.fileUtil = fileUtil;
  }
}
