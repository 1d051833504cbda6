/*
 * Provides a LinearLayout base that exposes a Hilt view component through
 * GeneratedComponentManager. The component manager is created on first request. The injected field
 * is held for callers and is not used inside this class.
 */
package org.valnoria.ldssa.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_AnnotationView extends LinearLayout implements GeneratedComponentManager {
    public ViewComponentManager componentManager;
    public boolean injected;

    @Override
    public final Object generatedComponent() {
        // Lazy and unsynchronized: the first caller builds the manager and later callers reuse it.
        if (componentManager == null) {
            componentManager = new ViewComponentManager(this, false);
        }
        return componentManager.generatedComponent();
    }

    public Hilt_AnnotationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
