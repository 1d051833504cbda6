/*
 * Supplies the Hilt injection plumbing for the playlist preview fragment. It provides a lazily
 * created component manager, a context wrapper that stands in for the fragment's context and
 * layout inflater, and a Hilt-aware default ViewModel factory. Both onAttach overloads build the
 * wrapped context before injecting and use the injected flag, so injection runs at most once per
 * instance. generatedComponent makes sure the component manager exists before the injector cast.
 */
package org.valnoria.ldssa.ux.playlist.playlistpreview;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import org.valnoria.ldssa.ui.compose.ComposeFragment;

public abstract class Hilt_PlaylistPreviewFragment extends ComposeFragment implements GeneratedComponentManager {
    /**
     * Built on first need by initializeComponentContext and kept afterwards; getContext returns it
     * in place of the fragment's own context.
     */
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    /**
     * Starts false, so until the wrapper is initialized, a fragment with no framework context
     * reports null from getContext.
     */
    public boolean disableGetContextFix = false;
    public final Object componentManagerLock = new Object();
    /**
     * Set before injection, so each onAttach overload injects at most once per instance.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The volatile field plus the lock give double-checked creation. At most one
        // FragmentComponentManager is ever built, and other threads see it fully constructed.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no framework context and the fix not disabled, null is returned rather than a stale
        // wrapper. With the fix disabled, the wrapper built earlier is still returned after
        // detach.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        // Only the first call wraps; later attaches keep that wrapper, which is why
        // onAttach(Activity) checks that the activity has not changed.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        // The cast throws ClassCastException if the component does not implement the injector
        // interface.
        PlaylistPreviewFragment_GeneratedInjector injector = (PlaylistPreviewFragment_GeneratedInjector) generatedComponent();
        PlaylistPreviewFragment fragment = (PlaylistPreviewFragment) this;
        injector.getClass();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning with the wrapped context lets views inflated by this fragment see the same Hilt
        // context that getContext returns.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // Fails with the given message when the fragment is reattached to a different activity,
        // because the cached wrapper would still point to the old one.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        PlaylistPreviewFragment_GeneratedInjector injector = (PlaylistPreviewFragment_GeneratedInjector) generatedComponent();
        PlaylistPreviewFragment fragment = (PlaylistPreviewFragment) this;
        injector.getClass();
    }
}
