/*
 * Hilt base class that connects the home-edit fragment to dependency injection. It creates a
 * single FragmentComponentManager on first use. It also wraps the host Context, so that getContext
 * and the layout inflater resolve through the fragment's component, and it injects once on the
 * first onAttach. View models are created through Hilt's fragment factory. The fields
 * componentContext, disableGetContextFix and injected are set during attach and read later by
 * getContext.
 */
package org.valnoria.ldssa.ux.home.homeedit;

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

public abstract class Hilt_HomeEditFragment extends ComposeFragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public boolean disableGetContextFix = false;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field lets the unlocked read see a fully built
        // manager, and the lock ensures that concurrent callers create only one manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // When super.getContext() is null and the fix is enabled, this returns null instead of a
        // wrapper, even if a wrapper was cached earlier.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext$38();
        return this.componentContext;
    }

    public final void initializeComponentContext$38() {
        // Runs only once. Later calls keep the first wrapper and the flag that was read from that
        // first context.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext$38();
        // The injected flag means repeated onAttach calls, through either overload, inject at most
        // once.
        if (this.injected) {
            return;
        }
        this.injected = true;
        HomeEditFragment_GeneratedInjector injector = (HomeEditFragment_GeneratedInjector) generatedComponent();
        HomeEditFragment fragment = (HomeEditFragment) this;
        injector.getClass();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Fails when an existing wrapper belongs to a different activity from the one now
        // attaching, so a single instance cannot move between activities.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext$38();
        if (this.injected) {
            return;
        }
        this.injected = true;
        HomeEditFragment_GeneratedInjector injector = (HomeEditFragment_GeneratedInjector) generatedComponent();
        HomeEditFragment fragment = (HomeEditFragment) this;
        injector.getClass();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater onto a Hilt context wrapper, so views inflated here resolve through
        // this fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
