/*
 * Provides a dialog fragment base that owns a Hilt fragment component and a context wrapper bound
 * to this fragment. generatedComponent builds the FragmentComponentManager once. Either onAttach
 * overload builds the wrapper, which getContext and onGetLayoutInflater then hand out, and marks
 * injection done so a later attach skips it. The wrapper stays tied to the first activity, and the
 * deprecated onAttach rejects an attach to a different one.
 */
package org.valnoria.ldssa.ux.annotations.folders.selection;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;



public abstract class Hilt_FolderSelectionDialog extends AppCompatDialogFragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean disableGetContextFix;
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read skips the lock once the manager exists, and
        // the second check inside the lock keeps two racing threads from each building one.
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
        // A detached fragment's base context is null, and unless the flag disables this check,
        // null is returned rather than the wrapper kept from the earlier attach. Before the first
        // initialization the flag is still false, so a null base context also gives null.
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
            // Built only once, from the base context at that moment; later calls keep the first
            // wrapper and the first flag value.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // The flag is set before the work, so whichever onAttach overload runs first does it and
        // the other skips it.
        if (!injected) {
            injected = true;
            // Nothing is injected here; the casts only check the component and fragment types.
            FolderSelectionDialog_GeneratedInjector injector = (FolderSelectionDialog_GeneratedInjector) this.generatedComponent();
            FolderSelectionDialog dialog = (FolderSelectionDialog) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Deprecated
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // Nothing is injected here; the casts only check the component and fragment types.
            FolderSelectionDialog_GeneratedInjector injector = (FolderSelectionDialog_GeneratedInjector) this.generatedComponent();
            FolderSelectionDialog dialog = (FolderSelectionDialog) this;
        }
    }
}
