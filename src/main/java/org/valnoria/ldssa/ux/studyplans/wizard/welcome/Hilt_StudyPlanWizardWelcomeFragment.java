/*
 * Hilt fragment base class for the study-plan wizard's welcome step, injecting an InternalIntents
 * and a Json instance into the subclass. Unlike the sibling wizard steps, both onAttach overloads
 * delegate to one inject() method after setting up the wrapped context, so the field assignments
 * live in a single place. inject() takes the component from generatedComponent(), which creates
 * the component manager lazily and thread-safely, and reads both values from the singleton
 * component's providers. getContext(), onGetLayoutInflater() and
 * getDefaultViewModelProviderFactory() route the fragment's context, inflation and view models
 * through Hilt.
 */
package org.valnoria.ldssa.ux.studyplans.wizard.welcome;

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

import kotlinx.serialization.json.Json;

import org.valnoria.ldssa.DaggerApp_HiltComponents_SingletonC$FragmentCImpl;
import org.valnoria.ldssa.DaggerApp_HiltComponents_SingletonC$SingletonCImpl;
import org.valnoria.ldssa.intent.InternalIntents;

public abstract class Hilt_StudyPlanWizardWelcomeFragment extends Fragment implements GeneratedComponentManager {

    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    public boolean injected = false;
    public final Object componentManagerLock = new Object();
    public volatile FragmentComponentManager componentManager;

    public Hilt_StudyPlanWizardWelcomeFragment() {
    }

    @Override
    public final Object generatedComponent() {
        // The outer check skips the lock once the manager exists; the inner check stops two
        // threads that both saw null from each creating one.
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
        // Initialization happens once; the flag read alongside decides later how getContext()
        // behaves after detach.
        if (componentContext == null) {
            componentContext =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Example: unattached with the flag false gives null, and detached after an init that read
        // the flag as true gives the old componentContext.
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
        // The superclass must run first so super.getContext() is available when the wrapper is
        // created.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = true;
        ContextWrapper wrapper =
                this.componentContext;
        // A first attach has no wrapper and passes; a later attach whose wrapper resolves to a
        // different activity makes sameActivity false before it is checked.
        if (wrapper != null
                && FragmentComponentManager.findActivity(wrapper)
                        != activity) {
            sameActivity = false;
        }
        _Logs.checkState(
                sameActivity, "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeComponentContext();
        inject();
    }

    public final void inject() {
        // Both attach overloads call here, so the flag is set before any injection work and a
        // second call returns without doing anything.
        if (!injected) {
            injected = true;
            StudyPlanWizardWelcomeFragment_GeneratedInjector injector = (StudyPlanWizardWelcomeFragment_GeneratedInjector) generatedComponent();
            StudyPlanWizardWelcomeFragment fragment =
                    (StudyPlanWizardWelcomeFragment) this;
            // The cast requires the component to be the fragment component; both injected values
            // come from the singleton component it references.
            DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl = ((DaggerApp_HiltComponents_SingletonC$FragmentCImpl) injector)
                    .singletonCImpl;
            InternalIntents intents = singletonCImpl.internalIntentsProvider.get();
            Json json = singletonCImpl.provideJsonProvider.get();
            // Fields are assigned only after both providers return, so a failing provider leaves
            // neither field set.
            fragment.internalIntents = intents;
            fragment.json = json;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries the Hilt wrapper as its context for every layout this
        // fragment inflates.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
