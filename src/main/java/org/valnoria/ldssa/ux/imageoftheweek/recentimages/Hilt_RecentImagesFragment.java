/*
 * Base for RecentImagesFragment that prepares Hilt state around attach. The first attach builds a
 * component ContextWrapper and reads the get-context flag. generatedComponent lazily creates one
 * FragmentComponentManager, whose component is cast to the injector type once. getContext, the
 * layout inflater and the view-model factory all route through that shared state.
 */
package org.valnoria.ldssa.ux.imageoftheweek.recentimages;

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

public abstract class Hilt_RecentImagesFragment extends ComposeFragment implements GeneratedComponentManager {
    /**
     * Stays null until the first attach or getContext call with a live base context; after that it
     * is never replaced.
     */
    public ContextWrapper componentContext;

    /**
     * When true, getContext keeps returning the wrapper even after the base context becomes null.
     */
    public boolean disableGetContextFix = false;
    public volatile FragmentComponentManager componentManager;
    /**
     * Dedicated lock object, so generatedComponent's synchronization does not contend with other
     * locks on this fragment.
     */
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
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
        // A null base context means not yet attached or already detached. With the flag false,
        // callers get null rather than the wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext$41();
        return this.componentContext;
    }

    @Override // androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext$41() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Building the wrapper before reading injected ensures getContext works even on the
        // early-return path.
        initializeComponentContext$41();
        if (this.injected) {
            return;
        }
        this.injected = true;
        RecentImagesFragment_GeneratedInjector injector = (RecentImagesFragment_GeneratedInjector) generatedComponent();
        // Cast to the subclass throws ClassCastException if this base is extended by any other
        // class.
        RecentImagesFragment fragment = (RecentImagesFragment) this;
        injector.getClass();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext$41();
        if (this.injected) {
            return;
        }
        this.injected = true;
        RecentImagesFragment_GeneratedInjector injector = (RecentImagesFragment_GeneratedInjector) generatedComponent();
        RecentImagesFragment fragment = (RecentImagesFragment) this;
        injector.getClass();
    }
}
