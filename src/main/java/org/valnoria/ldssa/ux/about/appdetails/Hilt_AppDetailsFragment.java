/*
 * Hilt base for the app-details fragment. Attaching wraps the host context and, on first need,
 * creates one FragmentComponentManager whose component is fetched a single time. The layout
 * inflater, getContext and the default view-model factory then all resolve through that wrapper or
 * component. Before any host context exists, getContext answers null instead of a wrapper.
 */
package org.valnoria.ldssa.ux.about.appdetails;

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

public abstract class Hilt_AppDetailsFragment extends ComposeFragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    /**
     * Created lazily under componentManagerLock; volatile so other threads see a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Read from the host context once, together with the wrapper; true lets getContext keep
     * returning the wrapper after detach.
     */
    public boolean disableGetContextFix = false;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field and the lock make sure only one
        // FragmentComponentManager is ever created across threads.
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
        // Null host with the fix on means not attached, so null is returned. Otherwise the wrapper
        // is built if needed and returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory delegates to the framework default for any view model it does not supply
        // itself.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Runs only while componentContext is null, so the flag is fixed by the first host
            // context seen.
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            // Guarded by injected so the component is fetched and cast once per instance; a failed
            // cast throws ClassCastException.
            this.injected = true;
            ((AppDetailsFragment_GeneratedInjector) generatedComponent()).getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater around a wrapper so views inflated for this fragment get the
        // fragment's component context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper viewComponentManager$FragmentContextWrapper = this.componentContext;
        // A second attach must reach the same activity as the existing wrapper, or
        // IllegalStateException is thrown before any state changes.
        Preconditions.checkState(viewComponentManager$FragmentContextWrapper == null || FragmentComponentManager.findActivity(viewComponentManager$FragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((AppDetailsFragment_GeneratedInjector) generatedComponent()).getClass();
        }
    }
}
