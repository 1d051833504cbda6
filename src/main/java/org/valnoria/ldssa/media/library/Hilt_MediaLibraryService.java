/*
 * Acts as the abstract base of MediaLibraryService and adds Hilt component handling on top of
 * Media3's MediaSessionService. The first call to generatedComponent creates the component
 * manager, and later calls reuse it. onCreate fills the subclass's dependency fields from the
 * singleton component once per instance and then calls the base class. Android calls onCreate
 * before onBind, so these fields are set by the time binding happens. Binding requests are routed
 * by intent action: library clients get the service binder, and all other requests go to the
 * session service's default binding.
 */
package org.valnoria.ldssa.media.library;

import android.content.Intent;
import android.os.IBinder;

import androidx.media3.session.MediaSessionService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;

import org.valnoria.ldssa.DaggerApp_HiltComponents_SingletonC$ServiceCImpl;
import org.valnoria.ldssa.DaggerApp_HiltComponents_SingletonC$SingletonCImpl;
import org.valnoria.ldssa.inject.AppModule_ProvideGsonFactory;
import org.valnoria.ldssa.media.MediaManager;
import org.valnoria.ldssa.media.library.androidauto.AndroidAutoMediaItemTree;
import org.valnoria.ldssa.media.texttospeech.TextToSpeechGenerator;
import org.valnoria.ldssa.model.repository.ContentRepository;
import org.valnoria.ldssa.model.repository.MediaHistoryRepository;
import org.valnoria.ldssa.model.repository.MediaRepository;
import org.valnoria.ldssa.model.repository.SettingsRepository;
import org.valnoria.ldssa.model.repository.StudyPlanRepository;
import org.valnoria.ldssa.util.ContentRenderer;
import org.valnoria.ldssa.util.MediaPlayerUtil;
import org.valnoria.ldssa.util.MediaUtil;
import org.valnoria.media.cast.CastManager;

public abstract class Hilt_MediaLibraryService extends MediaSessionService implements GeneratedComponentManager {
    /**
     * Volatile, so a thread that sees a non-null value outside the lock also sees a fully
     * constructed manager.
     */
    public volatile ServiceComponentManager componentManager;

    /**
     * Guards only the first creation of componentManager.
     */
    public final Object componentManagerLock = new Object();

    /**
     * Stays true after the first onCreate, so a repeated onCreate on the same instance does not
     * inject the fields a second time.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: once the manager exists, calls skip the lock, and the second
        // check inside the lock stops two racing threads from each building a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        // Every caller gets its component from the single shared manager.
        return componentManager.generatedComponent();
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return onBindLibraryService(intent);
    }

    // Library clients bind with the MediaLibraryService action; everything else goes to the session service.
    public final IBinder onBindLibraryService(Intent intent) {
        // A null intent binds nothing.
        if (intent == null) {
            return null;
        }
        // The constant is on the left, so a null action returns false and falls through to the
        // session binding instead of throwing.
        if ("androidx.media3.session.MediaLibraryService".equals(intent.getAction())) {
            return getServiceBinder();
        }
        // Any other action, including the plain session-service action, gets MediaSessionService's
        // own binder.
        return super.onBind(intent);
    }

    @Override
    public void onCreate() {
        if (!injected) {
            // The flag is set before injection starts, so an exception partway through does not
            // let a later onCreate inject again.
            injected = true;
            // Field injection from the singleton component
            MediaLibraryService_GeneratedInjector injector = (MediaLibraryService_GeneratedInjector) generatedComponent();
            // The cast requires that every concrete instance is a MediaLibraryService.
            MediaLibraryService service = (MediaLibraryService) this;
            DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl = ((DaggerApp_HiltComponents_SingletonC$ServiceCImpl) injector).singletonCImpl;
            service.mediaRepository = (MediaRepository) singletonCImpl.mediaRepositoryProvider.get();
            service.settingsRepository = (SettingsRepository) singletonCImpl.settingsRepositoryProvider.get();
            service.studyPlanRepository = (StudyPlanRepository) singletonCImpl.studyPlanRepositoryProvider.get();
            service.castManager = (CastManager) singletonCImpl.provideCastManagerProvider.get();
            service.mediaManager = (MediaManager) singletonCImpl.mediaManagerProvider.get();
            service.mediaHistoryRepository = (MediaHistoryRepository) singletonCImpl.mediaHistoryRepositoryProvider.get();
            service.analyticsUtil = singletonCImpl.analyticsUtil();
            MediaUtil mediaUtil = (MediaUtil) singletonCImpl.mediaUtilProvider.get();
            service.mediaPlayerUtil = (MediaPlayerUtil) singletonCImpl.provideMediaPlayerUtilProvider.get();
            service.androidAutoMediaItemTree = (AndroidAutoMediaItemTree) singletonCImpl.androidAutoMediaItemTreeProvider.get();
            // The IO dispatcher is taken straight from Dispatchers.IO rather than from a provider,
            // and is null-checked before assignment.
            DefaultIoScheduler scheduler = Dispatchers.IO;
            ResultKt.checkNotNullFromProvides$1(scheduler);
            service.ioDispatcher = scheduler;
            service.mainDispatcher = AppModule_ProvideGsonFactory.providesMainDispatcher();
            service.appScope = (CoroutineScope) singletonCImpl.providesCoroutineScopeProvider.get();
            service.contentRepository = (ContentRepository) singletonCImpl.contentRepositoryProvider.get();
            service.contentRenderer = (ContentRenderer) singletonCImpl.contentRendererProvider.get();
            // The text-to-speech generator is built fresh for each service instance, not shared
            // through the component.
            service.textToSpeechGenerator = new TextToSpeechGenerator();
        }
        // Runs after injection, so the base class's onCreate already sees the populated fields.
        super.onCreate();
    }
}
