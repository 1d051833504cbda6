// Stand-in for the Adobe Experience Platform SDK's MobileCore (no registry serves the SDK). It keeps
// the application and the registered extensions, and hands each dispatched event to the debug log
// and to the listeners added with addEventListener; nothing is sent to Adobe.
package com.adobe.marketing.mobile;

import android.app.Application;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MobileCore {
    private static final String TAG = "AdobeExperienceSDK";
    private static volatile WeakReference<Application> application = new WeakReference<>(null);
    private static final List<Class<? extends Extension>> registeredExtensions = new CopyOnWriteArrayList<>();
    private static final List<AdobeCallback<Event>> listeners = new CopyOnWriteArrayList<>();

    private MobileCore() {
    }

    public static void setApplication(Application app) {
        application = new WeakReference<>(app);
    }

    public static Application getApplication() {
        return application.get();
    }

    public static void registerExtensions(List<Class<? extends Extension>> extensions, AdobeCallback<?> completionCallback) {
        for (Class<? extends Extension> extension : extensions) {
            if (!registeredExtensions.contains(extension)) {
                registeredExtensions.add(extension);
            }
        }
        if (completionCallback != null) {
            completionCallback.call(null);
        }
    }

    public static List<Class<? extends Extension>> getRegisteredExtensions() {
        return Collections.unmodifiableList(new ArrayList<>(registeredExtensions));
    }

    public static void dispatchEvent(Event event) {
        if (event == null) {
            return;
        }
        Log.d(TAG, "dispatchEvent " + event);
        for (AdobeCallback<Event> listener : listeners) {
            listener.call(event);
        }
    }

    /** Lets a test or a debug screen see the events the app dispatches. */
    public static void addEventListener(AdobeCallback<Event> listener) {
        listeners.add(listener);
    }

    public static void removeEventListener(AdobeCallback<Event> listener) {
        listeners.remove(listener);
    }
}
