/*
 * Base for a Compose fragment wired into Hilt. The first call to generatedComponent creates a
 * single FragmentComponentManager, and initializeComponentContext wraps the host context around
 * it. Each onAttach overload builds that wrapper first and then injects once, guarded by the
 * injected flag. The context from getContext and from the layout inflater is the wrapper, so
 * anything resolved through it reaches the fragment's component.
 */
package org.valnoria.ldssa.ux.content.item.sidebar;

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

public abstract class Hilt_SidebarFragment extends ComposeFragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    /**
     * Read without the lock first and written under componentManagerLock; volatile makes the
     * unlocked read see a completely constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Captured when the wrapper is created. It decides whether getContext may still return the
     * wrapper after the base context has become null.
     */
    public boolean disableGetContextFix;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    // The second null check inside the lock stops two racing threads from each
                    // creating a manager.
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no base context, null is returned instead of the wrapper, unless the fix is
        // disabled.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return MimeTypeMap.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            // Both values are computed only while componentContext is still null, so they keep the
            // first attach's context.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (this.injected) {
            return;
        }
        // Setting the flag before casting means a later attach returns early even if this cast
        // throws. The cast fails unless the component implements
        // SidebarFragment_GeneratedInjector.
        this.injected = true;
        ((SidebarFragment_GeneratedInjector) generatedComponent()).getClass();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a context that wraps this inflater and the fragment, not the plain
        // host context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper viewComponentManager$FragmentContextWrapper = this.componentContext;
        // Passes when no wrapper exists yet or when it belongs to this same activity; otherwise it
        // throws with the message shown.
        Preconditions.checkState(viewComponentManager$FragmentContextWrapper == null || FragmentComponentManager.findActivity(viewComponentManager$FragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((SidebarFragment_GeneratedInjector) generatedComponent()).getClass();
    }
}
