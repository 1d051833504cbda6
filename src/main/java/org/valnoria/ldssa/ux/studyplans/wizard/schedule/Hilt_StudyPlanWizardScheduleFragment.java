/*
 * Hilt fragment base class for the study-plan wizard's schedule step, installing Hilt's component
 * context and view-model factory in the fragment lifecycle. The component manager is created
 * lazily and shared by generatedComponent() and the injection step. Both onAttach overloads first
 * call the superclass so the host context exists, then wrap it once in componentContext, then run
 * injection at most once under the injected flag. getContext() and onGetLayoutInflater() then hand
 * out that wrapped context, so code using the fragment's context or inflater sees the Hilt
 * component rather than the raw host.
 */
package org.valnoria.ldssa.ux.studyplans.wizard.schedule;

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

public abstract class Hilt_StudyPlanWizardScheduleFragment extends Fragment implements GeneratedComponentManager {

    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    public boolean injected = false;
    public final Object componentManagerLock = new Object();
    /**
     * Written under componentManagerLock and read outside it; volatile makes the unlocked null
     * check in generatedComponent() see a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public Hilt_StudyPlanWizardScheduleFragment() {
    }

    @Override
    public final Object generatedComponent() {
        // Checking once outside and again inside the lock means concurrent first calls create only
        // one manager, while later calls skip locking entirely.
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
        // Runs once per fragment instance: a second attach keeps the first wrapper, which
        // onAttach(Activity) relies on to detect reattachment to a different activity.
        if (componentContext == null) {
            componentContext =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before first attach super.getContext() is null and disableGetContextFix is still false,
        // so this returns null just like a plain Fragment; after detach it returns null unless the
        // flag read at init was true, in which case the old wrapper is returned.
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

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Both onAttach overloads can run during a single attach, so this flag keeps the injection
        // step from running twice.
        if (!injected) {
            injected = true;
            StudyPlanWizardScheduleFragment_GeneratedInjector injector = (StudyPlanWizardScheduleFragment_GeneratedInjector) generatedComponent();
            StudyPlanWizardScheduleFragment fragment =
                    (StudyPlanWizardScheduleFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = true;
        ContextWrapper wrapper =
                this.componentContext;
        // On first attach the wrapper is null and sameActivity stays true; it turns false only
        // when a wrapper from an earlier attach points to another activity.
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
            StudyPlanWizardScheduleFragment_GeneratedInjector injector = (StudyPlanWizardScheduleFragment_GeneratedInjector) generatedComponent();
            StudyPlanWizardScheduleFragment fragment =
                    (StudyPlanWizardScheduleFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a wrapped context makes views inflated by this fragment
        // receive the Hilt component context instead of the bare host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
