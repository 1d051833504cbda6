/*
 * Base for ImageViewerFragment that connects the fragment to Hilt. On attach it wraps the host
 * context in a component-aware ContextWrapper, lazily creates a single FragmentComponentManager,
 * and runs the injection step once. getContext and onGetLayoutInflater then hand out that wrapper,
 * and view models are created through Hilt's factory.
 */
package org.valnoria.ldssa.ux.image;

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

public abstract class Hilt_ImageViewerFragment extends ComposeFragment implements GeneratedComponentManager {
    /**
     * Built once by initializeComponentContext$39. Non-null means initialization is done, and
     * onAttach(Activity) checks its activity against a new attach.
     */
    public ContextWrapper componentContext;

    /**
     * Read from FragmentGetContextFix when the wrapper is built. While false, getContext returns
     * null once the base context is gone, instead of returning the kept wrapper.
     */
    public boolean disableGetContextFix = false;
    /**
     * volatile so that the unlocked first check in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Keeps the injection step to one run, even when both onAttach overloads fire for the same
     * attach.
     */
    public boolean injected = false;

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while the manager is null, and the inner
        // check stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Example: before the first attach, super.getContext() is null and the flag is still
        // false, so this returns null rather than building a wrapper around null.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext$39();
        return this.componentContext;
    }

    @Override // androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext$39() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext$39();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ImageViewerFragment_GeneratedInjector injector = (ImageViewerFragment_GeneratedInjector) generatedComponent();
        ImageViewerFragment fragment = (ImageViewerFragment) this;
        // Casting the component to the injector type and calling getClass only checks that it is
        // non-null and of that type. The interface declares no methods, so no members are set
        // here.
        injector.getClass();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Throws IllegalStateException when a wrapper already exists for a different activity,
        // which rejects reusing this instance across activities.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext$39();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ImageViewerFragment_GeneratedInjector injector = (ImageViewerFragment_GeneratedInjector) generatedComponent();
        ImageViewerFragment fragment = (ImageViewerFragment) this;
        injector.getClass();
    }
}
