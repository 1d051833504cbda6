/*
 * Base class for StudyPlansFragment that attaches it to a Hilt fragment component. The component
 * manager is created on first demand, the host context is wrapped once on attach, and the injector
 * step is guarded to run once. getContext, onGetLayoutInflater and
 * getDefaultViewModelProviderFactory then expose that wrapped context and a Hilt-aware factory.
 * Reattaching to another activity fails the state check in onAttach(Activity).
 */
package org.valnoria.ldssa.ux.studyplans.plans;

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

public abstract class Hilt_StudyPlansFragment extends ComposeFragment implements GeneratedComponentManager {
    /**
     * Captured when the context is first wrapped; true lets getContext return the wrapper even
     * once the superclass context is null.
     */
    public boolean disableGetContextFix = false;
    /**
     * Guards the injector step, since one attach may pass through both onAttach overloads.
     */
    public boolean injected = false;
    public ContextWrapper componentContext;
    public final Object componentManagerLock = new Object();
    public volatile FragmentComponentManager componentManager = null;

    /**
     * Double-checked locking creates the FragmentComponentManager at most once per fragment.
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
        // Returns null before attach, when there is no superclass context to wrap.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public final void initializeComponentContext() {
        // The null check makes wrapping happen once; repeat calls reuse the wrapper.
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
            StudyPlansFragment_GeneratedInjector injector = (StudyPlansFragment_GeneratedInjector) generatedComponent();
            StudyPlansFragment fragment = (StudyPlansFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // The first attach always passes because no wrapper exists yet; later attaches must
        // resolve to the same activity.
        Preconditions.checkState(componentContext == null
                || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            StudyPlansFragment_GeneratedInjector injector = (StudyPlansFragment_GeneratedInjector) generatedComponent();
            StudyPlansFragment fragment = (StudyPlansFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Delegates to Hilt's fragment factory, built around the superclass default.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the returned inflater see the fragment's wrapped context rather
        // than the bare one.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
