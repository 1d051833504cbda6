package org.valnoria.ldssa;

import android.app.Application;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import io.ktor.events.Events;

public abstract class Hilt_App extends Application implements GeneratedComponentManager {
    public boolean injected;
    public final FragmentComponentManager componentManager = new FragmentComponentManager(new Events(this, 15));

    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    public final void onCreate() {
        // The injected flag keeps this block to at most one run even if onCreate is called again;
        // super.onCreate still runs every time.
        if (!injected) {
            injected = true;
            App_GeneratedInjector injector = (App_GeneratedInjector) componentManager.generatedComponent();
            // Throws ClassCastException unless the concrete subclass is App.
            App app = (App) this;
            injector.getClass();
        }
        super.onCreate();
    }
}
