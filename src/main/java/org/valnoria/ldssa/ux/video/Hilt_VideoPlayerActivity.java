/*
 * Base of the video player activity that builds its Hilt activity component lazily, sets the
 * media, cast and download managers on VideoPlayerActivity once, and keeps the saved-state holder
 * for the activity's life. The constructor registers a context listener before any context exists.
 * onCreate takes the holder from the component manager and gives it the default creation extras
 * when it reports invalid, and onDestroy clears it.
 */
package org.valnoria.ldssa.ux.video;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import org.valnoria.ldssa.DaggerApp_HiltComponents_SingletonC$ActivityCImpl;
import org.valnoria.ldssa.DaggerApp_HiltComponents_SingletonC$SingletonCImpl;
import org.valnoria.ldssa.download.GLDownloadManager;
import org.valnoria.ldssa.inject.AppModule_ProvideGsonFactory;
import org.valnoria.ldssa.media.MediaManager;
import org.valnoria.ldssa.ux.main.Hilt_MainActivity$1;
import org.valnoria.media.cast.CastManager;

/**
 * Base for the video player activity: keeps a lazily built activity component manager and its
 * saved-state holder. Field injection runs in inject(), called from Hilt_MainActivity$1 (classId 5).
 */
public abstract class Hilt_VideoPlayerActivity extends AppCompatActivity implements GeneratedComponentManager {
    /**
     * Volatile so that the unlocked null check in componentManager() sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Null until onCreate runs, which is why onDestroy checks it.
     */
    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Set before the fields are assigned, so a call made during injection does not start it again.
     */
    public boolean injected = false;

    public Hilt_VideoPlayerActivity() {
        // Registered in the constructor so that it is in place before the activity's context
        // becomes available during onCreate.
        addOnContextAvailableListener(new Hilt_MainActivity$1(this, 5));
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Goes through componentManager(), so the first call here also builds the manager.
        return componentManager().generatedComponent();
    }

    @Override // androidx.activity.ComponentActivity
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the default one, so view models are built through this
        // activity's component.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The injected flag makes repeated calls no-ops. The last two calls are made, but their
     * results are not stored.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            // The component is cast first to the injector type and then to the activity component,
            // whose singletonCImpl field supplies the providers.
            VideoPlayerActivity_GeneratedInjector injector = (VideoPlayerActivity_GeneratedInjector) generatedComponent();
            VideoPlayerActivity videoPlayerActivity = (VideoPlayerActivity) this;
            DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl = ((DaggerApp_HiltComponents_SingletonC$ActivityCImpl) injector).singletonCImpl;
            // Each field is filled from the singleton component's provider.
            videoPlayerActivity.mediaManager = (MediaManager) singletonCImpl.mediaManagerProvider.get();
            videoPlayerActivity.castManager = (CastManager) singletonCImpl.provideCastManagerProvider.get();
            videoPlayerActivity.downloadManager = (GLDownloadManager) singletonCImpl.gLDownloadManagerProvider.get();
            singletonCImpl.mediaRepositoryProvider.get();
            AppModule_ProvideGsonFactory.providesIODispatcher();
        }
    }

    @Override // android.app.Activity
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Called after super.onCreate, so the holder is taken from the same lazily built manager
        // as the component.
        SavedStateHandleHolder savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
        this.savedStateHandleHolder = savedStateHandleHolder;
        if (savedStateHandleHolder.isInvalid()) {
            // An invalid holder gets this activity's default view-model creation extras.
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override // androidx.appcompat.app.AppCompatActivity, android.app.Activity
    protected void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        if (savedStateHandleHolder != null) {
            // Cleared after super.onDestroy; the null check covers the case where onCreate did not
            // set the holder.
            savedStateHandleHolder.clear();
        }
    }

    public final ActivityComponentManager componentManager() {
        // The lock is taken only while the manager is still null; the second check keeps two
        // threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }
}
