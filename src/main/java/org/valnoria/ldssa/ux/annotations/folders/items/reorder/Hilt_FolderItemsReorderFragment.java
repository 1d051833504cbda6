/*
 * Adds Hilt wiring to the reorder fragment on top of ComposeFragment. Attaching wraps the host
 * context once and performs a one-time component lookup. getContext, layout inflation and the
 * default view model factory then go through that wrapper or component. Both onAttach overloads
 * share the wrapper and the injected flag, so the second one to run finds the work done. The
 * FragmentComponentManager is built lazily, guarded by componentManagerLock, on the first
 * generatedComponent call.
 */
package org.valnoria.ldssa.ux.annotations.folders.items.reorder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;



import org.valnoria.ldssa.ui.compose.ComposeFragment;

public abstract class Hilt_FolderItemsReorderFragment extends ComposeFragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    /**
     * Read without the lock first, so volatile is needed for one thread to see a manager fully
     * built by another.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean disableGetContextFix = false;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (this.injected) {
            return;
        }
        // The lookup casts the component to FolderItemsReorderFragment_GeneratedInjector, which
        // declares no methods. This step therefore only checks the component's type and throws
        // ClassCastException on a mismatch.
        this.injected = true;
        ((FolderItemsReorderFragment_GeneratedInjector) generatedComponent()).getClass();
        FolderItemsReorderFragment fragment = (FolderItemsReorderFragment) this;
    }

    @Override
    public final Object generatedComponent() {
        // The second null check inside the lock keeps two threads that both saw null from creating
        // two managers.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                try {
                    if (this.componentManager == null) {
                        this.componentManager = new FragmentComponentManager(this);
                    }
                } finally {
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With a null host context and the fix active, this yields null. With the fix disabled,
        // whatever wrapper was built earlier is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The framework's default factory is passed in, so Hilt's factory has a fallback for view
        // models it does not provide.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            // Guarded by the null check, so the wrapper and the flag reflect only the first host
            // context seen.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The clone carries a wrapper bound to this fragment, so views inflated with it can reach
        // its component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper viewComponentManager$FragmentContextWrapper = this.componentContext;
        // A wrapper left over from an earlier attach must belong to this same activity; otherwise
        // checkState throws IllegalStateException with the message shown.
        Preconditions.checkState(viewComponentManager$FragmentContextWrapper == null || FragmentComponentManager.findActivity(viewComponentManager$FragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((FolderItemsReorderFragment_GeneratedInjector) generatedComponent()).getClass();
        FolderItemsReorderFragment fragment = (FolderItemsReorderFragment) this;
    }
}
