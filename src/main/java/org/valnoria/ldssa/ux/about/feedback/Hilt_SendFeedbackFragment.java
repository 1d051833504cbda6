/*
 * Wires the send-feedback fragment into Hilt. It lazily creates one FragmentComponentManager per
 * instance, and wraps the host context so getContext and inflated views see the component. On
 * attach it fetches the component once and checks that it is a
 * SendFeedbackFragment_GeneratedInjector. The wrapper is built from the host context, so both
 * onAttach overloads call super before initializing it.
 */
package org.valnoria.ldssa.ux.about.feedback;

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

public abstract class Hilt_SendFeedbackFragment extends ComposeFragment implements GeneratedComponentManager<Object> {
    /**
     * Created once from the host context and returned by getContext in place of the raw host
     * context.
     */
    public ContextWrapper componentContext;
    /**
     * Read together with the wrapper. When true, getContext returns the stored wrapper even after
     * the host context is gone.
     */
    public boolean disableGetContextFix = false;


    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Both onAttach overloads can run during one attach; this flag keeps the component lookup to
     * the first one.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field and the lock ensure that only one
        // FragmentComponentManager is created, even if threads race.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // The component always comes from the single manager created above.
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With the fix active, a fragment that has lost its host context returns null, as a plain
        // fragment would.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt builds the fragment's view model factory around the framework default passed in
        // here.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Uses super.getContext() only, because this.getContext() would call back into this method.
     * Creation happens once, while the wrapper is still null.
     */
    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Calling super first makes the host context available before the wrapper is built from
        // it.
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            // No members to inject; only the component type is checked
            SendFeedbackFragment_GeneratedInjector injector = (SendFeedbackFragment_GeneratedInjector) generatedComponent();
            // Throws on a null component; the cast above already throws when the interface is
            // missing.
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflation through the clone uses the component-aware context wrapper.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // Fails if a wrapper exists whose activity differs from this one, as when a retained
        // fragment is re-attached to a recreated activity.
        Preconditions.checkState(componentContext == null
                || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // Same one-time component check as the Context overload; whichever overload runs first
        // sets the flag.
        if (!this.injected) {
            this.injected = true;
            SendFeedbackFragment_GeneratedInjector injector = (SendFeedbackFragment_GeneratedInjector) generatedComponent();
            injector.getClass();
        }
    }

}
