/*
 * Provides a WebView base whose Hilt view component is created on first request and then reused.
 * The injected field is public state that the class itself never reads or writes.
 */
package org.valnoria.ldssa.ui.web;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_ContentWebView extends WebView implements GeneratedComponentManager {
    public ViewComponentManager componentManager;
    public boolean injected;

    @Override
    public final Object generatedComponent() {
        // The manager is built lazily on the first call and kept, so each later call returns the
        // component from that same manager.
        if (componentManager == null) {
            componentManager = new ViewComponentManager(this, false);
        }
        return componentManager.generatedComponent();
    }

    public Hilt_ContentWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
