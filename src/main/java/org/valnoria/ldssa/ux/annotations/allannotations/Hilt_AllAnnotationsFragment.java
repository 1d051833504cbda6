/*
 * Hilt base for the all-annotations fragment. It lazily creates a fragment component manager and
 * wraps the fragment's context and layout inflater so that component-aware lookups work. It also
 * marks injection as done on the first attach and supplies Hilt's view-model factory. The context
 * wrapper is created once and cached in componentContext, and both getContext and the attach
 * callbacks share it.
 */
package org.valnoria.ldssa.ux.annotations.allannotations;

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

public abstract class Hilt_AllAnnotationsFragment extends ComposeFragment implements GeneratedComponentManager {
    /**
     * Volatile so that the double-checked creation in generatedComponent hands a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper componentContext;
    public final Object componentManagerLock = new Object();
    public boolean disableGetContextFix = false;
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked check avoids locking once the manager exists, and
        // the locked re-check stops two threads from each creating a manager.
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
        boolean equals;
        // With no host context, null is returned unless the get-context fix is disabled; in that
        // case the cached wrapper is returned.
        if (super.getContext() == null) {
            if (this.disableGetContextFix) {
                equals = true;
            } else {
                equals = false;
            }
            if (!equals) {
                return null;
            }
        }
        initializeComponentContext$7();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext$7() {
        // Runs only once; later calls keep the first wrapper and the fix flag that was read
        // together with it.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext$7();
        // This guard makes injection happen once, even though both onAttach overloads can run.
        if (!this.injected) {
            this.injected = true;
            ((AllAnnotationsFragment_GeneratedInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned so that views inflated from it see the component-aware context
        // wrapper.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException if a later attach targets a different activity from the one
        // the existing wrapper was built for.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext$7();
        if (!this.injected) {
            this.injected = true;
            ((AllAnnotationsFragment_GeneratedInjector) generatedComponent()).getClass();
        }
    }
}
