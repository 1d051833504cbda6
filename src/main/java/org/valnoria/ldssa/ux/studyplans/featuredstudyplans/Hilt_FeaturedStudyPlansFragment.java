/*
 * Sets up dependency injection for the featured plans fragment. It builds a component manager on
 * demand and wraps the context and layout inflater so lookups go through that component. It then
 * injects once on the first attach. Both attach callbacks run the same guarded step, and
 * getContext relies on initializeComponentContext having run during attach.
 */
package org.valnoria.ldssa.ux.studyplans.featuredstudyplans;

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

public abstract class Hilt_FeaturedStudyPlansFragment extends ComposeFragment implements GeneratedComponentManager {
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
        // The outer check skips locking once the manager exists. The inner check, under the lock,
        // stops two racing callers from each building one. The field is volatile so other threads
        // see a fully built manager.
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
        // Returns null while the base context is null, unless the fix is disabled. In that case it
        // returns the wrapper built earlier, because the flag can only become true after a wrapper
        // exists.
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
            // The flag is read once, when the wrapper is first built, and stays false until then.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // The injected flag keeps injection to a single run even if both attach callbacks fire.
        // getClass throws if the cast component is null.
        if (!injected) {
            injected = true;
            FeaturedStudyPlansFragment_GeneratedInjector injector = (FeaturedStudyPlansFragment_GeneratedInjector) generatedComponent();
            FeaturedStudyPlansFragment unsafeCasted = (FeaturedStudyPlansFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a wrapped context so views inflated for this fragment resolve
        // through its component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws when a wrapper already exists for a different activity, which happens when the
        // same instance is attached again elsewhere.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initializeComponentContext();

        if (!injected) {
            injected = true;
            FeaturedStudyPlansFragment_GeneratedInjector injector = (FeaturedStudyPlansFragment_GeneratedInjector) generatedComponent();
            FeaturedStudyPlansFragment unsafeCasted = (FeaturedStudyPlansFragment) this;
            injector.getClass();
        }
    }
}
