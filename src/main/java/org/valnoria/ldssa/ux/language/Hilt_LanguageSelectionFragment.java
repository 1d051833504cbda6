/*
 * Attaches the language selection fragment to a dependency component and wraps its context so that
 * lookups through that context reach the component. Either onAttach overload first lets the base
 * fragment attach, then builds the wrapped context once, then fetches the component once, guarded
 * by the injected flag. getContext, onGetLayoutInflater and the view-model factory all route
 * through that component. The component manager is built lazily under a lock, so whichever caller
 * reaches generatedComponent first creates it.
 */
package org.valnoria.ldssa.ux.language;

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

public abstract class Hilt_LanguageSelectionFragment extends ComposeFragment implements GeneratedComponentManager<Object> {
    /**
     * Read from FragmentGetContextFix when the wrapper is first built; while it stays false,
     * getContext returns null once the base context is gone instead of handing out the cached
     * wrapper.
     */
    public boolean disableGetContextFix;
    /**
     * Set before the component is fetched, so a second attach through either overload skips that
     * step.
     */
    public boolean injected;
    public ContextWrapper componentContext = null;
    /**
     * Read outside the lock on the fast path of generatedComponent, so volatile makes a manager
     * stored by one thread visible to the others.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock;

    public Hilt_LanguageSelectionFragment() {
        this.componentManagerLock = new Object();
        this.injected = false;
        this.disableGetContextFix = false;
    }

    public final Object generatedComponent() {
        // Checked once without the lock and again inside it, so only early callers pay for
        // synchronization and two racing callers cannot each create a manager.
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
        // Before attach the base context is null; with the flag false this returns null, otherwise
        // it returns the single wrapper and builds it on the first call.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the base class's default factory, so view models requested through the default
        // factory can be served from the component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        // Only the first call builds the wrapper; later calls keep it, so the wrapper stays bound
        // to the context of the first attach.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            // The cast throws ClassCastException if the component does not implement
            // LanguageSelectionFragment_GeneratedInjector.
            LanguageSelectionFragment_GeneratedInjector languageSelectionFragment_GeneratedInjector = (LanguageSelectionFragment_GeneratedInjector) generatedComponent();
            LanguageSelectionFragment languageSelectionFragment = (LanguageSelectionFragment) this;
            languageSelectionFragment_GeneratedInjector.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The clone uses a wrapper around the parent inflater's own context, so views inflated for
        // this fragment resolve through the fragment component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper viewComponentManager$FragmentContextWrapper = this.componentContext;
        // On the first attach componentContext is still null and the check passes; on a later
        // attach the wrapper must lead to this same activity, otherwise checkState fails with the
        // message.
        Preconditions.checkState(viewComponentManager$FragmentContextWrapper == null || FragmentComponentManager.findActivity(viewComponentManager$FragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            LanguageSelectionFragment_GeneratedInjector languageSelectionFragment_GeneratedInjector = (LanguageSelectionFragment_GeneratedInjector) generatedComponent();
            LanguageSelectionFragment languageSelectionFragment = (LanguageSelectionFragment) this;
            languageSelectionFragment_GeneratedInjector.getClass();
        }
    }
}
