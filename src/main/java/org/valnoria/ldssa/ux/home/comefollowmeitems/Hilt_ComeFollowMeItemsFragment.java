/*
 * Hilt base for ComeFollowMeItemsFragment: lazily builds a FragmentComponentManager, wraps the
 * host context for the fragment and its inflated views, and injects once on attach. Both onAttach
 * overloads build the wrapper through initializeComponentContext before generatedComponent is
 * used, and getContext hands out that wrapper rather than the raw context.
 */
package org.valnoria.ldssa.ux.home.comefollowmeitems;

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

public abstract class Hilt_ComeFollowMeItemsFragment extends ComposeFragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public boolean disableGetContextFix;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field: the outer check skips the lock once the
        // manager exists, the inner one stops two threads building two managers.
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
        // Returns null while the superclass context is null, unless an earlier
        // initializeComponentContext set disableGetContextFix.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return MimeTypeMap.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        // Body runs only once; the first wrapper is kept, and onAttach(Activity) checks it against
        // any later activity.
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
            // The cast throws ClassCastException if the component lacks the injector interface;
            // getClass merely forces the cast. The flag stops a second injection when both
            // overloads run.
            this.injected = true;
            ((ComeFollowMeItemsFragment_GeneratedInjector) generatedComponent()).getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a wrapper context so views inflated by this fragment see the
        // Hilt context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper viewComponentManager$FragmentContextWrapper = this.componentContext;
        // Fails with the message when the kept wrapper belongs to a different activity than the
        // one now attaching.
        Preconditions.checkState(viewComponentManager$FragmentContextWrapper == null || FragmentComponentManager.findActivity(viewComponentManager$FragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((ComeFollowMeItemsFragment_GeneratedInjector) generatedComponent()).getClass();
        }
    }
}
