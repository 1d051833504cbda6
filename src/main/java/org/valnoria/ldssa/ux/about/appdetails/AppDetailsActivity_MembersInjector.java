/*
 * Fills the four injectable fields of an AppDetailsActivity from javax.inject providers, as a
 * Dagger MembersInjector. The providers are captured once, through the constructor or the static
 * create. Each injectMembers call asks every provider for one value and passes it to the matching
 * static setter, which writes the activity field directly.
 */
package org.valnoria.ldssa.ux.about.appdetails;

import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldssa.analytics.Analytics;
import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.mobile.util.LdsKeyboardUtil;

public final class AppDetailsActivity_MembersInjector implements MembersInjector<AppDetailsActivity> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider;

  private final Provider<LdsKeyboardUtil> keyboardUtilProvider;

  public AppDetailsActivity_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<Prefs> prefsProvider,
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider,
      Provider<LdsKeyboardUtil> keyboardUtilProvider) {
    // Only stores references. Nothing is checked for null here, so a null provider is noticed only
    // when injectMembers calls get on it and throws NullPointerException.
    this.analyticsProvider = analyticsProvider;
    this.prefsProvider = prefsProvider;
    this.viewModelFactoryFactoryProvider = viewModelFactoryFactoryProvider;
    this.keyboardUtilProvider = keyboardUtilProvider;
  }

  public static MembersInjector<AppDetailsActivity> create(
      Provider<Analytics> analyticsProvider, Provider<Prefs> prefsProvider,
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider,
      Provider<LdsKeyboardUtil> keyboardUtilProvider) {
    return new AppDetailsActivity_MembersInjector(analyticsProvider, prefsProvider, viewModelFactoryFactoryProvider, keyboardUtilProvider);
  }

  @Override
  public void injectMembers(AppDetailsActivity instance) {
    // Fields are set in a fixed order: analytics, prefs, viewModelFactoryFactory, then
    // keyboardUtil. If one get throws, the fields after it keep their previous values, which are
    // null on a new activity.
    injectAnalytics(instance, analyticsProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectViewModelFactoryFactory(instance, viewModelFactoryFactoryProvider.get());
    injectKeyboardUtil(instance, keyboardUtilProvider.get());
  }

  public static void injectAnalytics(AppDetailsActivity instance, Analytics analytics) {
    // Assigns the field directly, so that field cannot be private. Passing null simply clears it.
    instance.analytics = analytics;
  }

  public static void injectPrefs(AppDetailsActivity instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectViewModelFactoryFactory(AppDetailsActivity instance,
      SavedStateViewModelFactory.Factory viewModelFactoryFactory) {
    instance.viewModelFactoryFactory = viewModelFactoryFactory;
  }

  public static void injectKeyboardUtil(AppDetailsActivity instance,
      LdsKeyboardUtil keyboardUtil) {
    instance.keyboardUtil = keyboardUtil;
  }
}
