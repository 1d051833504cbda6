/*
 * Hilt base activity for the legacy video player, sitting between VideoPlayerActivity and
 * LegacyVideoPlayerActivity. Its constructor registers a context-available listener, and its
 * inject() override, guarded by the injected flag, fills the media manager, cast manager and
 * download manager fields of the subclass from the singleton component's providers.
 */
package org.valnoria.ldssa.ux.video;

import org.valnoria.ldssa.DaggerApp_HiltComponents_SingletonC$ActivityCImpl;
import org.valnoria.ldssa.DaggerApp_HiltComponents_SingletonC$SingletonCImpl;
import org.valnoria.ldssa.download.GLDownloadManager;
import org.valnoria.ldssa.inject.AppModule_ProvideGsonFactory;
import org.valnoria.ldssa.media.MediaManager;
import org.valnoria.ldssa.model.repository.MediaRepository;
import org.valnoria.ldssa.ux.main.Hilt_MainActivity$1;
import org.valnoria.media.cast.CastManager;

public abstract class Hilt_LegacyVideoPlayerActivity extends VideoPlayerActivity {

    public boolean injected = false;

    public Hilt_LegacyVideoPlayerActivity() {
        // Registered in the constructor so the listener is in place before the activity receives
        // its context.
        addOnContextAvailableListener(
                new Hilt_MainActivity$1(this, 6));
    }

    @Override
    public void inject() {
        // Set before any field is assigned, so repeated calls to inject() leave the already
        // assigned fields untouched.
        if (!injected) {
            injected = true;
            LegacyVideoPlayerActivity_GeneratedInjector injector = (LegacyVideoPlayerActivity_GeneratedInjector)
                    generatedComponent();
            LegacyVideoPlayerActivity legacyVideoPlayerActivity =
                    (LegacyVideoPlayerActivity) this;
            // Reaching singletonCImpl requires the injector from generatedComponent() to be the
            // activity component; a different type fails with ClassCastException.
            DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl = ((DaggerApp_HiltComponents_SingletonC$ActivityCImpl) injector)
                    .singletonCImpl;
            legacyVideoPlayerActivity.mediaManager = (MediaManager) singletonCImpl.mediaManagerProvider.get();
            legacyVideoPlayerActivity.castManager = (CastManager) singletonCImpl.provideCastManagerProvider.get();
            legacyVideoPlayerActivity.downloadManager = (GLDownloadManager) singletonCImpl.gLDownloadManagerProvider.get();
            MediaRepository repository = (MediaRepository) singletonCImpl.mediaRepositoryProvider.get();
            // Resolved for its side effects only; the result is not kept.
            AppModule_ProvideGsonFactory.providesIODispatcher();
        }
    }
}
