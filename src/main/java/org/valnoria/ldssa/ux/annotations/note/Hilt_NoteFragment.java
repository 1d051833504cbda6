/*
 * Base class for NoteFragment that connects it to Hilt. It lazily creates one
 * FragmentComponentManager per instance and wraps the host context so getContext and inflated
 * views see the component. It also looks up the injector component once on attach. Both onAttach
 * overloads build the wrapper before the lookup, and getContext and onGetLayoutInflater reuse that
 * wrapper.
 */
package org.valnoria.ldssa.ux.annotations.note;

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

public abstract class Hilt_NoteFragment extends ComposeFragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public boolean disableGetContextFix = false;
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager that another
     * thread has fully built.
     */
    public volatile FragmentComponentManager componentManager = null;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking: the first caller creates the manager under componentManagerLock,
        // and later calls skip the lock and reuse that single instance.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void initializeComponentContext$11() {
        // Runs its body only once per instance, because componentContext stays non-null
        // afterwards; a later host context is never re-wrapped, and the get-context-fix flag keeps
        // its first value.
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
        // On a repeat attach, the stored wrapper must lead back to this same activity; otherwise
        // checkState throws IllegalStateException with this message.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext$11();
        // Both overloads can run for one attach, so this flag limits the injector lookup to one
        // per instance.
        if (this.injected) {
            return;
        }
        this.injected = true;
        // Throws ClassCastException here if the component does not implement
        // NoteFragment_GeneratedInjector.
        NoteFragment_GeneratedInjector injector = (NoteFragment_GeneratedInjector) generatedComponent();
        NoteFragment fragment = (NoteFragment) this;
        injector.getClass();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext$11();
        if (this.injected) {
            return;
        }
        this.injected = true;
        NoteFragment_GeneratedInjector injector = (NoteFragment_GeneratedInjector) generatedComponent();
        NoteFragment fragment = (NoteFragment) this;
        injector.getClass();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Before attach or after detach the host context is null, and null is returned. When the
        // fix is disabled, the flag was set together with componentContext, so the earlier wrapper
        // is returned instead.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext$11();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the default one, so ViewModels from the default provider
        // go through Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each call wraps the inflater in a new ContextWrapper, so inflated views get this
        // fragment's wrapped context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
