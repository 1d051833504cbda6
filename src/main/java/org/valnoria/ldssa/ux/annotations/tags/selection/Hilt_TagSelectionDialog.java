/*
 * Sets up the tag-selection dialog's component by wrapping the host context, lazily creating a
 * FragmentComponentManager and requesting the component on first attach. getContext,
 * onGetLayoutInflater and the default view-model factory are all routed through this
 * component-aware wrapper. The component manager is created under a lock, and an injected flag
 * shared by both onAttach overloads makes the setup run once per instance.
 */
package org.valnoria.ldssa.ux.annotations.tags.selection;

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



public abstract class Hilt_TagSelectionDialog extends AppCompatDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile, so the double-checked creation in generatedComponent hands other threads a fully
     * constructed manager.
     */
    public volatile FragmentComponentManager componentManager;

    public boolean disableGetContextFix;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The outer check avoids the lock once the manager exists. The inner check prevents two
        // threads from creating separate managers.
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
        // Detached fragments report null here unless the host context disables the fix, so a
        // wrapper from an earlier attach is not returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public ContextWrapper componentContext;

    public final void initializeComponentContext() {
        // Built on first use and kept afterwards. Reattaching to another activity is rejected in
        // onAttach(Activity) instead of rebuilding the wrapper.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Shared with onAttach(Activity), so the component is requested at most once even when
        // both overloads run.
        if (!injected) {
            injected = true;
            // Nothing is injected into this dialog; the component is only created.
            TagSelectionDialog_GeneratedInjector injector = (TagSelectionDialog_GeneratedInjector) generatedComponent();
            // The cast fails with ClassCastException if the subclass is not TagSelectionDialog.
            TagSelectionDialog dialog = (TagSelectionDialog) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with the wrapped context so inflated views can reach the fragment
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    @SuppressWarnings("deprecation")
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects a second attach whose activity differs from the one inside the existing
        // componentContext.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            TagSelectionDialog_GeneratedInjector injector = (TagSelectionDialog_GeneratedInjector) generatedComponent();
            TagSelectionDialog dialog = (TagSelectionDialog) this;
        }
    }
}
