/*
 * Base for ImageOfTheWeekDetailsFragment that connects it to Hilt before its Compose content runs.
 * Attach builds a component ContextWrapper once, then casts the component of the lazily created
 * FragmentComponentManager to the injector type, only once. getContext and the layout inflater
 * hand out the wrapper so lookups from this fragment reach the component, and view models come
 * from Hilt's factory.
 */
package org.valnoria.ldssa.ux.imageoftheweek.imageoftheweekdetails;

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

public abstract class Hilt_ImageOfTheWeekDetailsFragment extends ComposeFragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;

    public boolean disableGetContextFix = false;
    /**
     * Written once under componentManagerLock in generatedComponent; volatile lets readers outside
     * the lock see the finished object.
     */
    public volatile FragmentComponentManager componentManager;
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
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext$40();
        return this.componentContext;
    }

    @Override // androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the base default factory, so view models that Hilt does
        // not provide still come from the base one.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext$40() {
        // Only the first call does work. Later calls keep the first wrapper and flag, so the
        // context seen at the first attach stays in use.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext$40();
        // onAttach(Activity) may already have run the injection for this attach, so this path
        // returns early instead of injecting twice.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ImageOfTheWeekDetailsFragment_GeneratedInjector injector = (ImageOfTheWeekDetailsFragment_GeneratedInjector) generatedComponent();
        ImageOfTheWeekDetailsFragment fragment = (ImageOfTheWeekDetailsFragment) this;
        injector.getClass();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater around a wrapper of itself and this fragment, so views inflated here
        // see the fragment's component context rather than the plain host context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Fails with IllegalStateException if the existing wrapper belongs to another activity,
        // meaning this same instance was attached a second time elsewhere.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext$40();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ImageOfTheWeekDetailsFragment_GeneratedInjector injector = (ImageOfTheWeekDetailsFragment_GeneratedInjector) generatedComponent();
        ImageOfTheWeekDetailsFragment fragment = (ImageOfTheWeekDetailsFragment) this;
        injector.getClass();
    }
}
