/*
 * Populates a ScreensFragment with four dependencies: a screens repository, a screen launcher
 * utility, internal intents and a view model factory. Four Providers are stored at construction,
 * and injectMembers fetches one value from each in the order they are declared and assigns it. The
 * repository is written through the static helper on BaseFragment_MembersInjector, while the other
 * three use setters defined here. This injector therefore has no setter of its own for the
 * repository.
 */
package org.valnoria.ldssa.ux.locations.screens;

import com.vikingsen.inject.viewmodel.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldssa.intent.InternalIntents;
import org.valnoria.ldssa.model.repository.ScreensRepository;
import org.valnoria.ldssa.ui.fragment.BaseFragment_MembersInjector;
import org.valnoria.ldssa.util.ScreenLauncherUtil;

public final class ScreensFragment_MembersInjector implements MembersInjector<ScreensFragment> {
  private final Provider<ScreensRepository> screensRepositoryProvider;

  private final Provider<ScreenLauncherUtil> screenLauncherUtilProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public ScreensFragment_MembersInjector(Provider<ScreensRepository> screensRepositoryProvider,
      Provider<ScreenLauncherUtil> screenLauncherUtilProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.screensRepositoryProvider = screensRepositoryProvider;
    this.screenLauncherUtilProvider = screenLauncherUtilProvider;
    this.internalIntentsProvider = internalIntentsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ScreensFragment> create(
      Provider<ScreensRepository> screensRepositoryProvider,
      Provider<ScreenLauncherUtil> screenLauncherUtilProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new ScreensFragment_MembersInjector(screensRepositoryProvider, screenLauncherUtilProvider, internalIntentsProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ScreensFragment instance) {
    // The repository is set first, by BaseFragment_MembersInjector's static helper, so changing
    // how that field is written means changing that helper and not this class.
    BaseFragment_MembersInjector.injectScreensRepository(instance, screensRepositoryProvider.get());
    injectScreenLauncherUtil(instance, screenLauncherUtilProvider.get());
    injectInternalIntents(instance, internalIntentsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Each static setter assigns its value as given, null included, and can be called without a
   * Provider.
   */
  public static void injectScreenLauncherUtil(ScreensFragment instance,
      ScreenLauncherUtil screenLauncherUtil) {
    instance.screenLauncherUtil = screenLauncherUtil;
  }

  public static void injectInternalIntents(ScreensFragment instance,
      InternalIntents internalIntents) {
    instance.internalIntents = internalIntents;
  }

  public static void injectViewModelFactory(ScreensFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
