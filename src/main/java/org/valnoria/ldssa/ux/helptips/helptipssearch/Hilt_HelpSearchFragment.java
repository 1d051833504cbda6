/*
 * Links the help search fragment to a Hilt component. Attaching wraps the host context in one
 * cached ContextWrapper, which getContext returns and layout inflation uses. Attaching also checks
 * that the host activity has not changed and marks injection done once, and the component manager
 * is built lazily on first request. The wrapper needs a non-null base context, so it is made only
 * after super.onAttach has run.
 */
package org.valnoria.ldssa.ux.helptips.helptipssearch;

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

public abstract class Hilt_HelpSearchFragment extends ComposeFragment implements GeneratedComponentManager {
    /**
     * Built at most once by double-checked locking on componentManagerLock; volatile makes the
     * finished manager visible to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper componentContext;
    /**
     * Set when the wrapper is first built; if true, getContext keeps returning the wrapper after
     * the base context is gone.
     */
    public boolean disableGetContextFix;
    public final Object componentManagerLock;
    public boolean injected;

    public Hilt_HelpSearchFragment() {
        this.disableGetContextFix = false;
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    public final void initializeComponentContext$36() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            Object obj = this.componentManagerLock;
            synchronized (obj) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // While the fragment is not attached, and unless the fix is disabled, this reports no
        // context instead of a wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext$36();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get the wrapper as their context instead of the host's plain one.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper currentContext = this.componentContext;
        // A fragment reattached to a different activity would still hold the old wrapper, so this
        // throws IllegalStateException with this message instead.
        Preconditions.checkState(currentContext == null || FragmentComponentManager.findActivity(currentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext$36();
        // Both overloads can run for one attach, so the flag limits injection to the first. The
        // cast fails if the component is not a HelpSearchFragment_GeneratedInjector.
        if (!this.injected) {
            this.injected = true;
            ((HelpSearchFragment_GeneratedInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext$36();
        if (!this.injected) {
            this.injected = true;
            ((HelpSearchFragment_GeneratedInjector) generatedComponent()).getClass();
        }
    }
}
