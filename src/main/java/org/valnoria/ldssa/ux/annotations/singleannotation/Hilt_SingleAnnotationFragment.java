/*
 * Base class that ties SingleAnnotationFragment to Hilt. It keeps one lazily built
 * FragmentComponentManager and a single context wrapper per instance. On the first attach it
 * fetches the component as SingleAnnotationFragment_GeneratedInjector. getContext, the layout
 * inflater and the default ViewModel factory all route through that manager or wrapper, so the
 * wrapper must exist before any of them is used after attach.
 */
package org.valnoria.ldssa.ux.annotations.singleannotation;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;



import org.valnoria.ldssa.ui.compose.ComposeFragment;

public abstract class Hilt_SingleAnnotationFragment extends ComposeFragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public boolean disableGetContextFix = false;
    /**
     * Volatile so that the unsynchronized read in generatedComponent sees a manager that was
     * completely constructed on another thread.
     */
    public volatile FragmentComponentManager componentManager = null;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // The first check avoids locking once the manager exists; the second check, under the
        // lock, stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void initializeComponentContext$12() {
        // Guarded by the null check, so the wrapper and the get-context-fix flag are computed from
        // the first host context only and then kept.
        if (this.componentContext == null) {
            Context superContext = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(superContext, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.componentContext;
        // If the fragment is attached again to a different activity than its wrapper holds,
        // checkState throws IllegalStateException.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext$12();
        // Set before the lookup so the component is fetched once, even if both onAttach overloads
        // run.
        if (this.injected) {
            return;
        }
        this.injected = true;
        // Both casts throw ClassCastException if the component or this object is not of the
        // expected type.
        SingleAnnotationFragment_GeneratedInjector injector = (SingleAnnotationFragment_GeneratedInjector) generatedComponent();
        SingleAnnotationFragment fragment = (SingleAnnotationFragment) this;
        injector.getClass();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext$12();
        if (this.injected) {
            return;
        }
        this.injected = true;
        SingleAnnotationFragment_GeneratedInjector injector = (SingleAnnotationFragment_GeneratedInjector) generatedComponent();
        SingleAnnotationFragment fragment = (SingleAnnotationFragment) this;
        injector.getClass();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // With no host context and the fix enabled, null is returned. With the fix disabled, the
        // wrapper made at first attach is returned even after detach.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext$12();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory in Hilt's fragment factory so ViewModels requested through the
        // default provider are created by Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // A new ContextWrapper is made around the inflater on every call, and the clone inflates
        // views under this fragment's component context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
