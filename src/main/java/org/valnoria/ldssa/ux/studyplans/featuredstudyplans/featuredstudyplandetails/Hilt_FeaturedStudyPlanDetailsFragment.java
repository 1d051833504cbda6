/*
 * Wires dependency injection into the plan details fragment. A component manager is created on
 * first request, and the fragment's context and inflater are wrapped so lookups reach that
 * component. The fragment is injected once when it first attaches. Both attach overloads share the
 * same guarded injection, and getContext expects attach to have built the wrapper.
 */
package org.valnoria.ldssa.ux.studyplans.featuredstudyplans.featuredstudyplandetails;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import org.valnoria.ldssa.ui.compose.ComposeFragment;

public abstract class Hilt_FeaturedStudyPlanDetailsFragment extends ComposeFragment implements GeneratedComponentManager {
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper componentContext;

    public boolean disableGetContextFix = false;

    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /**
     * Returns the generated component, creating the component manager on first use.
     */
    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the unlocked test avoids locking on later calls, and the locked
        // test stops racing threads from each creating a manager. The volatile field makes the
        // finished manager visible to other threads.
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
        // A null base context yields null, unless the fix is disabled. That flag turns true only
        // after a wrapper exists, so the earlier wrapper is returned instead.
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

    /**
     * Lazily wraps the base context for Hilt.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Reads the flag only when the wrapper is first created, so it stays false before
            // then.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Guarded so that only the first attach callback injects. getClass throws if the component
        // cast gives null.
        if (!injected) {
            injected = true;
            FeaturedStudyPlanDetailsFragment_GeneratedInjector injector = (FeaturedStudyPlanDetailsFragment_GeneratedInjector) generatedComponent();
            FeaturedStudyPlanDetailsFragment unsafeCasted = (FeaturedStudyPlanDetailsFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a context wrapped around this fragment, so they resolve through its
        // component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws if an existing wrapper belongs to another activity, meaning the same fragment
        // instance was attached to a new host.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initializeComponentContext();

        if (!injected) {
            injected = true;
            FeaturedStudyPlanDetailsFragment_GeneratedInjector injector = (FeaturedStudyPlanDetailsFragment_GeneratedInjector) generatedComponent();
            FeaturedStudyPlanDetailsFragment unsafeCasted = (FeaturedStudyPlanDetailsFragment) this;
            injector.getClass();
        }
    }
}
