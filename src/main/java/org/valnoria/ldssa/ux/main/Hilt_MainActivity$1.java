/*
 * One context-available listener class serves several activities, and classId picks the setup that
 * runs once the activity has a context. Branches 0, 2 and 3 each do one-time field injection,
 * guarded by the activity's injected flag, from the singleton component reached through the
 * activity's generated component. Branch 1 sets up the AppCompat delegate from restored state. The
 * last two branches hand off to the video activities' own inject(). The activity passed in must be
 * of the type its classId expects, or the cast in that branch throws ClassCastException.
 */
package org.valnoria.ldssa.ux.main;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import org.valdaza.mobile.commons.util.LdsKeyboardUtil;
import org.valnoria.ldsaccount.okta.AuthenticationManager;
import org.valnoria.ldssa.DaggerApp_HiltComponents_SingletonC$ActivityCImpl;
import org.valnoria.ldssa.DaggerApp_HiltComponents_SingletonC$SingletonCImpl;
import org.valnoria.ldssa.intent.InternalIntents;
import org.valnoria.ldssa.model.repository.ScreensRepository;
import org.valnoria.ldssa.shared.analytics.Analytics;
import org.valnoria.ldssa.shared.model.repository.CatalogRepository;
import org.valnoria.ldssa.shared.model.repository.SettingsRepository;
import org.valnoria.ldssa.ui.activity.UriRouterActivity;
import org.valnoria.ldssa.ui.activity.UriRouterActivity_GeneratedInjector;
import org.valnoria.ldssa.ui.theme.SystemThemeManager;
import org.valnoria.ldssa.util.NavigationUtil;
import org.valnoria.ldssa.ux.signin.SignInActivity;
import org.valnoria.ldssa.ux.signin.SignInActivity_GeneratedInjector;
import org.valnoria.ldssa.ux.video.LegacyVideoPlayerActivity;
import org.valnoria.ldssa.ux.video.VideoPlayerActivity;

public final class Hilt_MainActivity$1 implements OnContextAvailableListener {
    /**
     * Selects the branch: 0 MainActivity, 1 AppCompat delegate setup, 2 UriRouterActivity, 3
     * SignInActivity, 4 LegacyVideoPlayerActivity, and any other value VideoPlayerActivity.
     */
    public final int classId;
    /**
     * Stored as ComponentActivity and cast to the concrete type inside each branch.
     */
    public final ComponentActivity activity;

    public Hilt_MainActivity$1(ComponentActivity componentActivity, int i) {
        this.classId = i;
        this.activity = componentActivity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        switch (this.classId) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.activity;
                // The flag is set before any field is assigned, so a second call to this listener
                // skips injection entirely.
                if (!mainActivity.injected) {
                    mainActivity.injected = true;
                    MainActivity_GeneratedInjector mainActivity_GeneratedInjector = (MainActivity_GeneratedInjector) mainActivity.generatedComponent();
                    // The generated component is cast through the marker interface to the activity
                    // component implementation, and its singletonCImpl supplies every binding used
                    // below.
                    DaggerApp_HiltComponents_SingletonC$SingletonCImpl daggerApp_HiltComponents_SingletonC$SingletonCImpl = ((DaggerApp_HiltComponents_SingletonC$ActivityCImpl) mainActivity_GeneratedInjector).singletonCImpl;
                    mainActivity.keyboardUtil = (LdsKeyboardUtil) daggerApp_HiltComponents_SingletonC$SingletonCImpl.ldsKeyboardUtilProvider.get();
                    daggerApp_HiltComponents_SingletonC$SingletonCImpl.workSchedulerProvider.get();
                    daggerApp_HiltComponents_SingletonC$SingletonCImpl.externalIntentsProvider.get();
                    daggerApp_HiltComponents_SingletonC$SingletonCImpl.internalIntentsProvider.get();
                    daggerApp_HiltComponents_SingletonC$SingletonCImpl.mediaManagerProvider.get();
                    mainActivity.systemThemeManager = (SystemThemeManager) daggerApp_HiltComponents_SingletonC$SingletonCImpl.systemThemeManagerProvider.get();
                    mainActivity.navigationUtil = (NavigationUtil) daggerApp_HiltComponents_SingletonC$SingletonCImpl.navigationUtilProvider.get();
                    mainActivity.catalogRepository = (CatalogRepository) daggerApp_HiltComponents_SingletonC$SingletonCImpl.provideCatalogRepositoryProvider.get();
                    mainActivity.screensRepository = (ScreensRepository) daggerApp_HiltComponents_SingletonC$SingletonCImpl.screensRepositoryProvider.get();
                    return;
                }
                return;
            case 1:
                // The AppCompat delegate is set up here, before the activity's own creation code,
                // so the view factory and restored delegate state are in place early.
                AppCompatActivity appCompatActivity = (AppCompatActivity) this.activity;
                AppCompatDelegate delegate = appCompatActivity.getDelegate();
                // The view factory is installed before delegate.onCreate, so later inflation goes
                // through AppCompat's factory.
                delegate.installViewFactory();
                // consumeRestoredStateForKey removes the bundle stored under "androidx:appcompat"
                // and returns it, or null on a fresh start, which the delegate then receives.
                delegate.onCreate(appCompatActivity.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat"));
                return;
            case 2:
                UriRouterActivity uriRouterActivity = (UriRouterActivity) this.activity;
                // Same once-only guard as branch 0, applied to UriRouterActivity's own injected
                // flag.
                if (!uriRouterActivity.injected) {
                    uriRouterActivity.injected = true;
                    UriRouterActivity_GeneratedInjector uriRouterActivity_GeneratedInjector = (UriRouterActivity_GeneratedInjector) uriRouterActivity.generatedComponent();
                    DaggerApp_HiltComponents_SingletonC$SingletonCImpl daggerApp_HiltComponents_SingletonC$SingletonCImpl2 = ((DaggerApp_HiltComponents_SingletonC$ActivityCImpl) uriRouterActivity_GeneratedInjector).singletonCImpl;
                    uriRouterActivity.internalIntents = (InternalIntents) daggerApp_HiltComponents_SingletonC$SingletonCImpl2.internalIntentsProvider.get();
                    uriRouterActivity.settingsRepository = (SettingsRepository) daggerApp_HiltComponents_SingletonC$SingletonCImpl2.provideSettingsRepositoryProvider.get();
                    // analyticsUtil comes from a method on the singleton component rather than
                    // from a provider field.
                    uriRouterActivity.analyticsUtil = daggerApp_HiltComponents_SingletonC$SingletonCImpl2.analyticsUtil();
                    return;
                }
                return;
            case 3:
                SignInActivity signInActivity = (SignInActivity) this.activity;
                // Same once-only guard, here filling SignInActivity's analytics and authentication
                // manager.
                if (!signInActivity.injected) {
                    signInActivity.injected = true;
                    SignInActivity_GeneratedInjector signInActivity_GeneratedInjector = (SignInActivity_GeneratedInjector) signInActivity.generatedComponent();
                    DaggerApp_HiltComponents_SingletonC$SingletonCImpl daggerApp_HiltComponents_SingletonC$SingletonCImpl3 = ((DaggerApp_HiltComponents_SingletonC$ActivityCImpl) signInActivity_GeneratedInjector).singletonCImpl;
                    signInActivity.analytics = (Analytics) daggerApp_HiltComponents_SingletonC$SingletonCImpl3.provideAnalyticsProvider.get();
                    signInActivity.authManager = (AuthenticationManager) daggerApp_HiltComponents_SingletonC$SingletonCImpl3.provideAuthenticationManagerProvider.get();
                    return;
                }
                return;
            case 4:
                ((LegacyVideoPlayerActivity) this.activity).inject();
                return;
            default:
                ((VideoPlayerActivity) this.activity).inject();
                return;
        }
    }
}
