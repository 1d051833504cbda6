/*
 * Attaches a ComposeFragment subclass to a Hilt fragment component. onAttach wraps the host
 * context once in a component-aware ContextWrapper and then looks up the component, created lazily
 * by generatedComponent under a shared lock. The wrapper is what getContext returns and what the
 * cloned layout inflater uses, and the default ViewModel factory is handed to Hilt's fragment
 * factory.
 */
package org.valnoria.ldssa.ux.settings.dev;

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

public abstract class Hilt_DevImageOfTheWeekSettingsFragment extends ComposeFragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_DevImageOfTheWeekSettingsFragment() {
        super();
        disableGetContextFix = false;
    }

    @Override
    public final Object generatedComponent() {
        // The outer null check avoids locking on every call; the inner one, under the lock, stops
        // two threads that both saw null from each creating a manager.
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
        // This returns null while the base context is null (the fragment is detached), unless
        // FragmentGetContextFix reported the check disabled when the wrapper was made.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // super.onAttach must come first so that super.getContext() returns the attached context
        // used to build the wrapper.
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((DevImageOfTheWeekSettingsFragment_GeneratedInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a context wrapped for this fragment's component, not the
        // plain context the base inflater was using.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
    
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // The field is read before initialization, so on the first attach it is null and the check
        // passes; on a second attach, the wrapper's activity must match the new one.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((DevImageOfTheWeekSettingsFragment_GeneratedInjector) this.generatedComponent()).getClass();
        }
    }
}
