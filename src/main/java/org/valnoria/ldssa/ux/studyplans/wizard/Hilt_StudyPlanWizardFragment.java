/*
 * Base fragment that wires Hilt dependency injection into the study plan wizard fragment. It
 * lazily creates one FragmentComponentManager per instance and wraps the host context so
 * getContext and inflated views see it. Injection runs once, on first attach. Both onAttach
 * overloads go through initializeComponentContext and the injected flag, so the order is: attach,
 * build the wrapper, then fetch the component.
 */
package org.valnoria.ldssa.ux.studyplans.wizard;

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

public abstract class Hilt_StudyPlanWizardFragment extends ComposeFragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    /**
     * volatile together with componentManagerLock lets the double-checked creation in
     * generatedComponent publish one fully built manager to all threads.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Set by FragmentGetContextFix when the wrapper is first built; while false, getContext
     * returns null once the fragment's own context is gone.
     */
    public boolean disableGetContextFix = false;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Checked once without the lock, then again inside it, so two threads racing here still
        // build only one manager.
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
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        // The wrapper is built only once; later calls keep the first wrapper and the first flag
        // value.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach( Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            StudyPlanWizardFragment_GeneratedInjector injector = (StudyPlanWizardFragment_GeneratedInjector) generatedComponent();
            // fails if this is not a StudyPlanWizardFragment
            StudyPlanWizardFragment fragment = (StudyPlanWizardFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater( Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this fragment get a context wrapped by FragmentComponentManager
        // rather than the plain host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach( Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // Rejects reattaching to a different activity once a wrapper exists, because that wrapper
        // stays bound to the first context.
        Preconditions.checkState(contextWrapper == null
                || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            StudyPlanWizardFragment_GeneratedInjector injector = (StudyPlanWizardFragment_GeneratedInjector) generatedComponent();
            // fails if this is not a StudyPlanWizardFragment
            StudyPlanWizardFragment fragment = (StudyPlanWizardFragment) this;
            injector.getClass();
        }
    }
}
