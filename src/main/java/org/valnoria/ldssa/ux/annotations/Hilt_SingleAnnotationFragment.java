/*
 * Base fragment that connects SingleAnnotationFragment to Hilt injection. On attach it wraps the
 * host context in a component context. It then builds the fragment's component lazily under a lock
 * and records that injection ran, so that step happens once per instance. getContext and the
 * layout inflater hand out the wrapped context. The default ViewModel factory is routed through
 * MimeTypeMap.getFragmentFactory.
 */
package org.valnoria.ldssa.ux.annotations;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import coil3.util.MimeTypeMap;

import dagger.hilt.internal.GeneratedComponentManager;


import org.valnoria.ldssa.ui.compose.ComposeFragment;

public abstract class Hilt_SingleAnnotationFragment extends ComposeFragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    /**
     * Volatile so that the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * When true, getContext falls through to the wrapper even after the base context has become
     * null.
     */
    public boolean disableGetContextFix;
    public final Object componentManagerLock = new Object();
    /**
     * Set on the first attach, so any later onAttach skips the injection step.
     */
    public boolean injected;

    public Hilt_SingleAnnotationFragment() {
        injected = false;
    }

    public final void initializeComponentContext() {
        // The wrapper is created only once, so the context from the first attach stays in use for
        // later calls.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The first check avoids locking once the manager exists. The second check, inside the
        // lock, stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null while the fragment has no base context, unless the fix flag is set, in
        // which case it falls through and returns the wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return MimeTypeMap.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // Calling generatedComponent here forces the component to be built during attach.
            SingleAnnotationFragment_GeneratedInjector injector = (SingleAnnotationFragment_GeneratedInjector) generatedComponent();
            SingleAnnotationFragment fragment = (SingleAnnotationFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned around the component wrapper, so views inflated for this fragment
        // receive that context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper viewComponentManager$FragmentContextWrapper = this.componentContext;
        // Rejects a reattach to a different activity. The check passes when no wrapper exists yet,
        // or when the wrapper's activity is this same one.
        Preconditions.checkState(viewComponentManager$FragmentContextWrapper == null || FragmentComponentManager.findActivity(viewComponentManager$FragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            SingleAnnotationFragment_GeneratedInjector injector = (SingleAnnotationFragment_GeneratedInjector) generatedComponent();
            SingleAnnotationFragment fragment = (SingleAnnotationFragment) this;
            injector.getClass();
        }
    }
}
