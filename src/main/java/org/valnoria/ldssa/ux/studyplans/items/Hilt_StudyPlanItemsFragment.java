/*
 * Base class for StudyPlanItemsFragment that ties the fragment to a Hilt component.
 * generatedComponent builds a FragmentComponentManager lazily, and the attach callbacks wrap the
 * host context once and run the injector step once. getContext, the layout inflater and the
 * default ViewModel factory then hand out that wrapped context or a component-aware factory, so
 * getContext yields non-null only after initializeComponentContext has run on attach.
 */
package org.valnoria.ldssa.ux.studyplans.items;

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

public abstract class Hilt_StudyPlanItemsFragment extends ComposeFragment implements GeneratedComponentManager {
    /**
     * Read from the host context when it is first wrapped; when true, getContext keeps returning
     * the wrapper even after the superclass context becomes null.
     */
    public boolean disableGetContextFix = false;
    /**
     * Set on the first attach so the injector step runs once even if both onAttach overloads are
     * called.
     */
    public boolean injected = false;
    public ContextWrapper componentContext;
    public final Object componentManagerLock = new Object();
    /**
     * Volatile so a thread reading it outside the lock sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager = null;

    /**
     * Double-checked locking means at most one FragmentComponentManager is created per fragment, even
     * under concurrent calls.
     */
    @Override
    public final Object generatedComponent() {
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
        // Before attach the superclass context is null, so this returns null instead of wrapping
        // nothing.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public final void initializeComponentContext() {
        // Only the first call wraps, so every caller sees one wrapper per fragment.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // The generated injector has no members to inject into this fragment.
            StudyPlanItemsFragment_GeneratedInjector injector = (StudyPlanItemsFragment_GeneratedInjector) generatedComponent();
            // Both casts throw ClassCastException if the component or this instance is of another
            // type.
            StudyPlanItemsFragment fragment = (StudyPlanItemsFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // Throws if the fragment is reattached to an activity other than the one its wrapper came
        // from; the first attach, with no wrapper yet, always passes.
        Preconditions.checkState(componentContext == null
                || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            StudyPlanItemsFragment_GeneratedInjector injector = (StudyPlanItemsFragment_GeneratedInjector) generatedComponent();
            StudyPlanItemsFragment fragment = (StudyPlanItemsFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory with Hilt's fragment factory, which serves ViewModels
        // requested through this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with the wrapper gives views inflated here the fragment's component-aware
        // context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
