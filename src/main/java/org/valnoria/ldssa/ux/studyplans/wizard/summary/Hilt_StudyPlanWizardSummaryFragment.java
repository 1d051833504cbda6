/*
 * Hilt fragment base class for the study-plan wizard's summary step, wiring the fragment into Hilt
 * and filling its internalIntents field. generatedComponent() creates the component manager lazily
 * under a lock and is the source of the injector. Each onAttach overload attaches to the
 * superclass first, builds the wrapped component context once, and on the first call only casts
 * the component to the fragment component, reaches the singleton component through it and copies
 * the InternalIntents instance into the subclass. The wrapped context is then returned from
 * getContext() and used for layout inflation, and view models are created through Hilt's fragment
 * factory.
 */
package org.valnoria.ldssa.ux.studyplans.wizard.summary;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import coil.util._Logs;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

import io.grpc.Grpc;

import kotlin.ResultKt;

import org.valnoria.ldssa.DaggerApp_HiltComponents_SingletonC$FragmentCImpl;
import org.valnoria.ldssa.intent.InternalIntents;

public abstract class Hilt_StudyPlanWizardSummaryFragment extends Fragment implements GeneratedComponentManager {

    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    public boolean injected = false;
    public final Object componentManagerLock = new Object();
    public volatile FragmentComponentManager componentManager;

    public Hilt_StudyPlanWizardSummaryFragment() {
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile componentManager, so racing first callers still
        // end up with the same manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            // super.getContext() must already be non-null here, which both onAttach overloads
            // ensure by calling the superclass first; the wrapper built now is kept for the
            // fragment's lifetime.
            componentContext =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Gives null for an unattached fragment by default; only when the flag read during
        // initialization was true does a detached fragment keep returning its earlier wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in so Hilt's fragment factory can wrap it rather than
        // replace it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // A guard shared by both attach overloads, so internalIntents is assigned only once even
        // when both run in one attach.
        if (!injected) {
            injected = true;
            StudyPlanWizardSummaryFragment_GeneratedInjector injector = (StudyPlanWizardSummaryFragment_GeneratedInjector) generatedComponent();
            StudyPlanWizardSummaryFragment fragment =
                    (StudyPlanWizardSummaryFragment) this;
            // The cast assumes the object from generatedComponent() is the fragment component; a
            // different type would throw ClassCastException here at attach time.
            fragment.internalIntents = (InternalIntents) ((DaggerApp_HiltComponents_SingletonC$FragmentCImpl) injector)
                    .singletonCImpl
                    .internalIntentsProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = true;
        ContextWrapper wrapper =
                this.componentContext;
        // Fails the same-activity check only for an instance attached before, whose stored wrapper
        // resolves to an activity other than the one now passed in.
        if (wrapper != null
                && FragmentComponentManager.findActivity(wrapper)
                        != activity) {
            sameActivity = false;
        }
        _Logs.checkState(
                sameActivity, "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            StudyPlanWizardSummaryFragment_GeneratedInjector injector = (StudyPlanWizardSummaryFragment_GeneratedInjector) generatedComponent();
            StudyPlanWizardSummaryFragment fragment =
                    (StudyPlanWizardSummaryFragment) this;
            fragment.internalIntents = (InternalIntents) ((DaggerApp_HiltComponents_SingletonC$FragmentCImpl) injector)
                    .singletonCImpl
                    .internalIntentsProvider.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Layouts inflated through this inflater get the component-aware wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
