/*
 * Application base that exposes a dependency component through componentManager and, on the first
 * onCreate, fetches that component before handing over to the platform's own startup.
 */
package org.valnoria.ldssa;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;


public abstract class Hilt_App extends Application implements GeneratedComponentManager {
    public boolean injected;
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new Hilt_App$1(this));

    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    public final void onCreate() {
        // The injected flag limits the component fetch to the first onCreate call.
        if (!injected) {
            injected = true;
            App_GeneratedInjector injector = (App_GeneratedInjector) componentManager.generatedComponent();
            App app = (App) this;
            injector.getClass();
        }
        super.onCreate();
    }
}
