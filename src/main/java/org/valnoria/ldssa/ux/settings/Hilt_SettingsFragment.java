/*
 * Sets up Hilt support for SettingsFragment. It lazily creates a single FragmentComponentManager,
 * wraps the fragment's context in a component-aware ContextWrapper, and runs the injection step
 * once on the first attach. It also routes the view model factory and the layout inflater through
 * Hilt. Both onAttach overloads call initializeComponentContext before generatedComponent, so the
 * wrapper exists before the component is requested.
 */
package org.valnoria.ldssa.ux.settings;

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

public abstract class Hilt_SettingsFragment extends ComposeFragment implements GeneratedComponentManager {
    public boolean disableGetContextFix = false;
    /**
     * The field is volatile and guarded by componentManagerLock, so generatedComponent uses
     * double-checked locking and at most one manager is built even if several threads race.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper componentContext;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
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
        // With the fix enabled (disableGetContextFix false by default), a detached fragment
        // reports no context instead of the cached wrapper. Once the flag has been read as true,
        // the cached wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory, so view models are created through Hilt's fragment
        // factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The body runs only while componentContext is null. The wrapper and the flag are therefore
     * taken from whatever super context exists at that first call and are never refreshed.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = componentContext;
        // A cached wrapper must resolve to the same activity. Attaching to a different activity
        // fails this state check with the given message.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // Both onAttach overloads share this flag, so the injection step runs at most once per
        // fragment instance.
        if (!injected) {
            injected = true;
            SettingsFragment_GeneratedInjector settingsFragment_GeneratedInjector = (SettingsFragment_GeneratedInjector) generatedComponent();
            SettingsFragment settingsFragment = (SettingsFragment) this;
            // The only call on the injector here is getClass, which acts as a null check on the
            // cast component.
            settingsFragment_GeneratedInjector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            SettingsFragment_GeneratedInjector settingsFragment_GeneratedInjector = (SettingsFragment_GeneratedInjector) generatedComponent();
            SettingsFragment settingsFragment = (SettingsFragment) this;
            settingsFragment_GeneratedInjector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned into a Hilt context wrapper, so views inflated for this fragment
        // see the fragment's component instead of the plain host context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
