/*
 * Connects the share-image Compose fragment to a Hilt dependency component. The component manager
 * is created lazily under a lock the first time generatedComponent runs. The first onAttach call
 * reaches it through the injected flag. getContext and onGetLayoutInflater hand out context
 * wrappers built around the fragment's base context, so lookups through them can find the
 * component. The wrapper is built on the first attach or getContext call and then kept for the
 * fragment's life.
 */
package org.valnoria.ldssa.ux.imageoftheweek.shareimage;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import org.valnoria.ldssa.ui.compose.ComposeFragment;

public abstract class Hilt_ShareImageFragment extends ComposeFragment implements GeneratedComponentManager {
    /**
     * Checked both outside and inside the lock, so only one manager is ever created; volatile
     * makes the assignment visible to threads that never enter the lock.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public ContextWrapper componentContext;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Every call after the first skips the lock and asks the same manager for its component.
        return componentManager.generatedComponent();
    }

    public boolean disableGetContextFix = false;

    @Override
    public final Context getContext() {
        // With no base context yet, null is returned unless the flag read in
        // initializeComponentContext turned this off; that flag stays false until the wrapper has
        // been built.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public final void initializeComponentContext() {
        // The body runs at most once, so later calls keep the first wrapper and flag even if the
        // base context changes.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the fragment's usual factory rather than replacing it, passing this fragment
        // along.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach runs first so that super.getContext() is already set when the wrapper is
        // built.
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // The fragment has no members to inject; only the component has to be present.
            ShareImageFragment_GeneratedInjector injector = (ShareImageFragment_GeneratedInjector) generatedComponent();
            // getClass() throws NullPointerException on a null component, and the cast above
            // throws ClassCastException if the component does not implement the injector
            // interface.
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapperContext = componentContext;
        // Fails when a wrapper from an earlier attach belongs to a different activity, as happens
        // when the same instance is attached again elsewhere.
        Preconditions.checkState(wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // The fragment has no members to inject; only the component has to be present.
            ShareImageFragment_GeneratedInjector injector = (ShareImageFragment_GeneratedInjector) generatedComponent();
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone inflates views with a wrapper around the parent inflater's context, so views
        // created through it can reach the component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
