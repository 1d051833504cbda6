/*
 * Video player activity that turns off picture-in-picture and fills its inherited media, cast and
 * download manager fields from the app's singleton component. The constructor registers a
 * context-available listener, and inject does its work only on the first call, guarded by the
 * injected flag.
 */
package org.valnoria.ldssa.ux.video;

import org.valnoria.ldssa.DaggerApp_HiltComponents_SingletonC$ActivityCImpl;
import org.valnoria.ldssa.DaggerApp_HiltComponents_SingletonC$SingletonCImpl;
import org.valnoria.ldssa.download.GLDownloadManager;
import org.valnoria.ldssa.inject.AppModule_ProvideGsonFactory;
import org.valnoria.ldssa.media.MediaManager;
import org.valnoria.ldssa.ux.main.Hilt_MainActivity$1;
import org.valnoria.media.cast.CastManager;

public final class LegacyVideoPlayerActivity extends Hilt_LegacyVideoPlayerActivity {
    public boolean injected = false;

    public LegacyVideoPlayerActivity() {
        addOnContextAvailableListener(new Hilt_MainActivity$1(this, 4));
    }

    @Override
    public final boolean getSupportsPictureInPicture() {
        return false;
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            // The component is cast to the concrete activity component to reach its singleton
            // parent, whose providers supply each field below.
            DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl = ((DaggerApp_HiltComponents_SingletonC$ActivityCImpl) (LegacyVideoPlayerActivity_GeneratedInjector) generatedComponent()).singletonCImpl;
            mediaManager = (MediaManager) singletonCImpl.mediaManagerProvider.get();
            castManager = (CastManager) singletonCImpl.provideCastManagerProvider.get();
            downloadManager = (GLDownloadManager) singletonCImpl.gLDownloadManagerProvider.get();
            // Resolved for its side effects only; the result is not kept
            singletonCImpl.mediaRepositoryProvider.get();
            // Its return value is dropped as well.
            AppModule_ProvideGsonFactory.providesIODispatcher();
        }
    }
}
