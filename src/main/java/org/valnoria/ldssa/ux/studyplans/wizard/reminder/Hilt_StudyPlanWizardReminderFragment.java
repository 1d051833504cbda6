/*
 * Hilt base for the study-plan wizard reminder screen, a plain Fragment rather than a dialog. A
 * lazily created fragment component manager supplies the component. The first attach or getContext
 * wraps the host context, and that wrapper is returned from getContext and passed to the layout
 * inflater. Injection runs once per instance under the injected flag, and the activity attach
 * first checks that the fragment is attached to the same activity its wrapper was built for.
 */
package org.valnoria.ldssa.ux.studyplans.wizard.reminder;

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

public abstract class Hilt_StudyPlanWizardReminderFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Built once from the host context; onAttach(Activity) compares its activity with the new
     * host.
     */
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public boolean disableGetContextFix;
    public final Object componentManagerLock = new Object();
    /**
     * Shared by both onAttach overloads so only the first one to run performs injection.
     */
    public boolean injected = false;

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Fast path skips the lock once the manager exists; creation itself happens under
        // componentManagerLock.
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
        // Returns null while detached, unless the cached flag turns this guard off, in which case
        // the earlier wrapper comes back.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        // Guard makes this idempotent, so getContext and both attach paths can all call it.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        // Casts the component to this fragment's injector interface; a component of another type
        // throws ClassCastException.
        StudyPlanWizardReminderFragment_GeneratedInjector studyPlanWizardReminderFragment_GeneratedInjector = (StudyPlanWizardReminderFragment_GeneratedInjector) generatedComponent();
        StudyPlanWizardReminderFragment studyPlanWizardReminderFragment = (StudyPlanWizardReminderFragment) this;
        studyPlanWizardReminderFragment_GeneratedInjector.getClass();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater so inflated views carry the component-aware context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper viewComponentManager$FragmentContextWrapper = this.componentContext;
        // Passes when no wrapper exists yet or when it was built for this same activity; a
        // different activity is reported through checkState.
        _Logs.checkState(viewComponentManager$FragmentContextWrapper == null || FragmentComponentManager.findActivity(viewComponentManager$FragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        StudyPlanWizardReminderFragment_GeneratedInjector studyPlanWizardReminderFragment_GeneratedInjector = (StudyPlanWizardReminderFragment_GeneratedInjector) generatedComponent();
        StudyPlanWizardReminderFragment studyPlanWizardReminderFragment = (StudyPlanWizardReminderFragment) this;
        studyPlanWizardReminderFragment_GeneratedInjector.getClass();
    }
}
