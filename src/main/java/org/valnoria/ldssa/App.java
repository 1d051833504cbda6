/*
 * Hilt-enabled Application whose component manager builds the app component when first requested.
 * onCreate requests the component once, before the framework callback runs.
 */
package org.valnoria.ldssa;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public final class App extends Application implements GeneratedComponentManager {
    /**
     * Guards onCreate so the component is requested only once per instance.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }

    /**
     * Created during construction with a callback bound to this App.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(
            new Hilt_App$1(this)
    );

    @Override
    public final void onCreate() {
        if (!this.injected) {
            this.injected = true;
            // Creates the component; App has nothing to inject
            ((App_GeneratedInjector) this.componentManager.generatedComponent()).getClass();
        }
        // Runs only after the component exists.
        super.onCreate();
    }
}
